/*
 * Binds weekly error entries into the same two-column row layout used by WeekReportAdapter1. It
 * shows the error code on the left and the value of getNo on the right, both converted with
 * String.valueOf.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.WeekReportBean;

public class WeekReportAdapter2 extends BaseRecyclerViewAdapter<WeekReportBean.DataBean.WeekErrorBean> {

    public WeekReportAdapter2(Context context) {
        super(context);
    }

    /**
     * Returns 0 for every position, so all rows use a single layout.
     */
    @Override
    protected int getInnerType(int position) {
        return 0;
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.listview_weekreport, parent, false);
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, int position) {
        final WeekReportBean.DataBean.WeekErrorBean model = data.get(position);
        TextView name = holder.getTextView(R.id.name);
        TextView value = holder.getTextView(R.id.value);
        name.setText(String.valueOf(model.getErrcode()));
        value.setText(String.valueOf(model.getNo()));
    }
}
