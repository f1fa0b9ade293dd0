/*
 * Manages the user's station groups. On create it loads the group list into a StationGroupAdapter;
 * a dialog adds a group by name, and the adapter's delete callback removes one. Add and delete
 * both reload the list with getGroupList on success. Each server failure shows the message
 * ErrorCode maps from the response status code. Result code 19 is set at startup, so the caller
 * receives it however the screen closes. SwipeLayoutSingleton is cleaned after a delete and when
 * the activity is destroyed.
 */
package com.brivitra.app.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.adapter.StationGroupAdapter;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.GroupListBean;
import com.brivitra.app.customview.SwipeLayoutSingleton;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;

import java.util.List;

public class StationGroupManageActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private StationGroupAdapter mStationGroupAdapter;
    private ProgressDialogManager mProgressDialogManager;
    private ImageView ivBack;
    private TextView title;
    /**
     * Read once in initData as the value SPUtil returns for the key "-1", then passed to the add,
     * list and delete calls.
     */
    private String userID;
    private List<GroupListBean.DataBean.ListBean> mGroupList;
    private TextView tvAddGroupName;
    private RelativeLayout layoutAddGroup;
    private TextView tvFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_group);
        initView();
        initData();
        initListener();
        // Must follow initData, which creates the progress dialog, the adapter and userID that
        // getGroupList uses.
        getGroupList();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls clean on the SwipeLayoutSingleton instance when the screen is destroyed, as
        // onDelete also does after each delete.
        SwipeLayoutSingleton.getInstance().clean();
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recGroup);

        title = (TextView) findViewById(R.id.tv_title);

        ivBack = (ImageView) findViewById(R.id.iv_titlebar_left);
        tvAddGroupName = (TextView) findViewById(R.id.tvAddGroupName);
        tvFinish = findViewById(R.id.tvFinish);

        layoutAddGroup = (RelativeLayout) findViewById(R.id.layoutAddGroup);
    }

    private void initData() {

        mProgressDialogManager = new ProgressDialogManager(mContext);
        userID = SPUtil.getInstance().getString("-1");

        title.setText(Utils.getString(R.string.fenzuguanli));

        mStationGroupAdapter = new StationGroupAdapter(mContext);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mStationGroupAdapter);


        // Set before any user action, so finishing by the back arrow or the system back key both
        // return result code 19.
        setResult(19);

    }

    private void initListener() {

        mStationGroupAdapter.setOnGroupListListener(new StationGroupAdapter.OnGroupListListener() {
            @Override
            public void onOpen() {

            }

            @Override
            public void onDelete(int pos, String groupID) {

                //这里调删除接口，之后调刷新方法
                deleteGroup(groupID + "");

                SwipeLayoutSingleton.getInstance().clean();

            }


        });


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        layoutAddGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBDialog();
            }
        });


    }

    private void showBDialog() {
        // A fresh dialog is inflated on each tap rather than reused.
        final Dialog builder = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit, null);
        builder.setTitle("");
        builder.setContentView(view);

        TextView title = (TextView) view.findViewById(R.id.title);
        final EditText changeName = (EditText) view.findViewById(R.id.change_name);

        title.setText(Utils.getString(R.string.add_group));

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed name is sent as entered, and the dialog closes as soon as the
                // request starts.
                String name = changeName.getText().toString().trim();

                addGroup(name);
                builder.dismiss();
            }
        });
        builder.show();
    }

    private void addGroup(String groupName) {

        mProgressDialogManager.show();

        HttpApi.getInstance().addgroup(userID, groupName, Utils.getLanguage(), new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {
                mProgressDialogManager.dismiss();

            }

            @Override
            public void onNetWorkResponse(CallBackModule baseResponseModel, ApiRequest request, ApiResponse response) {

                // On success the toast is posted to the main thread, but the reload is started
                // directly from the callback; getGroupList shows the progress dialog again on its
                // own.
                if (baseResponseModel.isSuccess()) {

                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            showShort(Utils.getString(R.string.add_success));


                        }
                    });

                    getGroupList();
                } else {
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            showShort(ErrorCode.getInstance().errorMsg(baseResponseModel.getStatus_code()));


                        }
                    });

                }

                mProgressDialogManager.dismiss();


            }
        });
    }

    private void getGroupList() {

        mProgressDialogManager.show();

        HttpApi.getInstance().grouplist(userID, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {
                mProgressDialogManager.dismiss();

            }

            @Override
            public void onNetWorkResponse(CallBackModule baseResponseModel, ApiRequest request, ApiResponse response) {

                if (baseResponseModel.isSuccess()) {
                   try{
                       // Parses the response into GroupListBean. A null data object throws here
                       // and is caught below, so the adapter keeps its old rows.
                       GroupListBean groupListBean = baseResponseModel.toBean(GroupListBean.class);
                       List<GroupListBean.DataBean.ListBean> list = groupListBean.getData().getList();
                       mStationGroupAdapter.setData(list);

                       // Holds the callback thread for 500 ms between handing the list to the
                       // adapter and posting notifyDataSetChanged to the main thread. An interrupt
                       // during the wait is caught below and skips the refresh.
                       Thread.sleep(500);
                       Utils.runOnUiThread(new Runnable() {
                           @Override
                           public void run() {

                               mStationGroupAdapter.notifyDataSetChanged();


                           }
                       });
                   }catch (Exception e){
                       e.printStackTrace();
                   }
                } else {
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            showShort(ErrorCode.getInstance().errorMsg(baseResponseModel.getStatus_code()));


                        }
                    });
                }

                // Reached after success, a caught parse error or a server failure alike; onError
                // dismisses on its own.
                mProgressDialogManager.dismiss();


            }
        });
    }


    private void deleteGroup(String groupID) {

        // No progress dialog is shown for a delete; on success the reload starts from the
        // main-thread runnable, after the toast.
        HttpApi.getInstance().deletegroup(userID, groupID, Utils.getLanguage(), new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule baseResponseModel, ApiRequest request, ApiResponse response) {

                if (baseResponseModel.isSuccess()) {

                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            showShort(Utils.getString(R.string.delete_success));

                            // Reloading fetches the whole list again, so the removed group
                            // disappears only once the new list arrives.
                            getGroupList();
                        }
                    });

                } else {

                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShort(ErrorCode.getInstance().errorMsg(baseResponseModel.getStatus_code()));

                        }
                    });

                }

            }
        });
    }

}
