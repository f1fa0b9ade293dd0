/*
 * Binds group beans to filter chips that show the group name and report taps by position to an
 * optional OnItemClickListener. Chips whose bean is flagged noMore are highlighted. The others
 * revert to a default style held in a tag on the text view.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.GroupListBean;
import com.brivitra.app.inter.OnItemClickListener;
import com.brivitra.app.utils.Utils;

public class FilterGroupListAdapter extends BaseRecyclerViewAdapter<GroupListBean.DataBean.ListBean> {
    private OnItemClickListener mOnItemClickListenerl;

    public void setOnItemClickListenerl(OnItemClickListener mOnItemClickListenerl) {
        this.mOnItemClickListenerl = mOnItemClickListenerl;
    }

    public FilterGroupListAdapter(Context context) {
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
        TextView textView = baseViewHolder.getTextView(R.id.tvFilter);
        textView.setText(this.data.get(position).getName());
        // Items flagged noMore get white text on shape_filter_select. Other items get the row's
        // original style, captured on its first bind.
        Object[] defaults = (Object[]) textView.getTag(R.id.tvFilter);
        // The tag key is the view id R.id.tvFilter, and the array holds the text colors at index 0
        // and the background at index 1. It is created only once per view, before any highlight is
        // applied in that bind, so a highlighted style is never stored as the default.
        if (defaults == null) {
            defaults = new Object[]{textView.getTextColors(), textView.getBackground()};
            textView.setTag(R.id.tvFilter, defaults);
        }
        if (this.data.get(position).isNoMore()) {
            textView.setTextColor(Utils.getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.shape_filter_select);
        } else {
            // Restoring from the tag undoes a highlight left by a noMore row that used this view
            // earlier.
            textView.setTextColor((ColorStateList) defaults[0]);
            textView.setBackground((Drawable) defaults[1]);
        }
    }
}
