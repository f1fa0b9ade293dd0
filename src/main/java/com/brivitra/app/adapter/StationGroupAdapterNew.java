/*
 * Lists station groups; each row has a delete area and a button that opens the group. Both report
 * to an optional OnGroupListListener, with the group id read from the inherited data list when
 * tapped. The delete icon is hidden on the last row.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.GroupListBean;

/**
 * 电站分组
 */
public class StationGroupAdapterNew extends BaseRecyclerViewAdapter<GroupListBean.DataBean.ListBean> {

    private OnGroupListListener mOnGroupListListener;

    public void setOnGroupListListener(OnGroupListListener onGroupListListener) {
        this.mOnGroupListListener = onGroupListListener;
    }

    /**
     * onDelete gets only the group id; onOpen gets the id and the display name.
     */
    public interface OnGroupListListener {
        void onDelete(String groupid);

        void onOpen(String groupid, String name);
    }

    public StationGroupAdapterNew(Context context) {
        super(context);
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_group_name_new, parent, false);
    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, final int position) {
        holder.getTextView(R.id.tvGroupName).setText(data.get(position).getName());

        ImageView ivDelete = holder.getImageView(R.id.ivDelete);


        // The last row hides ivDelete, and INVISIBLE keeps its space so that row lines up with the
        // rest. With 3 items, position 2 gives 2 + 1 == 3 and is hidden, while positions 0 and 1
        // show the icon.
        if (getItemCount() == position + 1) {
            ivDelete.setVisibility(View.INVISIBLE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
        }

        // Taps on line1, not on ivDelete itself, trigger onDelete. The id is looked up in data at
        // click time using the bound position.
        holder.getView(R.id.line1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGroupListListener != null) {
                    mOnGroupListListener.onDelete(data.get(position).getGroupid());
                }
            }
        });

        // Passes both the id and the name of this row's group.
        holder.getImageView(R.id.iv_to_plants).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGroupListListener != null) {
                    mOnGroupListListener.onOpen(data.get(position).getGroupid(), data.get(position).getName());
                }
            }
        });

    }
}
