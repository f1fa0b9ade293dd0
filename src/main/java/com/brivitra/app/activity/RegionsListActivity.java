/*
 * Shows a list of countries, provinces or cities, chosen by the "type" extra, and returns the
 * tapped entry to the caller. initData reads the extras, sets the title and starts one request.
 * The matching network callback fills regionsList, tags each entry with an index letter, sorts it
 * with PinyinComparator and hands that list to the adapter and the title decoration. The side bar
 * scrolls to the first entry for a letter, and a tap finishes the screen with result code 2005,
 * carrying the entry's name and ids.
 */
package com.brivitra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.adapter.SelectRegionsAdapter;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.base.BaseBean;
import com.brivitra.app.bean.CountryBean;
import com.brivitra.app.constant.Default;
import com.brivitra.app.customview.sortrecyclerview.PinyinComparator;
import com.brivitra.app.customview.sortrecyclerview.PinyinUtils;
import com.brivitra.app.customview.sortrecyclerview.TitleItemDecoration;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.inter.ListOnClickListener;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.xp.wavesidebar.WaveSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RegionsListActivity extends BaseActivity {

    /**
     * Values of the "type" extra. Any other value, including the default 0, leaves the title
     * unchanged and sends no request, so the list stays empty.
     */
    public static final int COUNTRY = 1;
    public static final int PROVINCE = 2;
    public static final int CITY = 3;
    private int regionType = 0;
    private RecyclerView rec_regions;
    private TextView tv_title;
    private ImageView iv_titlebar_left;
    private List<CountryBean.DataBean.ListBean> regionsList;
    /**
     * Code from the "regioncodo" extra. It is the country passed to the province request or the
     * parent passed to the city request, and it is not used for countries.
     */
    private String regionCode;
    private ProgressDialogManager mProgressDialogManager;
    private SelectRegionsAdapter mSelectRegionsAdapter;
    /**
     * Draws the letter headers. It receives the same sorted list as the adapter, so the headers
     * line up with the rows.
     */
    private TitleItemDecoration mDecoration;
    private PinyinComparator mComparator;
    private WaveSideBar mSideBar;
    private LinearLayoutManager manager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_ragions);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        rec_regions = (RecyclerView) findViewById(R.id.rec_regions);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_titlebar_left = (ImageView) findViewById(R.id.iv_titlebar_left);
        mSideBar = (WaveSideBar) findViewById(R.id.sideBar);

        mProgressDialogManager = new ProgressDialogManager(mContext);
    }

    private void initData() {
        mComparator = new PinyinComparator();
        regionType = getIntent().getIntExtra("type", 0);
        regionCode = getIntent().getStringExtra("regioncodo");
        if (regionType == COUNTRY) {
            tv_title.setText(Utils.getString(R.string.country));
        }
        if (regionType == PROVINCE) {
            tv_title.setText(Utils.getString(R.string.province));
        }
        if (regionType == CITY) {
            tv_title.setText(Utils.getString(R.string.city));
        }
        regionsList = new ArrayList<>();

        // Only one request is started here; the list appears later, when its callback runs.
        switch (regionType) {
            case COUNTRY:
                getCountry();
                break;
            case PROVINCE:
                getProvince(regionCode, Default.LOCAL_LANGUAGE);
                break;
            case CITY:
                getCity(regionCode, Default.LOCAL_LANGUAGE);
                break;
            default:
                break;
        }
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_regions.setLayoutManager(manager);
        mSelectRegionsAdapter = new SelectRegionsAdapter(this);
        mDecoration = new TitleItemDecoration(this);
        rec_regions.addItemDecoration(mDecoration);
        // The title decoration draws the letter headers and the divider separates the rows, so
        // both are added.
        rec_regions.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        rec_regions.setAdapter(mSelectRegionsAdapter);

    }


    private void initListener() {
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                //该字母首次出现的位置
                int position = mSelectRegionsAdapter.getPositionForSection(letter.charAt(0));
                // getPositionForSection returns -1 when no entry has that letter, and in that case
                // the list is left where it is.
                if (position != -1) {
                    // Offset 0 puts the first entry for the letter at the top of the list rather
                    // than just bringing it into view.
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        mSelectRegionsAdapter.setOnClickListener(new ListOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent();
                // The position is used as an index into regionsList, so regionsList must stay in
                // the order it had when it was sorted and given to the adapter.
                intent.putExtra("region_name", regionsList.get(position).getContext());
                intent.putExtra("val",regionsList.get(position).getVal1());
                // Province rows send val2 as "country_id" and all other rows send val1, so for
                // countries and cities "val" and "country_id" carry the same value.
                if(regionType == PROVINCE){
                    intent.putExtra("country_id",regionsList.get(position).getVal2());
                }else {
                    intent.putExtra("country_id",regionsList.get(position).getVal1());
                }

                // The back button finishes without setting this result, so the caller receives
                // data only after a row is tapped.
                setResult(2005, intent);
                finish();
            }

            @Override
            public void onClick(View view, int position, BaseBean info) {

            }
        });
        iv_titlebar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 为RecyclerView填充数据
    private List<CountryBean.DataBean.ListBean> filledData(List<CountryBean.DataBean.ListBean> data) {
        // Tags each entry in place with the upper-case first letter of its pinyin: a name whose
        // pinyin is "beijing" gets "B". A first character outside A–Z, such as a digit, gets "#".
        // The same list object is returned.
        for (int i = 0; i < data.size(); i++) {
            String pinyin = PinyinUtils.getPingYin(data.get(i).getContext());
            String letters = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (letters.matches("[A-Z]")) {
                data.get(i).setLetters(letters.toUpperCase());
            } else {
                data.get(i).setLetters("#");
            }
        }
        return data;

    }


    /**
     * Loads the cities under parentCode. The progress dialog is dismissed whatever the status.
     */
    private void getCity(String parentCode, String lang) {
        // Shown before the request; both the error and the response callback dismiss it.
        mProgressDialogManager.show();
        HttpApi.getInstance().city(parentCode, lang, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {
                mProgressDialogManager.dismiss();
            }

            @Override
            public void onNetWorkResponse(CallBackModule response, ApiRequest request, ApiResponse apiResponse) {
                // On a failed status nothing is shown to the user and the previous list stays.
                if (response.isSuccess()) {
                    try {
                        CountryBean countryBean = response.toBean(CountryBean.class);
                        // Replaces the list the click handler reads from, so taps after this point
                        // refer to the new entries.
                        regionsList = countryBean.getData().getList();
                        regionsList = filledData(regionsList);
                        //排序
                        Collections.sort(regionsList, mComparator);
                        // Sorting must happen before both setData calls so that rows, headers and
                        // side-bar lookups share one order.
                        mSelectRegionsAdapter.setData(regionsList);
                        mDecoration.setData(regionsList);
                        // The notify is posted through Utils.runOnUiThread because RecyclerView
                        // refreshes must run on the main thread.
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mSelectRegionsAdapter.notifyDataSetChanged();
                            }
                        });

                    } catch (Exception e) {
                        // A parse failure, such as a missing data field, is only logged. The
                        // dialog is still dismissed below.
                        e.printStackTrace();
                    }
                }
                mProgressDialogManager.dismiss();
            }
        });
    }


    /**
     * Same flow as getCity, but for the provinces under countryId; the result is handled the same
     * way.
     */
    private void getProvince(String countryId, String lang) {
        mProgressDialogManager.show();
        HttpApi.getInstance().province(countryId, lang, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {
                mProgressDialogManager.dismiss();
            }

            @Override
            public void onNetWorkResponse(CallBackModule response, ApiRequest request, ApiResponse apiResponse) {
                if (response.isSuccess()) {
                    try {
                        CountryBean countryBean = response.toBean(CountryBean.class);
                        regionsList = countryBean.getData().getList();
                        regionsList = filledData(regionsList);
                        //排序
                        Collections.sort(regionsList, mComparator);
                        mSelectRegionsAdapter.setData(regionsList);
                        mDecoration.setData(regionsList);
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mSelectRegionsAdapter.notifyDataSetChanged();
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mProgressDialogManager.dismiss();
            }
        });
    }

    /**
     * Loads the full country list. Unlike the other two requests, it takes no region code and
     * passes the language from R.string.language instead of Default.LOCAL_LANGUAGE.
     */
    private void getCountry() {
        mProgressDialogManager.show();
        HttpApi.getInstance().country(Utils.getString(R.string.language), new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception e) {
                mProgressDialogManager.dismiss();
            }

            @Override
            public void onNetWorkResponse(CallBackModule response, ApiRequest request, ApiResponse apiResponse) {
                if (response.isSuccess()) {
                    try {
                        CountryBean countryBean = response.toBean(CountryBean.class);
                        regionsList = countryBean.getData().getList();
                        regionsList = filledData(regionsList);
                        //排序
                        Collections.sort(regionsList, mComparator);
                        mSelectRegionsAdapter.setData(regionsList);
                        mDecoration.setData(regionsList);
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mSelectRegionsAdapter.notifyDataSetChanged();
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mProgressDialogManager.dismiss();
            }
        });
    }


}
