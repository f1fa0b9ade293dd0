/*
 * Shows the user's stations as a paged list, filtered by chosen groups and sorted by a chosen
 * order. SmartRefreshLayout drives all loading: refresh resets page to 1 and clears stationList,
 * load-more increments page, and both call getPlanlistFormultigroup, which appends the page and
 * uses totalCount to decide whether more remain. The group dialog fetches the groups, appends an
 * "ungrouped" entry with id "0", restores earlier checks, and on confirm builds groupid and
 * nogroup before refreshing. The sort order comes back from FilterListActivity through
 * onActivityResult and maps an index to an order clause. The map icon requests coarse location
 * before opening a map screen chosen by the device language.
 */
package com.brivitra.app.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.activity.FilterListActivity;
import com.brivitra.app.activity.SearchResultActivityNew;
import com.brivitra.app.activity.StationDetailsActivityNew;
import com.brivitra.app.activity.StationMapByGaODeActivity;
import com.brivitra.app.activity.StationMapByGoogleActivity;
import com.brivitra.app.adapter.SearchResultAdapterNew;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseFragment;
import com.brivitra.app.bean.ChooseBean;
import com.brivitra.app.bean.GroupListBean;
import com.brivitra.app.bean.StationInfoBean;
import com.brivitra.app.customview.ClearEditText;
import com.brivitra.app.customview.MsgDialog;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.inter.ListOnClickListener;
import com.brivitra.app.listener.ConfirmListener;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.ToastUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.brivitra.app.widgets.dialog.ChooseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class PlantListFragmentNew extends BaseFragment implements View.OnClickListener {

    private ClearEditText edtSearch;
    private ImageView ivMap;
    private RecyclerView recSearchResult;
    /**
     * Page size sent to the server; with page it also decides the end of data, since more pages
     * exist only while page * size is below totalCount.
     */
    private int size = 20;
    private static final int TO_MAP = 50001;
    private static final int TO_CREATE_STATION = 50002;
    public static final int TO_REFRESH = 19;
    private SearchResultAdapterNew mSearchResultAdapter;
    private ProgressDialogManager mProgressDialogManager;
    private Intent mapIntent;
    private String userid;
    private SmartRefreshLayout smartLayout;
    private String searchContext = "";
    private ImageView ivOrderby;

    private TextView tvTitle;
    /**
     * One of these three order clauses is sent as searchType; onActivityResult picks it by type
     * index.
     */
    private static final String SEARCH_STATUS = "order by status";
    private static final String SEARCH_ETODAY = "order by etoday desc";
    private static final String SEARCH_CREATED_TIME = "order by createdt";
    private LinearLayout ll_group;
    /**
     * Last confirmed group selection, copied from tempList with select flags set; used to restore
     * the checks the next time the dialog opens.
     */
    private List<GroupListBean.DataBean.ListBean> groupList = new LinkedList<>();
    private int page = 1;
    private String searchType = "";
    /**
     * The label order must match the index switch in onActivityResult: 0 is created time, 1 is
     * SEARCH_ETODAY, 2 is status. Labels are resolved when the fragment is constructed.
     */
    private String[] types = {Utils.getString(R.string.create_time), Utils.getString(R.string.e_totay2), Utils.getString(R.string.stationstatus)};
    /**
     * Starts at 2 to agree with the SEARCH_STATUS default set in initData.
     */
    private int type = 2;

    /**
     * "-1" means all groups and is set when every option is checked; otherwise it holds
     * comma-joined group ids without the ungrouped "0".
     */
    String groupid = "-1";
    List<StationInfoBean.DataBean.ListBean> stationList = new LinkedList<>();
    /**
     * True when the last checked option is the final "ungrouped" entry; sent to the server as
     * "true" or "false".
     */
    boolean nogroup = true;
    int totalCount;
    private List<ChooseBean> chooseBeanList = new LinkedList<>();
    private ChooseDialog dialog;
    /**
     * Groups from the latest fetch plus the appended ungrouped entry; index i here matches index i
     * in chooseBeanList and the dialog data.
     */
    private List<GroupListBean.DataBean.ListBean> tempList = new LinkedList<>();
    private ChooseDialog chooseDialog;




    @Override
    protected void initView() {
        edtSearch = mRootView.findViewById(R.id.edtSearch);
        ivMap = mRootView.findViewById(R.id.ivMap);
        recSearchResult = mRootView.findViewById(R.id.recSearchResult);
        mProgressDialogManager = new ProgressDialogManager(mContext);
        smartLayout = mRootView.findViewById(R.id.smartLayout);
        tvTitle = mRootView.findViewById(R.id.tv_title);
        ivOrderby = mRootView.findViewById(R.id.ivOrderby);
        ll_group = mRootView.findViewById(R.id.ll_group);
    }

    @Override
    protected void initData() {
        tvTitle.setText(Utils.getString(R.string.plantlist_title));
        String local_language = Locale.getDefault().getLanguage();
        SPUtil.getInstance().getString("k_u_country");
        // The language "cn" or "zh" selects the Gaode map screen; any other language uses the
        // Google map screen.
        if (local_language.equalsIgnoreCase("cn") || local_language.equalsIgnoreCase("zh")) {
            mapIntent = new Intent(mContext, StationMapByGaODeActivity.class);
        } else {
            mapIntent = new Intent(mContext, StationMapByGoogleActivity.class);
        }

        userid = SPUtil.getInstance().getString("-1");

        // Status order is the default, matching type = 2.
        searchType = SEARCH_STATUS;
        mSearchResultAdapter = new SearchResultAdapterNew(mContext);
        recSearchResult.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recSearchResult.setAdapter(mSearchResultAdapter);
        initLayout();

    }

    @Override
    protected void initListener() {
        ivMap.setOnClickListener(this);
        ivOrderby.setOnClickListener(this);
        ll_group.setOnClickListener(this);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action opens a separate results screen with the trimmed text under
                // request 2011; returning false keeps the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent(mContext, SearchResultActivityNew.class);
                    intent.putExtra("searchContext", edtSearch.getText().toString().trim());
                    startActivityForResult(intent, 2011);
                }
                return false;
            }
        });
        mSearchResultAdapter.setListOnClickListener(new ListOnClickListener<StationInfoBean.DataBean.ListBean>() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(mContext, StationDetailsActivityNew.class);
                // Reads fields by position from the adapter's data, which is the same stationList
                // handed over by setData.
                intent.putExtra("stationID", mSearchResultAdapter.getData().get(position).getId());
                intent.putExtra("stationName", mSearchResultAdapter.getData().get(position).getName());
                intent.putExtra("stationIcon", mSearchResultAdapter.getData().get(position).getIconURL());
                intent.putExtra("roleId", mSearchResultAdapter.getData().get(position).getRoleId());
                startActivity(intent);

            }

            @Override
            public void onClick(View view, int position, StationInfoBean.DataBean.ListBean entity) {

            }
        });

    }




    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener, so each resume reloads from page 1 and shows
        // changes made on other screens.
        smartLayout.autoRefresh();
    }

    private void initLayout() {
        smartLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // The list is cleared before the request because responses are appended to it.
                stationList.clear();
                getPlanlistFormultigroup();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onError steps it back so the next load-more
                // retries the same page.
                page++;
                getPlanlistFormultigroup();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMap:
                checkPermission();
                break;
            case R.id.ivOrderby:
                Intent intentType = new Intent(mContext, FilterListActivity.class);
                // Sends the labels and the current index; the chosen index comes back in
                // onActivityResult under 2007.
                intentType.putExtra("types", types);
                intentType.putExtra("type", type);
                startActivityForResult(intentType, 2007);
                break;

            case R.id.ll_group:
                showGroupDialog();

                break;
        }
    }

    private void showGroupDialog() {
        // The group list is fetched again each time the dialog is opened, so new or deleted groups
        // appear.
        HttpApi.getInstance().grouplist(userid,  new BaseCall() {
            @Override
            public void onNetWorkResponse(CallBackModule response, ApiRequest req, ApiResponse res) {
                if (response.isSuccess()) {
                    try {
                        GroupListBean groupListBean = response.toBean(GroupListBean.class);
                        tempList = groupListBean.getData().getList();
                        GroupListBean.DataBean.ListBean listBean = new GroupListBean.DataBean.ListBean();
                        listBean.setName(Utils.getString(R.string.weifenzu));
                        listBean.setGroupid("0");
                        // The ungrouped entry must stay last: onConfirm treats the final index as
                        // ungrouped and drops the last id when nogroup is true.
                        tempList.add(listBean);

                        //赋值select
                        if (!groupList.isEmpty()) {
                            for (GroupListBean.DataBean.ListBean item :groupList) {
                                for (GroupListBean.DataBean.ListBean item2 :tempList) {
                                    if (item.getGroupid().equals(item2.getGroupid())) {
                                        item2.setSelect(item.isSelect());
                                    }
                                }
                            }
                        }

                        // Rebuilt in tempList order, so dialog index i maps straight to
                        // tempList.get(i).
                        chooseBeanList.clear();
                        for (GroupListBean.DataBean.ListBean groupBean :tempList) {
                            ChooseBean chooseBean = new ChooseBean();
                            chooseBean.setItem(groupBean.getName());
                            chooseBean.setSelect(groupBean.isSelect());
                            chooseBeanList.add(chooseBean);
                        }
                        // The response may arrive off the main thread, so the dialog is built and
                        // shown on the UI thread.
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                chooseDialog = new ChooseDialog(getActivity(), Utils.getString(R.string.common_filter), chooseBeanList, new ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        groupList.clear();
                                        int count = 0;
                                        // Example: groups A(id 5), B(id 7), ungrouped(0). Checking
                                        // A and ungrouped gives count 2 and nogroup true (last
                                        // checked index 2 is the last index); groups becomes
                                        // ["5","0"], and since not all three are checked the "0"
                                        // is removed, so groupid is "5". Checking only A gives
                                        // nogroup false and groupid "5". Checking all three gives
                                        // "-1".
                                        for (int i = 0; i < chooseDialog.getData().size(); i++) {
                                            if (chooseDialog.getData().get(i).isSelect()) {
                                                count++;
                                                nogroup = i == chooseDialog.getData().size() - 1;
                                            }
                                            tempList.get(i).setSelect(chooseDialog.getData().get(i).isSelect());
                                            groupList.add(tempList.get(i));
                                        }

                                        // With nothing checked only a toast appears; the dialog
                                        // stays open and groupid is unchanged, though groupList
                                        // already holds the cleared checks.
                                        if (count == 0) {
                                            ToastUtil.showMessage(getActivity(),Utils.getString(R.string.movegroup_move_note));
                                        } else {
                                            groupid = "";
                                            List<String> groups = new ArrayList<>();
                                            for (GroupListBean.DataBean.ListBean item :groupList) {
                                                if (item.isSelect())
                                                    groups.add(item.getGroupid());
                                            }
                                            if (groups.size() == groupList.size()) {
                                                groupid = "-1";

                                            } else {

                                                if (nogroup) {
                                                    // The ungrouped id "0" is dropped here because the
                                                    // nogroup flag carries that choice to the server.
                                                    groups.remove(groups.size() - 1);
                                                }

                                                // Joins the ids with commas and no trailing comma,
                                                // e.g. ["5","7"] becomes "5,7".
                                                for (int i = 0; i < groups.size(); i++) {
                                                    if (i == groups.size() - 1) {
                                                        groupid += groups.get(i) + "";
                                                    } else {
                                                        groupid += groups.get(i) + ",";
                                                    }

                                                }


                                            }
                                            page = 1;
                                            // Clears the end-of-list state left by the previous
                                            // filter so load-more works again; autoRefresh then
                                            // resets page and clears the list through onRefresh.
                                            smartLayout.setNoMoreData(false);
                                            smartLayout.autoRefresh();
                                            chooseDialog.dismiss();
                                        }


                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                chooseDialog.show();
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The status code is mapped to a message and shown on the UI thread.
                            showShort(ErrorCode.getInstance().errorMsg(response.getStatus_code()));
                        }
                    });
                }
            }

            @Override
            public void onError(ApiRequest req, Exception ex) {

            }
        });
    }

    private void checkPermission() {
        // From API 23 location must be granted at run time, and the answer arrives in
        // onRequestPermissionsResult with request code 0; older versions grant it at install, so
        // the map opens directly.
        if (Build.VERSION.SDK_INT >= 23) {   //6.0才用动态权限
            String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};
            int requestCode = 0;
            requestPermissions(permissions, requestCode);
        } else {
            startActivity(mapIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //请求被中断时结果为空
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is checked because a single permission was requested.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { //选择了“始终允许”
            startActivity(mapIntent);
        } else {
            MsgDialog msgDialog = new MsgDialog(Utils.getString(R.string.ding_wei_ti_shi), mContext) {
                @Override
                public void onDialogConfirm() {
                    startActivity(mapIntent);
                }
            };
        }
    }


    private void getPlanlistFormultigroup() {
        // Every argument is sent as a string: page and size as numbers, nogroup as "true" or
        // "false".
        HttpApi.getInstance().planlistFormultigroup(userid, groupid, String.valueOf(page), size + "", Boolean.toString(nogroup), searchType, new BaseCall() {
            @Override
            public void onError(ApiRequest req, Exception ex) {
                // Page never drops below 1; both finish calls stop whichever indicator is running.
                if (page > 1) {
                    page--;
                }
                smartLayout.finishRefresh();
                smartLayout.finishLoadMore();
            }

            @Override
            public void onNetWorkResponse(CallBackModule module, ApiRequest req, ApiResponse res) {
                if(module.isSuccess()){
                    try {
                        StationInfoBean stationInfoBean = module.toBean(StationInfoBean.class);
                        List<StationInfoBean.DataBean.ListBean> list = stationInfoBean.getData().getList();
                        // Appended, so the list holds all pages loaded since the last refresh
                        // cleared it.
                        stationList.addAll(list);
                        totalCount = stationInfoBean.getData().getTotalcount();
                        mSearchResultAdapter.setData(stationList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs even when parsing fails, so the indicators always stop after a
                    // successful response.
                    smartLayout.finishRefresh();
                    // Example with size 20 and totalCount 45: page 2 gives 40, so more remain;
                    // page 3 gives 60, so finishLoadMore(0, true, true) ends with no delay,
                    // success, and no more data.
                    if (page * size < totalCount) {
                        smartLayout.finishLoadMore();
                    } else {
                        smartLayout.finishLoadMore(0, true, true);//第三个参数true代表没有更多数据
                    }
                    mSearchResultAdapter.notifyDataSetChanged();
                } else {
                    // Failure stops both indicators and shows the status-code message, on the UI
                    // thread.
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            smartLayout.finishRefresh();
                            smartLayout.finishLoadMore();
                            showShort(ErrorCode.getInstance().errorMsg(module.getStatus_code()));
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2011:
                // On return from the search screen, the clear icon is shown if the field still has
                // text.
                if (edtSearch.getText().length() > 0) {
                    edtSearch.setClearIconVisible(true);
                }
                break;
            case 2007:
                // 2008 is the result FilterListActivity returns for a chosen order; the intent
                // data is read only in that case.
                if (resultCode == 2008) {
                    int myType = data.getIntExtra("type", -1);
                    // Choosing the current order again does nothing, which avoids a needless
                    // reload.
                    if (myType != type) {
                        type = myType;
                        page = 1;
                        stationList.clear();
                        smartLayout.setNoMoreData(false);
                        // Each case sets the clause that matches the label order in types, then
                        // autoRefresh loads page 1 with it.
                        switch (type) {
                            case 0:
                                searchType = SEARCH_CREATED_TIME;
                                smartLayout.autoRefresh();
                                break;
                            case 1:
                                searchType = SEARCH_ETODAY;
                                smartLayout.autoRefresh();
                                break;
                            case 2:
                                searchType = SEARCH_STATUS;
                                smartLayout.autoRefresh();
                                break;

                        }
                    }
                }
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_satation_list_new;
    }

}
