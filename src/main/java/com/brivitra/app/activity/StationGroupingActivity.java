/*
 * Lets the user put one station into a group or take it out of its current one. getGroupList fills
 * the adapter with the user's groups. A tap on a group either adds the station to that group
 * directly or, when currentgroupID names a real group, first removes the station and then adds it.
 * Clicking tvWeiFenZu only removes it. Each request shows the shared progress dialog and hides it
 * on error or response, and a successful add or removal finishes the screen.
 */
package com.brivitra.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.adapter.StationGroupingAdapter;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.GroupListBean;
import com.brivitra.app.constant.Default;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;

import java.util.List;

/**
 * 电站分组
 */
public class StationGroupingActivity extends BaseActivity {

    /**
     * Visibility follows currentgroupID: hidden for null or "0", shown for any other group id.
     */
    private LinearLayout layoutMoveGroup;
    private TextView tvWeiFenZu;
    private TextView tv_title;
    private RecyclerView recGroup;
    private ImageView iv_titlebar_left;

    private StationGroupingAdapter mStationGroupingAdapter;
    /**
     * Sent as the plant id in both the add and the delete request.
     */
    private String stationID;

    private String userID;

    /**
     * The group the station is in now. Null and "0" both mean no group, which decides between a
     * plain add and a delete followed by an add.
     */
    private String currentgroupID;

    private ProgressDialogManager mProgressDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, which uses tv_title, recGroup and layoutMoveGroup.
        // initData creates the adapter that initListener then attaches its listener to, and
        // getGroupList comes last because it fills that adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_grouping);
        initView();
        initData();
        initListener();
        getGroupList();
    }

    private void initView() {
        mProgressDialogManager = new ProgressDialogManager(mContext);
        tv_title = findViewById(R.id.tv_title);
        recGroup = findViewById(R.id.recGroup);
        iv_titlebar_left = findViewById(R.id.iv_titlebar_left);
        layoutMoveGroup = findViewById(R.id.layoutMoveGroup);
        tvWeiFenZu = findViewById(R.id.tvWeiFenZu);
    }

    private void initData() {
        stationID = getIntent().getStringExtra("stationID");
        currentgroupID = getIntent().getStringExtra("groupID");
        tv_title.setText(Utils.getString(R.string.add_station_group));
        // This user id is passed to all three requests.
        userID = SPUtil.getInstance().getString("-1");
        mStationGroupingAdapter = new StationGroupingAdapter(mContext);
        recGroup.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recGroup.setAdapter(mStationGroupingAdapter);
        // Result code 19 is set at once, so the caller receives it however the screen closes,
        // including through the back arrow.
        setResult(19);

        // The null test comes first so equals is never called on null.
        if (currentgroupID == null) {
            layoutMoveGroup.setVisibility(View.GONE);
        } else if (currentgroupID.equals("0")) {
            layoutMoveGroup.setVisibility(View.GONE);
        } else {
            layoutMoveGroup.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        iv_titlebar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mStationGroupingAdapter.setOnGroupListListener(new StationGroupingAdapter.OnGroupListListener() {
            @Override
            public void onClick(int position, String groupId) {
                // Example: with currentgroupID "5" and a tap on group "8", deleteplantgroup runs
                // with "8" and, on success, requests the add for "8". With currentgroupID "0",
                // addplantgroup runs at once.
                if (currentgroupID == null) {
                    //原分组不存在，只做添加功能
                    addplantgroup(userID, stationID, groupId, Default.LOCAL_LANGUAGE);
                } else if (currentgroupID.equals("0")) {
                    //原分组是未分组，只做添加功能不做删除功能
                    addplantgroup(userID, stationID, groupId, Default.LOCAL_LANGUAGE);
                } else {
                    //原分组存在，先做删除，再做添加
                    deleteplantgroup(userID, stationID, Default.LOCAL_LANGUAGE, groupId);
                }
            }
        });


        tvWeiFenZu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null target makes deleteplantgroup only remove the station and skip the
                // follow-up add.
                deleteplantgroup(userID, stationID, Default.LOCAL_LANGUAGE, null);
            }
        });
    }


    /**
     * Runs once from onCreate. On a successful response the list replaces the adapter's data, and
     * a failed status shows the text that ErrorCode maps from the status code.
     */
    private void getGroupList() {
        mProgressDialogManager.show();
        HttpApi.getInstance().grouplist(userID, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception error) {
                mProgressDialogManager.dismiss();
            }

            @Override
            public void onNetWorkResponse(final CallBackModule module, ApiRequest request, ApiResponse response) {
                if (module.isSuccess()) {
                    try {
                        GroupListBean bean = module.toBean(GroupListBean.class);
                        // A missing data or list throws here and is caught below, so the adapter
                        // keeps its old data.
                        List<GroupListBean.DataBean.ListBean> listBeanList = bean.getData().getList();
                        mStationGroupingAdapter.setData(listBeanList);
                        // Only the change notification is posted to the UI thread; the list itself
                        // is handed to the adapter directly.
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mStationGroupingAdapter.notifyDataSetChanged();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            StationGroupingActivity.this.showShort(ErrorCode.getInstance().errorMsg(module.getStatus_code()));
                        }
                    });
                }
                // Reached after success, a failed status or a parse exception alike.
                mProgressDialogManager.dismiss();
            }
        });
    }

    /**
     * Every call site passes Default.LOCAL_LANGUAGE as token. On success it shows a message and
     * finishes. On failure it shows the mapped error and keeps the screen open, so another group
     * can be chosen.
     */
    private void addplantgroup(String userid, String plantid, String groupid, String token) {
        mProgressDialogManager.show();
        HttpApi.getInstance().addplantgroup(userid, plantid, groupid, token, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception error) {
                mProgressDialogManager.dismiss();
            }

            @Override
            public void onNetWorkResponse(final CallBackModule module, ApiRequest request, ApiResponse response) {
                if (module.isSuccess()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            StationGroupingActivity.this.showShort(Utils.getString(R.string.add_success));
                            StationGroupingActivity.this.finish();
                        }
                    });
                } else {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            StationGroupingActivity.this.showShort(ErrorCode.getInstance().errorMsg(module.getStatus_code()));
                        }
                    });

                }
                mProgressDialogManager.dismiss();
            }
        });

    }


    /**
     * groupID is the target for the follow-up add, not part of the delete request. The delete
     * removes whatever group the station is in now.
     */
    private void deleteplantgroup(String userid, String plantid, String token, final String groupID) {
        mProgressDialogManager.show();
        HttpApi.getInstance().deleteplantgroup(userid, plantid, token, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception error) {
                mProgressDialogManager.dismiss();
            }

            @Override
            public void onNetWorkResponse(final CallBackModule module, ApiRequest request, ApiResponse response) {
                if (module.isSuccess()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            StationGroupingActivity.this.showShort(Utils.getString(R.string._pw_moved));
                            StationGroupingActivity.this.finish();
                        }
                    });

                    // The follow-up add runs only for a real target. With null (from tvWeiFenZu)
                    // or "0", only the removal happens. The finish is already posted at this
                    // point, and the add then reports its own result.
                    if (groupID != null && !groupID.equals("0")) {
                        addplantgroup(userID, stationID, groupID, Default.LOCAL_LANGUAGE);
                    }
                } else {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            StationGroupingActivity.this.showShort(ErrorCode.getInstance().errorMsg(module.getStatus_code()));
                        }
                    });

                }
                mProgressDialogManager.dismiss();
            }
        });

    }

}
