/*
 * Shows one country's safety codes as grid cells, each styled as selected or not from its bean's
 * select flag. A tap changes nothing here; it calls the owning NearSafetyAdapter, which updates
 * the flags of every country and rebinds the outer list, and that rebind creates a fresh instance
 * of this adapter holding the updated beans.
 */
package com.brivitra.app.dianduidian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.SafetyBean;

public class NearSafetyCodeAdapter extends BaseRecyclerViewAdapter<SafetyBean.SafeBean> {

    private NearSafetyAdapter parentAdapter;

    public NearSafetyCodeAdapter(Context context, NearSafetyAdapter parentAdapter) {
        super(context);
        this.parentAdapter = parentAdapter;
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_angui_girdview_list, parent, false);
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, int position) {
        SafetyBean.SafeBean itemBean = data.get(position);
        RelativeLayout rlGirdView = holder.getRelativeLayout(R.id.rl_girdview);
        TextView tvGridName = holder.getTextView(R.id.tv_gird_name);
        ImageView ivActive = holder.getImageView(R.id.iv_gird_active);
        tvGridName.setText(itemBean.safetyname);
        // Both branches set the background, text colour and icon visibility, so a recycled cell
        // never keeps another cell's look; INVISIBLE keeps the icon's space in the layout.
        if(itemBean.select){
            rlGirdView.setBackgroundResource(R.drawable.shape_angui_select_layout);
            tvGridName.setTextColor(Color.parseColor("#4F7DEA"));
            ivActive.setVisibility(View.VISIBLE);
        }else{
            rlGirdView.setBackgroundResource(R.drawable.shape_angui_layout);
            tvGridName.setTextColor(Color.parseColor("#888888"));
            ivActive.setVisibility(View.INVISIBLE);
        }

        rlGirdView.setOnClickListener(v -> {
            // The bean itself is passed because selectSafetyCode matches by reference, not by
            // name.
            parentAdapter.selectSafetyCode(itemBean);
        });
    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }
}
