/*
 * Binds selectable items to factory chips that show the item's text and use a gradient background
 * when selected. The click listener passed in goes to the base adapter; this class binds no click
 * handling itself.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.CommonSelectBean;
import com.brivitra.app.utils.Utils;

public class MeterFactoryAdapter extends BaseRecyclerViewAdapter<CommonSelectBean> {

    public MeterFactoryAdapter(Context context, View.OnClickListener onClickListener) {
        super(context,onClickListener);

    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_meter_factory_layout,parent,false);
    }

    @Override
    protected void bandViewHolder(BaseViewHolder baseViewHolder, int position) {
        CommonSelectBean commonSelectBean = this.data.get(position);
        TextView textView = baseViewHolder.getTextView(R.id.tv_factory);
        // Both branches set the background, so a recycled chip never keeps the selected gradient
        // of an earlier row.
        if (commonSelectBean.isSelect()){
            textView.setBackground(Utils.getDrawalbe(R.drawable.gradient_r5));
        }else {
            textView.setBackground(Utils.getDrawalbe(R.drawable.shape_121626_r5));
        }

        textView.setText(commonSelectBean.getItem());
    }

    @Override
    protected int getInnerType(int i) {
        return 0;
    }
}
