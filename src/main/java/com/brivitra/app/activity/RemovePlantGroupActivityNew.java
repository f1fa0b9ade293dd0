/*
 * Lists the user's plant groups and moves the plants named in the "plantIds" extra into whichever
 * group the user taps. getGroupList loads the groups, appends an ungrouped entry with id "0", and
 * drops the plants' current group given by "groupId". A tap calls movePlantGroup, which on success
 * shows a toast and finishes with result code 2008. Until then the result stays 19, set in
 * initData, so backing out reports that code.
 */
package com.brivitra.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.adapter.RemovePlantGroupAdapterNew;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.base.BaseBean;
import com.brivitra.app.bean.GroupListBean;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.inter.ListOnClickListener;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;

import java.util.List;

public class RemovePlantGroupActivityNew extends BaseActivity {

    private ImageView iv_titlebar_left;
    private TextView tv_title;
    private RecyclerView recGroup;
    private RemovePlantGroupAdapterNew adapter;
    private List<GroupListBean.DataBean.ListBean> groupList;
    /**
     * Passed unchanged to the move request.
     */
    private String plantIds;
    private String userID;
    private ProgressDialogManager mProgressDialogManager;
    /**
     * The plants' current group. It is compared case-insensitively with each loaded group id so
     * that it is not offered as a target.
     */
    private String groupId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_list_new);
        initView();
        initData();
        initListener();
        getGroupList();
    }

    private void initView(){
        mProgressDialogManager = new ProgressDialogManager(mContext);
        tv_title =  findViewById(R.id.tv_title);
        recGroup = findViewById(R.id.my_group);
        iv_titlebar_left = findViewById(R.id.iv_titlebar_left);

    }

    private void initData(){
        groupId = getIntent().getStringExtra("groupId");
        plantIds = getIntent().getStringExtra("plantIds");
        tv_title.setText(Utils.getString(R.string.add_station_group));
        // Account id read from SPUtil; it is sent with both requests.
        userID = SPUtil.getInstance().getString("-1");
        adapter = new RemovePlantGroupAdapterNew(mContext);
        recGroup.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        recGroup.setAdapter(adapter);
        // Default result for leaving without moving anything; movePlantGroup replaces it with 2008
        // on success.
        setResult(19);

    }

    private void initListener(){
        iv_titlebar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setListOnClickListener(new ListOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position is used as an index into groupList, which is the list given to the
                // adapter after the current group was removed.
                String groupid = groupList.get(position).getGroupid();
                movePlantGroup(groupid);

            }

            @Override
            public void onClick(View view, int position, BaseBean info) {

            }
        });

    }


    /**
     * 获取电站组列表
     */
    private void getGroupList() {
        // No progress dialog is shown for this load, and onError does nothing, so a network
        // failure leaves the list blank.
        HttpApi.getInstance().grouplist(userID, new BaseCall() {
            @Override
            public void onNetWorkResponse(CallBackModule response, ApiRequest request, ApiResponse apiResponse) {
                if (response.isSuccess()) {
                    try {
                        GroupListBean groupListBean = response.toBean(GroupListBean.class);
                        groupList = groupListBean.getData().getList();
                        // Extra entry with id "0" for plants that have no group. It is added last,
                        // so it appears after the server's groups.
                        GroupListBean.DataBean.ListBean bean = new GroupListBean.DataBean.ListBean();
                        bean.setName(Utils.getString(R.string.weifenzu));
                        bean.setGroupid("0");
                        bean.setNoMore(true);
                        groupList.add(bean);

                        for (GroupListBean.DataBean.ListBean  gr:groupList) {
                            // If groupId is null, equalsIgnoreCase returns false and nothing is
                            // removed. If groupId is "0", the ungrouped entry is the one dropped.
                            if(gr.getGroupid().equalsIgnoreCase(groupId)){
                                groupList.remove(gr);
                                // Breaking right after the remove is required, because continuing
                                // a for-each loop over a list that was just modified would throw
                                // ConcurrentModificationException.
                                break;
                            }
                        }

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
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // ErrorCode turns the server status into a message, which is shown as
                            // a toast on the main thread.
                            showShort(ErrorCode.getInstance().errorMsg(response.getStatus_code()));
                        }
                    });

                }
            }

            @Override
            public void onError(ApiRequest request, Exception e) {
            }
        });
    }

    /**
     * The parameter shadows the groupId field. Here it is the target group chosen by the tap, not
     * the plants' current group.
     */
    private void movePlantGroup(String groupId) {
        mProgressDialogManager.show();
        HttpApi.getInstance().moveplantgroup(userID,plantIds,groupId, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {
                mProgressDialogManager.dismiss();
            }

            @Override
            public void onNetWorkResponse(CallBackModule response, ApiRequest request, ApiResponse apiResponse) {
                if (response.isSuccess()) {
                    // The toast, result and finish run on the main thread. Result 2008 overrides
                    // the default 19.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShort(Utils.getString(R.string.add_success));
                            setResult(2008);
                            finish();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShort(ErrorCode.getInstance().errorMsg(response.getStatus_code()));
                        }
                    });

                }
                // Dismissed after either branch.
                mProgressDialogManager.dismiss();
            }
        });
    }
}
