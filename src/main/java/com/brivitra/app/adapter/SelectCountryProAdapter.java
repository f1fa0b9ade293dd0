/*
 * Lists regions by name for the user to pick one. The list is handed to the base class in the
 * constructor, and taps are reported through an optional ListOnClickListener that can be set
 * afterwards.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.SelectRegionsBean;
import com.brivitra.app.inter.ListOnClickListener;

import java.util.List;

public class SelectCountryProAdapter extends BaseRecyclerViewAdapter<SelectRegionsBean> {

    private ListOnClickListener mOnClickListener;

    /**
     * The list goes to the base constructor, so the adapter has its items from creation.
     */
    public SelectCountryProAdapter(Context context, List<SelectRegionsBean> data) {
        super(context, data);
    }

    public void setOnClickListener(ListOnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_country_province, parent, false);
    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, final int position) {
        // Sends the tapped view and the position captured at bind time; nothing happens until a
        // listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v, position);
                }
            }
        });

        // Each row shows only the region name.
        holder.getTextView(R.id.tv_region_type).setText(data.get(position).getRegionName());
    }
}
