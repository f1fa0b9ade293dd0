/*
 * Lists the stations of one group, passed in as the extras groupId and groupName, with
 * pull-to-refresh and load-more paging of 20 per page sorted by status. Each page returned by
 * planlist is appended to stationList, which the adapter shows; page and totalCount steer paging
 * and the footer's no-more state. Tapping a row toggles its checkbox, and the title-bar button
 * collects the stations whose getPager() is 1 and opens RemovePlantGroupActivityNew for them; a
 * result code of 2008 on return resets paging and reloads from page one.
 */
package com.brivitra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.adapter.PlantListGroupAdapterNew;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.base.BaseBean;
import com.brivitra.app.bean.StationInfoBean;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.inter.ListOnClickListener;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组电站列表
 */

public class GroupPlantListActivityNew extends BaseActivity implements View.OnClickListener {
    private SmartRefreshLayout smartLayout;
    private TextView tv_title, tv_titlebar_next;
    private ImageView iv_titlebar_left;
    private RelativeLayout rl_no_station;
    private RecyclerView myRecView;
    private PlantListGroupAdapterNew adapter;
    private String userID, groupId, groupName;
    /**
     * page is 1-based and sent as a string; size is the page length and also the divisor for the
     * page count.
     */
    private int page = 1, size = 20;
    private ProgressDialogManager mProgressDialogManager;

    /**
     * Total number of stations in the group as last reported by the server; decides when loading
     * is complete.
     */
    int totalCount;
    List<StationInfoBean.DataBean.ListBean> stationList;
    private String searchType;
    /**
     * 排序规则 （status-状态 createdt-创建时间）
     */
    private static final String SEARCH_STATUS = "order by status";
    /**
     * Raw ordering clauses passed as the sort argument of planlist; only SEARCH_STATUS is selected
     * here.
     */
    private static final String SEARCH_CREATED_TIME = "order by createdt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_group_list_new);
        initView();
        initData();
        initListener();
        getPlanList();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        iv_titlebar_left = findViewById(R.id.iv_titlebar_left);
        tv_titlebar_next = findViewById(R.id.tv_titlebar_next);
        myRecView = findViewById(R.id.group_plant);
        smartLayout = findViewById(R.id.smartLayout);
        rl_no_station = findViewById(R.id.rl_no_station);
    }

    private void initData() {
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        // Must exist before getPlanList runs, because every response is appended to it.
        stationList = new ArrayList<>();
        searchType = SEARCH_STATUS;
        tv_title.setText(groupName);
        tv_titlebar_next.setText(Utils.getString(R.string.add));
        iv_titlebar_left.setVisibility(View.VISIBLE);
        userID = SPUtil.getInstance().getString("-1");
        mProgressDialogManager =new ProgressDialogManager(mContext);
        adapter = new PlantListGroupAdapterNew(mContext);
        myRecView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        myRecView.setAdapter(adapter);
        initLayout();
    }

    private void initLayout() {
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and clears the list first, so the new first page is
                // not appended after old rows; the header closes after a 1000 ms delay without
                // waiting for the response.
                page = 1;
                stationList.clear();
                getPlanList();
                refreshLayout.finishRefresh(1000);
            }
        });
        //加载更多
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request; if it fails, onError steps it back so the
                // same page is asked for next time.
                page++;
                getPlanList();
                // Ceiling of totalCount / size, using totalCount from the previous response since
                // the new request is still in flight: 45 stations give 2.25, truncated to 2, so
                // pageF is 3, and once page reaches 3 the footer is finished with no more data.
                float total_count = (float) totalCount / size;
                int toatal_page = totalCount / size;
                float pageF = total_count > toatal_page ? toatal_page + 1 : toatal_page;
                if (pageF <= page) {
                    //加载全部
                    refreshLayout.finishLoadMore(1000, true, true);
                } else {//加载成功
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    private void initListener() {
        iv_titlebar_left.setOnClickListener(this);
        tv_titlebar_next.setOnClickListener(this);
        adapter.setListOnClickListener(new ListOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A row tap toggles that row's remove checkbox.
                CheckBox checkBox=view.findViewById(R.id.remove);
                checkBox.setChecked(!checkBox.isChecked());

            }

            @Override
            public void onClick(View view, int position, BaseBean baseBean) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_titlebar_next:
                // Builds a comma-separated id list: stations 12 and 15 give "12,15," and the
                // trailing comma is cut to "12,15". With none selected, a note is shown and
                // nothing is started.
                String ids="";
                for (StationInfoBean.DataBean.ListBean listBean:stationList){
                    if(listBean.getPager()==1){
                        ids+=listBean.getId()+",";
                    }
                }
                if (StringUtil.isEmpty(ids)){
                    showShort(Utils.getString(R.string.movegroup_move_note));
                }else {
                    ids=ids.substring(0,ids.length()-1);
                    Intent intent=new Intent(this,RemovePlantGroupActivityNew.class);
                    intent.putExtra("groupId",groupId);
                    intent.putExtra("plantIds",ids);
                    startActivityForResult(intent,2007);
                }

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2007 with result 2008 triggers a reload; setNoMoreData(false) turns
        // load-more back on after an earlier final page switched it off.
        if (requestCode == 2007 && resultCode == 2008) {
            page = 1;
            stationList.clear();
            smartLayout.setNoMoreData(false);
            getPlanList();
        }
    }

    /**
     * 获取电站列表
     */
    private void getPlanList() {
        // Shows the spinner and requests the current page for userID and groupId, with an empty
        // fifth argument and searchType as the sort.
        mProgressDialogManager.show();
        HttpApi.getInstance().planlist(userID, groupId, String.valueOf(page), size + "", "", searchType,new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {
                // A failed load-more rolls page back; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                mProgressDialogManager.dismiss();
            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                if (callBackModule.isSuccess()) {
                    try {
                        StationInfoBean stationInfoBean = callBackModule.toBean(StationInfoBean.class);
                        List<StationInfoBean.DataBean.ListBean> listBeans = stationInfoBean.getData().getList();
                        // Pages accumulate, so a refresh or a return from the move screen clears
                        // stationList first.
                        stationList.addAll(listBeans);
                        totalCount = stationInfoBean.getData().getTotalcount();
                        adapter.setData(stationList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after any successful response even if parsing threw, so the UI shows
                    // whatever stationList holds.
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                            // A total of one page or less (20 or fewer stations) switches
                            // load-more off at once.
                            if (totalCount <= size) {
                                smartLayout.setNoMoreData(true);
                            }
                            // An empty list swaps the refresh layout for the no-station
                            // placeholder.
                            if (stationList.size() == 0) {
                                rl_no_station.setVisibility(View.VISIBLE);
                                smartLayout.setVisibility(View.GONE);
                            } else {
                                rl_no_station.setVisibility(View.GONE);
                                smartLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                }
                // The spinner is dismissed after every response; a non-success status shows no
                // message.
                mProgressDialogManager.dismiss();

            }
        });
    }

}
