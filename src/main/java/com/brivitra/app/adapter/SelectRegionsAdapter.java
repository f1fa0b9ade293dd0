/*
 * Shows SortModel entries by their text and reports row taps to an optional ListOnClickListener.
 * getPositionForSection finds the first entry whose sort letters start with a given character. It
 * scans the inherited data list in order.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.customview.sortrecyclerview.SortModel;
import com.brivitra.app.inter.ListOnClickListener;

public class SelectRegionsAdapter extends BaseRecyclerViewAdapter<SortModel> {

    private ListOnClickListener mOnClickListener;

    public SelectRegionsAdapter(Context context) {
        super(context);
    }

    public void setOnClickListener(ListOnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_ragions, parent, false);
    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v, position);
                }
            }
        });

        holder.getTextView(R.id.tv_region).setText(data.get(position).getContext());
    }

    /**
     * Linear scan returning the first index whose uppercased letters begin with the given
     * character code, or -1 when none do. Example: with letters "a" at index 0 and "cn" at index
     * 1, section 'C' (67) matches "CN" and returns 1. Each item's letters must be non-empty, since
     * charAt(0) on an empty string throws StringIndexOutOfBoundsException.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = data.get(i).getLetters().toUpperCase();
            char firstChar = sortStr.charAt(0);
            // The char is widened to int and compared by code value.
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
}
