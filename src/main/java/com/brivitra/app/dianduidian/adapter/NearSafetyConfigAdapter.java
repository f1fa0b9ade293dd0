/*
 * Shows configuration parameters by name, using the same cell layout and selected styling as
 * NearSafetyCodeAdapter. Its data is the flattened list one NearSafetyAdapter row builds for a
 * country. A tap is forwarded to that adapter's selectConfig, which clears any selected safety
 * code and marks only this parameter across all countries before rebinding.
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

public class NearSafetyConfigAdapter extends BaseRecyclerViewAdapter<SafetyBean.SafeBean.ConfigparamsBean> {

    private NearSafetyAdapter parentAdapter;

    public NearSafetyConfigAdapter(Context context, NearSafetyAdapter parentAdapter) {
        super(context);
        this.parentAdapter = parentAdapter;
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_angui_girdview_list, parent, false);
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, int position) {
        SafetyBean.SafeBean.ConfigparamsBean itemBean = data.get(position);
        RelativeLayout rlGirdView = holder.getRelativeLayout(R.id.rl_girdview);
        TextView tvGridName = holder.getTextView(R.id.tv_gird_name);
        ImageView ivActive = holder.getImageView(R.id.iv_gird_active);
        tvGridName.setText(itemBean.name);
        // Every styled property is set in both branches, so a recycled cell never shows a previous
        // cell's state.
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
            // The bean instance is passed because selectConfig marks only the parameter that is
            // the same object as this one.
            parentAdapter.selectConfig(itemBean);
        });
    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }
}
