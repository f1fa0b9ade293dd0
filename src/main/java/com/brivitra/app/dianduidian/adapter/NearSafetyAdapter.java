/*
 * Lists countries, each a row with name and flag that expands to show its safety codes in a
 * two-column grid and, when enabled, a second grid of the configuration parameters of all those
 * codes. The nested code and config adapters call selectSafetyCode or selectConfig on this adapter
 * when a cell is tapped, so selection is kept here for the whole data set: a code selection clears
 * every config flag and a config selection clears every code flag. Each selection or expand toggle
 * rebinds every row.
 */
package com.brivitra.app.dianduidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.SafetyBean;

public class NearSafetyAdapter extends BaseRecyclerViewAdapter<SafetyBean> {

    /**
     * Last selected safety code; set to null by selectConfig, so it and configSelectItem are not
     * both set by these two methods.
     */
    public SafetyBean.SafeBean safetySelectItem = null;
    public SafetyBean.SafeBean.ConfigparamsBean configSelectItem = null;

    /**
     * When false, rv_config gets no adapter, so only the safety code grid is filled.
     */
    private boolean isShowConfig = true;

    public NearSafetyAdapter(Context context) {
        super(context);
    }

    public NearSafetyAdapter(Context context, boolean isShowConfig) {
        super(context);
        this.isShowConfig = isShowConfig;
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_angui_country_list, parent, false);
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, int position) {
        SafetyBean itemBean = data.get(position);
        holder.getTextView(R.id.countryName).setText(itemBean.country);
        holder.getImageView(R.id.countryFlag).setImageDrawable(itemBean.countryFlag);
        LinearLayout llLayout = holder.getLinearLayout(R.id.layout);
        LinearLayout llCode = holder.getLinearLayout(R.id.ll_code);
        RecyclerView rvCode = holder.getRecyclerView(R.id.rv_code);
        RecyclerView rvConfig = holder.getRecyclerView(R.id.rv_config);
        //安规
        NearSafetyCodeAdapter nearSafetyCodeAdapter = new NearSafetyCodeAdapter(mContext, this);
        nearSafetyCodeAdapter.setData(itemBean.safe);
        rvCode.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvCode.setAdapter(nearSafetyCodeAdapter);
        //配置
        if(isShowConfig){
            NearSafetyConfigAdapter nearSafetyConfigAdapter = new NearSafetyConfigAdapter(mContext, this);
            // Flattens configparams of every code of this country into one list in code order; two
            // codes with 2 and 3 params give a 5-cell grid.
            ArrayList<SafetyBean.SafeBean.ConfigparamsBean> configList = new ArrayList<>();
            for (SafetyBean.SafeBean safeBean : itemBean.safe) {
                configList.addAll(safeBean.configparams);
            }
            nearSafetyConfigAdapter.setData(configList);
            rvConfig.setLayoutManager(new GridLayoutManager(mContext, 2));
            rvConfig.setAdapter(nearSafetyConfigAdapter);
        }

        //根据visible来改变展开/关闭状态
        llCode.setVisibility(itemBean.visible?View.VISIBLE:View.GONE);
        // The whole list is rebound, so this row re-reads its flipped visible flag.
        llLayout.setOnClickListener(v -> {
            //修改visible
            itemBean.visible = !itemBean.visible;
            notifyDataSetChanged();
        });
    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }

    /**
     * 根据字母获取条目位置
     * 检索第一个具有指定字母的表项的位置
     */
    public int getPositionForSection(int letter) {
        // Returns the first index whose uppercased sortName begins with letter. The last item is
        // compared as '#' whatever its sortName is, so with three items, letter 'A' is checked
        // against items 0 and 1 only, and '#' returns 2 unless an earlier sortName starts with
        // '#'.
        int i = 0;
        for (; i < getItemCount(); i++) {
            SafetyBean safetyBean = null;
            if (i + 1 == data.size()) {
                char firstChar = '#';
                if (firstChar == letter) {
                    return i;
                }
            } else {
                safetyBean = data.get(i);
                char firstChar = safetyBean.sortName.toUpperCase().charAt(0);
                if (firstChar == letter) {
                    return i;
                }
            }
        }
        //返回-1，表示没有该字母
        return -1;
    }

    /**
     * Marks only the code that is the same object as safeBean, in every country; passing null
     * unmarks all codes.
     */
    public void selectSafetyCode(SafetyBean.SafeBean safeBean){
        safetySelectItem = safeBean;
        configSelectItem = null;
        for (SafetyBean safetyBean : data) {
            for (SafetyBean.SafeBean safe : safetyBean.safe) {
                safe.select = safetySelectItem == safe;
                for (SafetyBean.SafeBean.ConfigparamsBean configparamsBean : safe.configparams) {
                    configparamsBean.select = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Mirror of selectSafetyCode: marks only the config that is the same object as config and
     * unmarks every safety code.
     */
    public void selectConfig(SafetyBean.SafeBean.ConfigparamsBean config){
        safetySelectItem = null;
        configSelectItem = config;
        for (SafetyBean safetyBean : data) {
            for (SafetyBean.SafeBean safe : safetyBean.safe) {
                safe.select = false;
                for (SafetyBean.SafeBean.ConfigparamsBean configparamsBean : safe.configparams) {
                    configparamsBean.select = configSelectItem == configparamsBean;
                }
            }
        }
        notifyDataSetChanged();
    }
}
