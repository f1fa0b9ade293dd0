/*
 * Numbers PmuInfoBean rows in a RecyclerView and shows each one's psn with its IP address. Each
 * row with a bean carries it as the tag of its main layout and shares the click listener passed to
 * the constructor. That listener reads the bean from the clicked view's tag.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.PmuInfoBean;

public class PmuListAdapter extends BaseRecyclerViewAdapter<PmuInfoBean> {


    public PmuListAdapter(Context context, View.OnClickListener clickListener) {
        super(context, clickListener);
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_control, parent, false);
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, int position) {
        // Numbering starts at 1 and is shown even for a null entry: position 0 prints "1、".
        holder.getTextView(R.id.number).setText(String.valueOf(position + 1) + "、");
        // A null entry gets blank text, and its tag and listener are cleared so a recycled row
        // cannot report the bean it showed before.
        if (data.get(position)==null){
            holder.getTextView(R.id.number2).setText("");
            RelativeLayout emptyLayout = holder.getRelativeLayout(R.id.ll_main);
            emptyLayout.setTag(null);
            emptyLayout.setOnClickListener(null);
            return;
        }
        String ip = " IP:" + data.get(position).getIpAddr().replace("http://", "");
        holder.getTextView(R.id.number2).setText(data.get(position).getPsn() + "  " + ip);
        RelativeLayout mainLayout = holder.getRelativeLayout(R.id.ll_main);
        mainLayout.setTag(data.get(position));
        mainLayout.setOnClickListener(listener);
    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }
}
