/*
 * Shows a paged, pull-to-refresh list of stations matching the search text passed in the intent
 * extra "searchContext". onCreate builds the views, wires the adapter and refresh layout, then
 * loads page 1. Every load goes through getPlanList, which appends the returned page to
 * stationList and hands that list to the adapter. The page counter and totalCount are shared
 * between the refresh and load-more listeners and the network callback: refresh resets page to 1
 * and clears the list, load-more advances it, and a failed request steps it back. Tapping a row
 * opens StationDetailsActivityNew for that station.
 */
package com.brivitra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.adapter.SearchResultAdapterNew;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivityNew extends BaseActivity {
    private ImageView ivBack;
    private TextView mTitle;
    private RecyclerView recSearchResult;
    private SearchResultAdapterNew mSearchResultAdapter;
    /**
     * userid is read once in initData and sent with every request; searchContext is the search
     * text from the launching intent.
     */
    private String userid, searchContext;
    /**
     * Accumulates every page loaded since the last refresh; the adapter is given this same list
     * after each response.
     */
    List<StationInfoBean.DataBean.ListBean> stationList;
    /**
     * 1-based number of the page being requested; size is the page length sent to the server and
     * used for the page count.
     */
    private int page = 1;
    private int size = 20;
    private SmartRefreshLayout smartLayout;
    private ProgressDialogManager mProgressDialogManager;
    /**
     * Total number of matching stations reported by the last successful response; 0 until one
     * arrives.
     */
    int totalCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_new);
        // Order matters: initData uses the views found here, and initListener needs the adapter
        // created in initData.
        initView();
        initData();
        initListener();
        getPlanList();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_titlebar_left);
        mTitle = findViewById(R.id.tv_title);
        recSearchResult = findViewById(R.id.recSearchResult);
        smartLayout = findViewById(R.id.smartLayout);
        mProgressDialogManager = new ProgressDialogManager(mContext);
    }

    private void initData() {
        ivBack.setVisibility(View.VISIBLE);
        userid = SPUtil.getInstance().getString("-1");
        searchContext = getIntent().getStringExtra("searchContext");
        mTitle.setText(Utils.getString(R.string.station_search));
        stationList = new ArrayList<>();
        mSearchResultAdapter = new SearchResultAdapterNew(mContext);
        recSearchResult.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recSearchResult.setAdapter(mSearchResultAdapter);
        initLayout();
    }

    private void initLayout(){
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over, so the new first page is not appended to rows from the old
                // result.
                page=1;
                stationList.clear();
                getPlanList();
                // The header is closed after a fixed 1000 ms delay, independent of when the
                // request actually finishes.
                refreshLayout.finishRefresh(1000);
            }

        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getPlanList();
                // Page count rounded up: with totalCount 45 and size 20, pages is 2.25 and page1
                // is 2, so page1 becomes 3. totalCount here is from the previous response, since
                // the request just started has not returned yet.
                float pages = (float) totalCount / size;
                int page1 = totalCount / size;
                if (pages > page1) {
                    page1++;
                }
                // While pages remain after the one just requested, the footer closes normally;
                // otherwise the three-argument call closes it and marks that no more data exists,
                // e.g. when page is 3 of 3.
                if (page1 > page) {
                    refreshLayout.finishLoadMore(1000);
                } else {
                    refreshLayout.finishLoadMore(1000, true, true);
                }
            }
        });

    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSearchResultAdapter.setListOnClickListener(new ListOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(mContext, StationDetailsActivityNew.class);
                // Reads from the adapter's data, so position indexes whatever list the adapter
                // currently holds.
                intent.putExtra("stationID", mSearchResultAdapter.getData().get(position).getId());
                intent.putExtra("stationName", mSearchResultAdapter.getData().get(position).getName());
                intent.putExtra("stationIcon", mSearchResultAdapter.getData().get(position).getIconURL());
                intent.putExtra("roleId",mSearchResultAdapter.getData().get(position).getRoleId());
                startActivity(intent);
            }

            @Override
            public void onClick(View view, int position, BaseBean bean) {

            }
        });
    }



    /**
     * Requests page `page` of the search with `size` rows, showing the progress dialog until
     * either callback ends.
     */
    private void getPlanList() {
        mProgressDialogManager.show();

        HttpApi.getInstance().planlist(userid, "", String.valueOf(page), size + "", searchContext, "", new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {
                // Undoes the load-more increment so the next attempt asks for the same page; page
                // never drops below 1.
                if (page > 1) {
                    page--;
                }
                mProgressDialogManager.dismiss();
            }

            @Override
            public void onNetWorkResponse(CallBackModule module, ApiRequest request, ApiResponse response) {
                if (module.isSuccess()) {
                    try {
                        // A parse failure or missing data is caught and printed, leaving
                        // stationList and totalCount unchanged; the UI update below still runs.
                        StationInfoBean planlistBean = module.toBean(StationInfoBean.class);
                        List<StationInfoBean.DataBean.ListBean> list = planlistBean.getData().getList();
                        stationList.addAll(list);
                        totalCount = planlistBean.getData().getTotalcount();
                        mSearchResultAdapter.setData(stationList);
                    } catch (java.lang.Exception e) {
                        e.printStackTrace();
                    }
                    // Adapter notification and the footer state are changed through
                    // Utils.runOnUiThread because they touch views.
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mSearchResultAdapter.notifyDataSetChanged();
                            // A total that fits in one page, e.g. 15 with size 20, turns off
                            // load-more at once; larger totals are handled by the load-more
                            // listener.
                            if (totalCount <= size) {
                                smartLayout.setNoMoreData(true);
                            }
                        }
                    });
                }
                // Dismissed after every response, successful or not.
                mProgressDialogManager.dismiss();
            }
        });

    }
}
