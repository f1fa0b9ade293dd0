/*
 * Lists station groups with a swipe-style delete. Tapping a row's delete icon opens its
 * SwipeLayout and calls onOpen. Tapping the delete text then closes the layout and passes the
 * position and group id to onDelete. While no OnGroupListListener is set, neither tap does
 * anything, not even opening the layout.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.GroupListBean;
import com.brivitra.app.customview.SwipeLayout;

/**
 * 电站分组
 */
public class StationGroupAdapter extends BaseRecyclerViewAdapter<GroupListBean.DataBean.ListBean> {

    private OnGroupListListener mOnGroupListListener;

    public void setOnGroupListListener(OnGroupListListener onGroupListListener) {
        this.mOnGroupListListener = onGroupListListener;
    }

    /**
     * Host callbacks: onOpen when a row's delete action is revealed, onDelete with the row index
     * and group id when it is tapped.
     */
    public interface OnGroupListListener {
        void onDelete(int position, String groupid);

        void onOpen();
    }

    public StationGroupAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_group_name, parent, false);
    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, final int position) {
        holder.getTextView(R.id.tvGroupName).setText(data.get(position).getName());

        // The layout's root must be a SwipeLayout, otherwise this cast throws ClassCastException.
        final SwipeLayout swipeLayout = (SwipeLayout) holder.getItemView();

        swipeLayout.setLockMove(true);

        holder.getImageView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGroupListListener != null) {
                    swipeLayout.open();
                    mOnGroupListListener.onOpen();
                }
            }
        });

        holder.getTextView(R.id.tvDeleteGroup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGroupListListener != null) {
                    swipeLayout.close();
                    // The layout closes before the callback runs. The position is the one captured
                    // at bind time, and the group id is read from data when tapped.
                    mOnGroupListListener.onDelete(position, data.get(position).getGroupid());
                }
            }
        });
    }
}
