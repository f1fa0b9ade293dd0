/*
 * Offers a fixed list of meter makers and meter types and returns the chosen type to the caller.
 * The lists are filled in initData before initView hands them to the adapters. The layout is bound
 * through data binding, with this activity as its meterType variable. confirm() reports the
 * selected type's position and name with RESULT_OK.
 */
package com.brivitra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivitra.app.R;
import com.brivitra.app.adapter.MeterFactoryAdapter;
import com.brivitra.app.adapter.MeterTypeAdapter;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.CommonSelectBean;
import com.brivitra.app.databinding.ActivitySelectMeterTypeLayoutBinding;
import com.brivitra.app.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SelectMeterTypeActivity extends BaseActivity {

    private ActivitySelectMeterTypeLayoutBinding binding;
    private MeterFactoryAdapter factoryAdapter;
    private MeterTypeAdapter typeAdapter;
    private List<CommonSelectBean> typeList = new LinkedList<>();
    private List<CommonSelectBean> factoryList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_select_meter_type_layout);
        binding.setMeterType(this);
        initData();
        initView();
    }

    private void initData(){
        // One maker and five types are offered; the boolean marks the initially selected entry,
        // here the first of each list.
        factoryList.add(new CommonSelectBean("ESTRON",true));

        typeList.add(new CommonSelectBean("ESTRON630 ct",true));
        typeList.add(new CommonSelectBean("ESTRON630 dc",false));
        typeList.add(new CommonSelectBean("ESTRON230",false));
        typeList.add(new CommonSelectBean("ESTRON220",false));
        typeList.add(new CommonSelectBean("ESTRON120",false));
    }


    private void initView(){
        this.findViewById(R.id.iv_titlebar_left).setVisibility(View.VISIBLE);
        this.findViewById(R.id.iv_titlebar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView)findViewById(R.id.tv_title)).setText(Utils.getString(R.string.meter_type));

        binding.rvFactory.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Clicks on a maker row have no effect here.
        factoryAdapter = new MeterFactoryAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        factoryAdapter.setData(factoryList);
        binding.rvFactory.setAdapter(factoryAdapter);

        binding.rvType.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        typeAdapter = new MeterTypeAdapter(this);
        typeAdapter.setData(typeList);
        binding.rvType.setAdapter(typeAdapter);

    }

    /**
     * typeCode is the index returned by typeAdapter.getSelect(), not a separate code, and the same
     * index picks the name; e.g. an index of 2 sends typeName "ESTRON230".
     */
    public void confirm(){
        Intent intent = new Intent();
        intent.putExtra("typeCode",typeAdapter.getSelect());
        intent.putExtra("typeName",typeList.get(typeAdapter.getSelect()).getItem());
        setResult(RESULT_OK,intent);
        finish();
    }
}
