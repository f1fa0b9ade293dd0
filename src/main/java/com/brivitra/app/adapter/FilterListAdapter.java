/*
 * Binds plain strings to filter chips, one per string, and reports taps by position to an optional
 * OnItemClickListener. It inflates the same item_filter_list layout as FilterGroupListAdapter but
 * applies no highlight.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.inter.OnItemClickListener;

public class FilterListAdapter extends BaseRecyclerViewAdapter<String> {
    private OnItemClickListener mOnItemClickListenerl;

    /**
     * The listener is read when a chip is tapped, so it can be set after the chips are bound;
     * until then taps do nothing.
     */
    public void setOnItemClickListenerl(OnItemClickListener mOnItemClickListenerl) {
        this.mOnItemClickListenerl = mOnItemClickListenerl;
    }

    public FilterListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_filter_list, parent, false);
    }

    @Override
    protected int getInnerType(int viewType) {
        return 0;
    }

    @Override
    protected void bandViewHolder(BaseViewHolder baseViewHolder, int position) {
        baseViewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListenerl != null) {
                    mOnItemClickListenerl.onItemClick(view, position);
                }
            }
        });
        baseViewHolder.getTextView(R.id.tvFilter).setText(this.data.get(position));
    }
}
