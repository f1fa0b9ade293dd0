/*
 * Lists currency entries by their text. Each row tap, with its view and position, goes to an
 * optional OnItemClickListener registered through setOnItemClickListenerl.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.CurrencyBean;
import com.brivitra.app.inter.OnItemClickListener;

/**
 * 货币适配器
 */

public class UnitListAdapter extends BaseRecyclerViewAdapter<CurrencyBean.DataBean.ListBean> {

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListenerl;

    public void setOnItemClickListenerl(OnItemClickListener lisntener) {
        this.mOnItemClickListenerl = lisntener;
    }

    public UnitListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_util_list, parent, false);
    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, final int position) {

        // The position is captured at bind time, so the listener gets the index the row had when
        // last bound.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListenerl!=null){
                    mOnItemClickListenerl.onItemClick(v, position);
                }
            }
        });

        // Each row shows only the entry's text.
        holder.getTextView(R.id.tvUnit).setText(data.get(position).getContext());

    }
}
