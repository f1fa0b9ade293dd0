/*
 * Two-level picker that loads a JSON list of factories, each with child types, from assets. It
 * shows the factories in one list and the children of the chosen factory in a second list.
 * Selection lives in the beans' own `select` flags, which both adapters and confirm share. confirm
 * scans those flags and returns the factory and type `value`s as integers under BATTERY_FACTORY
 * and BATTERY_TYPE with RESULT_OK.
 */
package com.brivitra.app.dianduidian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.base.SimpleAdapter;
import com.brivitra.app.bean.MutliDictBean;
import com.brivitra.app.databinding.ActivityBatteryChooseLayoutBinding;
import com.brivitra.app.utils.AssertsRead;
import com.brivitra.app.utils.Utils;
import com.alibaba.fastjson.JSON;

import java.util.List;

public class BatteryChooseActivity extends BaseActivity {

    private ActivityBatteryChooseLayoutBinding binding;
    private SimpleAdapter factoryAdapter;
    private SimpleAdapter typeAdapter;
    /**
     * Parsed factory list that backs the factory adapter; its `select` flags and those of its
     * children are the only record of the user's choice.
     */
    private List<MutliDictBean> mutliDictBean;

    /**
     * Result extra keys read back by BatterySettingActivity.onActivityResult.
     */
    public static final String BATTERY_FACTORY="battery_factory";
    public static final String BATTERY_TYPE="battery_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_battery_choose_layout);
        binding.setBatteryChoose(this);
        initData();
        initView();
    }

    private void initData(){
        String f=AssertsRead.getInstance().getBatteryType();
        mutliDictBean= JSON.parseArray(f,MutliDictBean.class);
        Log.e("BatteryChoose",JSON.toJSONString(mutliDictBean));

    }

    private void initView(){
        findViewById(R.id.iv_titlebar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView)findViewById(R.id.tv_title)).setText("\u7535\u6c60\u578b\u53f7");

        // 5 and 6 are the data binding variable ids of the item layouts
        factoryAdapter=new SimpleAdapter<MutliDictBean>(mutliDictBean, R.layout.item_battery_factory_layout, 5) {
            @Override
            protected void onItemClicked(View view, MutliDictBean data, int position) {
                super.onItemClicked(view, data, position);
                // Tapping the factory that is already selected returns early, so the type chosen
                // under it stays selected.
                if (mutliDictBean.get(position).select) {
                    return;
                }

                // Single selection: only the clicked factory keeps `select`, and the children of
                // every factory are cleared, so a type chosen under another factory cannot be
                // found by confirm.
                for (int i = 0; i < mutliDictBean.size(); i++) {
                    if (i == position) {
                        mutliDictBean.get(i).select=true;
                    }else {
                        mutliDictBean.get(i).select=false;
                    }

                    if (mutliDictBean.get(i).child!=null){
                        for (MutliDictBean.ChildBean childBean:mutliDictBean.get(i).child){
                            childBean.select=false;
                        }
                    }
                }
                // The type list is switched to the clicked factory's children, which may be null,
                // the same as the initial empty state.
                typeAdapter.setList(mutliDictBean.get(position).child);
                typeAdapter.notifyDataSetChanged();
                factoryAdapter.notifyDataSetChanged();
            }
        };
        binding.rvFactory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFactory.setAdapter(factoryAdapter);

        // Starts with no list; it gets one only after a factory is tapped.
        typeAdapter=new SimpleAdapter<MutliDictBean.ChildBean>(
                null,R.layout.item_type_factory_layout,6) {
            @Override
            protected void onItemClicked(View view, MutliDictBean.ChildBean data, int position) {
                super.onItemClicked(view, data, position);
                // Single selection over the current factory's children; these are the same objects
                // held in mutliDictBean, so confirm sees the flag.
                for (int i=0;i<typeAdapter.getList().size();i++){
                    if (i==position){
                        ((MutliDictBean.ChildBean)typeAdapter.getList().get(i)).select=true;
                    }else {
                        ((MutliDictBean.ChildBean)typeAdapter.getList().get(i)).select=false;
                    }
                }
                typeAdapter.notifyDataSetChanged();
            }
        };
        binding.rvType.setLayoutManager(new LinearLayoutManager(this));
        binding.rvType.setAdapter(typeAdapter);

    }

    /**
     * Called from the layout through the binding; if more than one flag were set, the loops would
     * keep the last one.
     */
    public void confirm(){

        MutliDictBean d=null;
        for (MutliDictBean dict:mutliDictBean){
            if (dict.select){
                d=dict;
            }
        }
        if (d==null){
            showShort(Utils.getString(R.string.storage_battery_choose_branch_tip));
            return;
        }
        // A factory without children cannot give a type, so it gets the same tip as an unselected
        // type.
        if (d.child==null){
            showShort(Utils.getString(R.string.storage_battery_choose_type_tip));
            return;
        }

        MutliDictBean.ChildBean c=null;
        for (MutliDictBean.ChildBean child:d.child){
            if (child.select){
                c=child;
            }
        }
        if (c==null){
            showShort(Utils.getString(R.string.storage_battery_choose_type_tip));
            return;
        }

        Intent intent=new Intent();
        // Integer.valueOf throws NumberFormatException if a `value` string is not numeric.
        intent.putExtra(BATTERY_FACTORY,Integer.valueOf(d.value));
        intent.putExtra(BATTERY_TYPE,Integer.valueOf(c.value));
        setResult(RESULT_OK,intent);
        finish();

    }
}
