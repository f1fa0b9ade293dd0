/*
 * Lists station groups by name. A tap anywhere on a row is reported, with its position and group
 * id, to an optional OnGroupListListener.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.GroupListBean;

/**
 * 电站分组
 */
public class StationGroupingAdapter extends BaseRecyclerViewAdapter<GroupListBean.DataBean.ListBean> {

    private OnGroupListListener mOnGroupListListener;

    public void setOnGroupListListener(OnGroupListListener onGroupListListener) {
        this.mOnGroupListListener = onGroupListListener;
    }

    /**
     * Single callback carrying the tapped row's index and its group id.
     */
    public interface OnGroupListListener {
        void onClick(int position, String groupid);
    }

    public StationGroupingAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_grouping, parent, false);
    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, final int position) {
        holder.getTextView(R.id.tvGroupName).setText(data.get(position).getName());

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGroupListListener != null) {
                    // The id is read from data at click time using the position captured at bind.
                    // Taps are ignored while no listener is set.
                    mOnGroupListListener.onClick(position,data.get(position).getGroupid());
                }
            }
        });

    }
}
