/*
 * Lists time zones by their text for the user to pick one. The list is given to the base class in
 * the constructor, and row taps go to an optional ListOnClickListener set afterwards.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.TimezoneBean;
import com.brivitra.app.inter.ListOnClickListener;

import java.util.List;

public class TimezoneAdapter extends BaseRecyclerViewAdapter<TimezoneBean.DataBean.ListBean> {

    private ListOnClickListener mOnClickListener;

    /**
     * The list goes to the base constructor, so items exist from creation.
     */
    public TimezoneAdapter(Context context, List<TimezoneBean.DataBean.ListBean> data) {
        super(context, data);
    }

    public void setOnClickListener(ListOnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_timezone, parent, false);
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

        holder.getTextView(R.id.tv_timezone).setText(data.get(position).getContext());
    }

}
