/*
 * Manages the user's station groups: it loads the group list into a RecyclerView, adds a group
 * named in an input dialog, deletes a group after a confirmation dialog, and opens a group's
 * station list. Every request goes through HttpApi with userID, and their callbacks may arrive off
 * the main thread, so toasts and adapter refreshes are posted through Utils.runOnUiThread. A
 * successful add or delete is followed by getGroupList, so the shown list comes from a fresh
 * server load rather than a local edit.
 */
package com.brivitra.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.adapter.StationGroupAdapterNew;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.GroupListBean;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;

import java.util.List;

public class GroupListActivityNew extends BaseActivity implements View.OnClickListener {

    private TextView tv_title;
    private ImageView iv_titlebar_left, iv_titlebar_right;
    private RecyclerView myRecView;
    private String userID;
    /**
     * Replaced by each successful load, then handed to the adapter.
     */
    private List<GroupListBean.DataBean.ListBean> groupList;
    private StationGroupAdapterNew adapter;
    /**
     * Blocking spinner shown only while a group is being added.
     */
    private ProgressDialogManager mProgressDialogManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list_new);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tv_title=findViewById(R.id.tv_title);
        iv_titlebar_left=findViewById(R.id.iv_titlebar_left);
        iv_titlebar_right=findViewById(R.id.iv_titlebar_right);
        myRecView=findViewById(R.id.my_group);

    }

    private void initData() {
        mProgressDialogManager=new ProgressDialogManager(mContext);
        tv_title.setText(Utils.getString(R.string.fenzuguanli));
        iv_titlebar_left.setVisibility(View.VISIBLE);
        iv_titlebar_right.setVisibility(View.VISIBLE);
        // The right title-bar icon becomes the add button, which opens showBDialog.
        iv_titlebar_right.setBackgroundResource(R.drawable.system_add);
        // The user id is read once here and sent with every group request on this screen.
        userID=SPUtil.getInstance().getString("-1");
        adapter=new StationGroupAdapterNew(mContext);
        myRecView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
        myRecView.setAdapter(adapter);
        // First load; the list stays empty until the server answers.
        getGroupList();
    }

    private void initListener() {
        iv_titlebar_left.setOnClickListener(this);
        iv_titlebar_right.setOnClickListener(this);
        // The adapter reports row actions by group id: delete asks for confirmation first, open
        // starts GroupPlantListActivityNew with the extras "groupId" and "groupName", which that
        // screen reads back.
        adapter.setOnGroupListListener(new StationGroupAdapterNew.OnGroupListListener() {
            @Override
            public void onDelete(String groupId) {
                showDeleteGroup(groupId);
            }

            @Override
            public void onOpen(String groupId, String groupName) {
                Intent intent = new Intent(GroupListActivityNew.this, GroupPlantListActivityNew.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("groupName", groupName);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.iv_titlebar_right:
                showBDialog();
                break;
        }
    }
    private void showDeleteGroup(String groupId){
        // Confirmation dialog built from dialog_delete2; only the confirm button triggers the
        // server call, cancel just closes it.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete2, null);
        dialog.setTitle("");
        dialog.setContentView(view);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView textView1 = (TextView) view.findViewById(R.id.textView1);
        title.setText(Utils.getString(R.string.delete));
        textView1.setText(Utils.getString(R.string.addgroup_delete_note));
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes as soon as the request is sent; the result shows up later as a
                // toast.
                deleteGroup(groupId);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * 删除分组
     * @param groupId
     */
    private void deleteGroup(String groupId) {
        // Sends userID, groupId and the current language; on success it shows a toast and reloads
        // the list, otherwise it shows the message ErrorCode maps from the response status code.
        // Both paths switch to the UI thread first.
        HttpApi.getInstance().deletegroup(userID, groupId, Utils.getLanguage(),new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {

            }
            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                if (callBackModule.isSuccess()) {
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShort(Utils.getString(R.string.delete_success));
                            getGroupList();
                        }
                    });

                } else {
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShort(ErrorCode.getInstance().errorMsg(callBackModule.getStatus_code()));
                        }
                    });

                }
            }
        });
    }


    private void showBDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        // Input dialog from dialog_edit; the text in change_name is trimmed, so "  Roof A "
        // becomes "Roof A", and sent as the new group name.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit, null);
        dialog.setTitle("");
        dialog.setContentView(view);
        TextView title = (TextView) view.findViewById(R.id.title);
        EditText changeName = (EditText) view.findViewById(R.id.change_name);
        title.setText(Utils.getString(R.string.add_group));
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGroup(changeName.getText().toString().trim());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void addGroup(String groupName) {
        // The spinner is dismissed on every outcome: on a transport error and after either branch
        // of the response.
        mProgressDialogManager.show();
        HttpApi.getInstance().addgroup(userID, groupName, Utils.getLanguage(),new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {
                mProgressDialogManager.dismiss();
            }
            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                if (callBackModule.isSuccess()) {
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShort(Utils.getString(R.string.add_success));
                        }
                    });
                    // The reload starts from the callback thread; getGroupList itself posts its
                    // adapter refresh to the UI thread.
                    getGroupList();
                } else {
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShort(ErrorCode.getInstance().errorMsg(callBackModule.getStatus_code()));
                        }
                    });
                }
                mProgressDialogManager.dismiss();
            }
        });
    }

    /**
     * 获取分组列表
     */
    private void getGroupList(){
        // Loads the groups for userID. On success it parses GroupListBean, appends one extra entry
        // for ungrouped stations, stores the list in the adapter and posts notifyDataSetChanged to
        // the UI thread; a parse failure is only logged.
        HttpApi.getInstance().grouplist(userID,new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                if (callBackModule.isSuccess()) {

                    try {
                        groupList = callBackModule.toBean(GroupListBean.class).getData().getList();
                        // The extra entry uses group id "0" with the weifenzu label and
                        // setNoMore(true), and is added last: three groups from the server become
                        // four rows, with the ungrouped one at the bottom.
                        GroupListBean.DataBean.ListBean groupListBean = new GroupListBean.DataBean.ListBean();
                        groupListBean.setName(Utils.getString(R.string.weifenzu));
                        groupListBean.setGroupid("0");
                        groupListBean.setNoMore(true);
                        groupList.add(groupListBean);
                        // setData runs on the callback thread; only the notify call is posted to
                        // the UI thread.
                        adapter.setData(groupList);
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // A failing status code becomes a toast through ErrorCode.
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShort(ErrorCode.getInstance().errorMsg(callBackModule.getStatus_code()));
                        }
                    });

                }
            }
        });
    }

}
