/*
 * Lets the user pick a country and then a province, keeping the choice in selectSites, where index
 * 0 is the country and index 1 the province. Each row opens RegionsListActivity for a result.
 * onActivityResult stores the returned region and calls initData to redraw both rows from the
 * list. The initial list comes from the "selected_regions" extra. Confirming returns the list to
 * the caller with result code 2002, but only once both entries exist.
 */
package com.brivitra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.SelectRegionsBean;
import com.brivitra.app.utils.Utils;

import java.util.ArrayList;

public class SelectCountryActivity extends BaseActivity {


    private ImageView iv_titlebar_left;
    private TextView tv_title;
    private LinearLayout mLlCountry;
    private TextView mTvCountry;
    private LinearLayout mLlProvince;
    private TextView mTvProvince;
    private TextView tvRight;
    /**
     * Replaced in onCreate by the caller's extra; the rest of the class keeps at most two entries,
     * in country then province order.
     */
    private ArrayList<SelectRegionsBean> selectSites = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        selectSites = (ArrayList<SelectRegionsBean>) getIntent().getSerializableExtra("selected_regions");

        initView();
        initData();
        initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results sent back with code 2005 are taken; anything else, such as backing out of
        // the list, leaves the selection unchanged.
        if (resultCode == 2005) {
            switch (requestCode) {
                case 1005:
                    // A new country invalidates the province, so the whole list is cleared and the
                    // country becomes the only entry.
                    if (selectSites.size() != 0) {
                        selectSites.clear();
                    }
                    SelectRegionsBean w1 = new SelectRegionsBean();
                    // The region id arrives as an int and is stored as a string; a missing extra
                    // gives "-1".
                    w1.setRegionCode(String.valueOf(data.getIntExtra("country_id",-1)));
                    w1.setRegionName(data.getStringExtra("region_name"));
                    selectSites.add(w1);
                    initData();
                    break;
                case 1006:
                    SelectRegionsBean w2 = new SelectRegionsBean();
                    w2.setRegionCode(String.valueOf(data.getIntExtra("country_id",-1)));
                    w2.setRegionName(data.getStringExtra("region_name"));
                    // With only a country present, the province is appended as index 1; otherwise
                    // the existing province at index 1 is replaced.
                    if (selectSites.size() < 2) {
                        selectSites.add(w2);
                    } else {
                        selectSites.set(1, w2);
                    }

                    initData();
                    break;
            }
        }
    }

    private void initView() {
        iv_titlebar_left = findViewById(R.id.iv_titlebar_left);
        tv_title = findViewById(R.id.tv_title);
        mLlCountry = findViewById(R.id.ll_country);
        mTvCountry = findViewById(R.id.tv_country);
        mLlProvince = findViewById(R.id.ll_province);
        mTvProvince = findViewById(R.id.tv_province);
        tvRight = findViewById(R.id.tv_titlebar_next);

        tv_title.setText(Utils.getString(R.string.please_choose));
        tvRight.setText(Utils.getString(R.string.confirm));

    }

    /**
     * Draws the rows from the list size: 0 hides the province row and shows placeholder labels, 1
     * shows the country name with a province placeholder, and 2 or more shows both names.
     */
    private void initData() {
        if (selectSites.size() < 1) {
            mLlProvince.setVisibility(View.GONE);
            mTvCountry.setText(Utils.getString(R.string.country));
            mTvProvince.setText(Utils.getString(R.string.province));
        } else if (selectSites.size() < 2) {
            mLlProvince.setVisibility(View.VISIBLE);
            mTvCountry.setText(selectSites.get(0).getRegionName());
            mTvProvince.setText(Utils.getString(R.string.province));
        } else {
            mLlProvince.setVisibility(View.VISIBLE);
            mTvCountry.setText(selectSites.get(0).getRegionName());
            mTvProvince.setText(selectSites.get(1).getRegionName());
        }
    }

    private void initListener() {
        iv_titlebar_left.setOnClickListener((v) -> {
            onBackPressed();
        });

        mLlCountry.setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, RegionsListActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1005);
        });

        // This row is only visible once a country exists, so index 0 holds the country whose code
        // is sent as "regioncodo" to list its provinces.
        mLlProvince.setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, RegionsListActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("regioncodo",selectSites.get(0).getRegionCode());
            startActivityForResult(intent, 1006);
        });

        tvRight.setOnClickListener((v) -> {
            confirmSelect();
        });
    }


    private void confirmSelect() {

        // Both a country and a province are required; otherwise a toast is shown and the screen
        // stays open.
        if (selectSites.size() < 2) {
            showShort(Utils.getString(R.string.brivitra_select_country_province));
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("result", selectSites);
        setResult(2002, intent);
        finish();
    }
}
