/*
 * Binds weekly report entries into two-column rows, the received date on the left and that day's
 * total energy, formatted by ElectricPowerFormat, on the right. The base adapter supplies the data
 * list and the inflater.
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
import com.brivitra.app.utils.ElectricPowerFormat;

public class WeekReportAdapter1 extends BaseRecyclerViewAdapter<WeekReportBean.DataBean.WeekTodayBean> {

    public WeekReportAdapter1(Context context) {
        super(context);
    }

    /**
     * Returns 0 for every position, so all rows share one view type and one layout.
     */
    @Override
    protected int getInnerType(int position) {
        return 0;
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.listview_weekreport, parent, false);
    }

    /**
     * The value text is the String.valueOf form of ElectricPowerFormat.toFormatKWH applied to
     * e_total.
     */
    @Override
    protected void bandViewHolder(BaseViewHolder holder, int position) {
        final WeekReportBean.DataBean.WeekTodayBean model = data.get(position);
        TextView name = holder.getTextView(R.id.name);
        TextView value = holder.getTextView(R.id.value);
        name.setText(model.getRecvdate());
        value.setText(String.valueOf(ElectricPowerFormat.toFormatKWH(model.getE_total())));
    }
}
