/*
 * Lists the stations returned by planlistForstatus with the status argument "3", twenty per page,
 * with pull-to-refresh and load-more. Tapping a station opens ErrorListActivityNew for that
 * station's ID and name. The refresh listeners and the request callback share page, stationList
 * and totalCount: refresh resets page to 1 and empties the list, load-more advances page, and each
 * successful response appends its page and records the total.
 */
package com.brivitra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.activity.ErrorListActivityNew;
import com.brivitra.app.adapter.SearchResultAdapterNew;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseBean;
import com.brivitra.app.base.BaseFragment;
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

public class ErrorFragmentNew
        extends BaseFragment {
    private RecyclerView recSearchResult;

    private TextView mTitle;

    /**
     * One-based page number sent with each request; size is the page length.
     */
    private int page = 1;
    private int size = 20;

    private String userid;

    List<StationInfoBean.DataBean.ListBean> stationList;
    private SearchResultAdapterNew mSearchResultAdapter;
    private ProgressDialogManager mProgressDialogManager;
    private SmartRefreshLayout smartLayout;
    /**
     * Total station count reported by the last successful response, used to work out how many
     * pages exist.
     */
    int totalCount;



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is requested here; later pages come only from the refresh layout's
        // listeners.
        getPlanListForError();
    }

    @Override
    protected void initListener() {





        mSearchResultAdapter.setListOnClickListener(new ListOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(mContext,ErrorListActivityNew.class);
                // Opens the error list for the tapped station, read from the adapter's current
                // data.
                intent.putExtra("stationID", mSearchResultAdapter.getData().get(position).getId());
                intent.putExtra("stationName", mSearchResultAdapter.getData().get(position).getName());
                startActivity(intent);
            }

            @Override
            public void onClick(View view, int position, BaseBean bean) {

            }
        });
    }

    @Override
    protected void initView() {
        mTitle = mRootView.findViewById(R.id.tv_title);
        recSearchResult = mRootView.findViewById(R.id.recSearchResult);
        smartLayout = mRootView.findViewById(R.id.smartLayout);

        mProgressDialogManager = new ProgressDialogManager(mContext);
    }

    @Override
    protected void initData() {
        userid = SPUtil.getInstance().getString("-1");
        mTitle.setText(Utils.getString(R.string.warninglist_title));

        stationList = new ArrayList<>();

        mSearchResultAdapter = new SearchResultAdapterNew(mContext);
        recSearchResult.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recSearchResult.setAdapter(mSearchResultAdapter);

        initLayout();
    }

    private void initLayout() {
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setRefreshFooter(new ClassicsFooter(mContext));

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                stationList.clear();
                getPlanListForError();
                // finishRefresh(1000) ends the refresh animation after a fixed delay, whenever the
                // request returns.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // page is advanced before the request so that it asks for the next page; onError
                // steps it back.
                page++;
                getPlanListForError();


                // The page count is totalCount divided by size, rounded up: 45 stations at 20 per
                // page give 2.25, so 3 pages. Once page has reached that count, the footer is
                // finished with the no-more-data flag set.
                float tempPageSize = ((float) totalCount / (float) size);
                int pageSize = totalCount / size;
                if (tempPageSize > pageSize) {
                    pageSize++;
                }

                if (page < pageSize) {

                    refreshLayout.finishLoadMore(1000);
                } else {
                    refreshLayout.finishLoadMore(1000, true, true);
                }
            }
        });
    }

    private void getPlanListForError() {
        mProgressDialogManager.show();
        HttpApi.getInstance().planlistForstatus(userid, "3", String.valueOf(page), size + "", "", new BaseCall() {

            @Override
            public void onError(ApiRequest request, Exception e) {
                // A failed request rolls page back so the next pull asks for the same page again;
                // page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                mProgressDialogManager.dismiss();
            }

            @Override
            public void onNetWorkResponse(CallBackModule module, ApiRequest request, ApiResponse response) {
                if (module.isSuccess()) {

                    try {
                        StationInfoBean stationInfoBean = module.toBean(StationInfoBean.class);

                        List<StationInfoBean.DataBean.ListBean> list = stationInfoBean.getData().getList();
                        // Results are appended, so page 1 must follow a clear, as the refresh
                        // listener does, or entries would repeat.
                        stationList.addAll(list);

                        totalCount = stationInfoBean.getData().getTotalcount();
                        mSearchResultAdapter.setData(stationList);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            mSearchResultAdapter.notifyDataSetChanged();


                            // When the total fits in one page, load-more is turned off at once.
                            if (totalCount <= size) {
                                smartLayout.setNoMoreData(true);
                            }


                        }
                    });
                }

                // The progress dialog is dismissed whether or not the response succeeded.
                mProgressDialogManager.dismiss();
            }

        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_search_result_new;
    }
}
