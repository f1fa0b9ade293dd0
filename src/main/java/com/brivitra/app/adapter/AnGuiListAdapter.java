/*
 * Shows a list of countries, each with a name, an optional flag and a two-column grid of its own
 * beans. Some countries also get a two-column grid of configuration options loaded from JSON
 * assets. Selection state is shared across all nested grids through the public selectItem and
 * configItem fields, and the nested adapters receive this adapter so they can update those fields.
 * clearConfig wipes every selection flag and both fields, then rebinds the list.
 * getPositionForSection maps an index letter to the first matching row.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.Angui;
import com.brivitra.app.bean.CommonSelectBean;
import com.brivitra.app.utils.FileUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AnGuiListAdapter extends BaseRecyclerViewAdapter<Angui> {

    /**
     * The chosen bean from a country's code grid; null when nothing is chosen or after
     * clearConfig.
     */
    public Angui.AnguiBean selectItem=null;
    /**
     * The chosen configuration option; set by ConfigAdapter and reset by clearConfig.
     */
    public CommonSelectBean configItem=null;

    private List<CommonSelectBean> australiaList=new ArrayList<>();
    private List<CommonSelectBean> hungaryList=new ArrayList<>();
    private List<CommonSelectBean> polandList=new ArrayList<>();

    /**
     * True only through the second constructor; the first constructor also leaves all three option
     * lists empty.
     */
    private boolean isShowConfig=false;

    public AnGuiListAdapter(Context context) {
        super(context);
    }

    public AnGuiListAdapter(Context context,boolean showConfig) {
        super(context);
        this.isShowConfig=showConfig;
        // Each top-level key of an asset file becomes one option holding the whole parsed object.
        // The lists are built once here and reused by every bind, so their selection flags survive
        // rebinding.
        JSONObject object= JSON.parseObject(FileUtils.getFromAssets(context,"australiaParams.json"));
        Set<String> keys=object.keySet();
        for(String key:keys){
            australiaList.add(new CommonSelectBean(key,false,47,object));
        }
        JSONObject object2= JSON.parseObject(FileUtils.getFromAssets(context,"hungaryParams.json"));
        Set<String> keys2=object2.keySet();
        for(String key:keys2){
            hungaryList.add(new CommonSelectBean(key,false,64,object2));
        }

        JSONObject object3= JSON.parseObject(FileUtils.getFromAssets(context,"polandParams.json"));
        Set<String> keys3=object3.keySet();
        for(String key:keys3){
            polandList.add(new CommonSelectBean(key,false,64,object3));
        }
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        View itemView= mInflater.inflate(R.layout.item_angui_country_list,parent, false);
        return itemView;
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, int position) {
        Angui angui=data.get(position);
        holder.getTextView(R.id.countryName).setText(angui.getCountryName());

        LinearLayout countryLayout=holder.getLinearLayout(R.id.layout);

        if(angui.getFlag()!=null){
            holder.getImageView(R.id.countryFlag).setImageDrawable(angui.getFlag());
        }

        RecyclerView rvRecyclerView = holder.getRecyclerView(R.id.rv_code);
        rvRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        // A new nested adapter is created on every bind. It receives this adapter and the full
        // country list, so a tap in it can change the shared selection.
        SafeCodeAdapter mAdapter=new SafeCodeAdapter(mContext,this,data,angui.getAnguiBeanList());
        rvRecyclerView.setAdapter(mAdapter);
        // With config enabled, Hungary hides its code grid and shows its option grid instead.
        if(("Hungary".equalsIgnoreCase(angui.getSortName())||"xiongyali".equalsIgnoreCase(angui.getSortName()))&&isShowConfig){
            rvRecyclerView.setVisibility(View.GONE);
        }else{
            rvRecyclerView.setVisibility(View.VISIBLE);
        }

        RecyclerView rvConfig = holder.getRecyclerView(R.id.rv_config);
        if(("Hungary".equalsIgnoreCase(angui.getSortName())||"xiongyali".equalsIgnoreCase(angui.getSortName()))&&isShowConfig) {
            rvConfig.setVisibility(View.VISIBLE);
            rvConfig.setLayoutManager(new GridLayoutManager(mContext,2));
            ConfigAdapter adapter=new ConfigAdapter(mContext,this,data);
            adapter.setData(hungaryList);
            rvConfig.setAdapter(adapter);
        }else if(("Poland".equalsIgnoreCase(angui.getSortName())||"bolan".equalsIgnoreCase(angui.getSortName()))&&isShowConfig){
            rvConfig.setVisibility(View.VISIBLE);
            rvConfig.setLayoutManager(new GridLayoutManager(mContext,2));
            ConfigAdapter adapter=new ConfigAdapter(mContext,this,data);
            adapter.setData(polandList);
            rvConfig.setAdapter(adapter);
        }else {
            rvConfig.setVisibility(View.GONE);
        }

        // Each grid's visibility flips independently. Where one grid was showing and the other
        // hidden, they swap; for Poland with config, both hide or show together.
        countryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rvRecyclerView.setVisibility(rvRecyclerView.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                rvConfig.setVisibility(rvConfig.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
            }
        });

    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }

    /**
     * Reaches every selection flag: the beans of every country and all three option lists, then
     * both shared fields. notifyDataSetChanged makes every row and its nested grids redraw as
     * unselected.
     */
    public void clearConfig(){
        for(Angui list:data){
            for(Angui.AnguiBean bean:list.getAnguiBeanList()){
                bean.setSelect(false);
            }
        }
        for(CommonSelectBean bean:australiaList){
            bean.setSelect(false);
        }
        for(CommonSelectBean bean:hungaryList){
            bean.setSelect(false);
        }
        for(CommonSelectBean bean:polandList){
            bean.setSelect(false);
        }
        selectItem=null;
        configItem=null;

        notifyDataSetChanged();
    }

    /**
     * Returns the first row whose letters, uppercased, start with the given character code, or -1
     * if none does. Example: section 'P' (80) matches a row whose letters begin with "p". The scan
     * is linear, so the first match wins when several rows share an initial.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            int sortStr =data.get(i).getLetters().toUpperCase().charAt(0);
            if (sortStr == section) {
                return i;
            }
        }
        return -1;
    }


}
