/*
 * Binds inverter beans to numbered rows showing each bean's isn and ModBus address. Row taps go to
 * the constructor's click listener with the bean itself as the tag.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.InvInfoBean;

public class InvListAdapter extends BaseRecyclerViewAdapter<InvInfoBean.InvBean> {

    public InvListAdapter(Context context, View.OnClickListener onClickListener) {
        super(context,onClickListener);

    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_control2, parent, false);
    }


    @Override
    protected int getInnerType(int i) {
        return 0;
    }

    @Override
    protected void bandViewHolder(BaseViewHolder baseViewHolder, int position) {
        baseViewHolder.getTextView(R.id.number).setText((position + 1) + "、");
        // Position 0 with isn X and address 3 reads "1、" and "X(ModBus:3)".
        baseViewHolder.getTextView(R.id.number2).setText(data.get(position).getIsn() + "(ModBus:" + data.get(position).getAdd() + ")");
        RelativeLayout ll_main = baseViewHolder.getRelativeLayout(R.id.ll_main);
        // The tag is the bean, so the listener gets the item without looking up a position.
        ll_main.setTag(data.get(position));
        ll_main.setOnClickListener(listener);
    }
}
