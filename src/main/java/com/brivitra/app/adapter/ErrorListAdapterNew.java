/*
 * Binds error and warning records to numbered rows showing the record's isno, occurrence time,
 * type label and message text. Row taps go to an optional ListOnClickListener with the row
 * position. The listener is looked up at click time, so it may be set before or after data is
 * shown.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.ErrorBean;
import com.brivitra.app.inter.ListOnClickListener;
import com.brivitra.app.utils.Utils;

public class ErrorListAdapterNew extends BaseRecyclerViewAdapter<ErrorBean.DataBean> {
    private ListOnClickListener mListOnClickListener;

    public ErrorListAdapterNew(Context context) {
        super(context);
    }

    public void setListOnClickListener(ListOnClickListener listOnClickListener) {
        this.mListOnClickListener = listOnClickListener;
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_error_detail_new, parent, false);
    }

    @Override
    protected int getInnerType(int i) {
        return 0;
    }

    @Override
    protected void bandViewHolder(BaseViewHolder baseViewHolder, int position) {
        // Numbers are 1-based with a trailing 、, so position 0 reads "1、".
        baseViewHolder.getTextView(R.id.number).setText((position + 1) + "、");
        baseViewHolder.getTextView(R.id.number2).setText(data.get(position).getIsno());
        baseViewHolder.getTextView(R.id.date).setText(data.get(position).getOccdt());
        // Message type 2 is labeled warning4 with the status_2 color; every other type is labeled
        // error with end_color. Both branches set the color, so recycled rows do not keep the old
        // one.
        if (data.get(position).getMsgtype() == 2) {
            baseViewHolder.getTextView(R.id.state).setText(Utils.getString(R.string.warning4));
            baseViewHolder.getTextView(R.id.number2).setTextColor(Utils.getColor(R.color.status_2));
        } else {
            baseViewHolder.getTextView(R.id.state).setText(Utils.getString(R.string.error));
            baseViewHolder.getTextView(R.id.number2).setTextColor(Utils.getColor(R.color.end_color));
        }
        baseViewHolder.getTextView(R.id.mgm).setText(data.get(position).getContext());
        baseViewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListOnClickListener != null) {
                    // Passes the position captured at bind time.
                    mListOnClickListener.onClick(view, position);
                }
            }
        });
    }
}
