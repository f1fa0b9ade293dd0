/*
 * Binds station search results into rows showing the inval value with its unit, two energy
 * figures, current power, the name and a status label with matching color and icon. Row taps go to
 * an optional ListOnClickListener registered with setListOnClickListener. Each bind reads one
 * ListBean from the inherited data list and formats energy and power through ElectricPowerFormat.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.StationInfoBean;
import com.brivitra.app.inter.ListOnClickListener;
import com.brivitra.app.utils.ElectricPowerFormat;
import com.brivitra.app.utils.Utils;

/**
 * 搜索结果
 */
public class SearchResultAdapter extends BaseRecyclerViewAdapter<StationInfoBean.DataBean.ListBean> {

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private ListOnClickListener mListOnClickListener;

    public SearchResultAdapter(Context context) {
        super(context);
    }

    public void setListOnClickListener(ListOnClickListener listOnClickListener) {
        this.mListOnClickListener = listOnClickListener;
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_pw_list_result, parent, false);
    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, final int position) {

        TextView tvStationStatus = holder.getTextView(R.id.tvStationStatus);
        ImageView imageView = holder.getImageView(R.id.ivStatusImg);

        // Value and unit are joined with no separator.
        holder.getTextView(R.id.textView9).setText(data.get(position).getInval() + data.get(position).getInvalUnit());
        // The view with id tvEToday is filled from getEtotal, and textView11 below from getEtoday.
        holder.getTextView(R.id.tvEToday).setText(ElectricPowerFormat.toFormatKWH(data.get(position).getEtotal()));
        holder.getTextView(R.id.textView11).setText(ElectricPowerFormat.toFormatKWH(data.get(position).getEtoday()));
        holder.getTextView(R.id.tvCurrentPower).setText(ElectricPowerFormat.toFormatPower(data.get(position).getPower()));
        holder.getTextView(R.id.tvStationName).setText(data.get(position).getName());

        String status = data.get(position).getStatus();

        // Codes "1" to "4" each pick a label, a color and an icon. Any other value leaves whatever
        // the recycled view last showed. A null status throws NullPointerException, because
        // switching on a String calls its hashCode.
        switch (status) {
            case "1":
                tvStationStatus.setText(Utils.getString(R.string.station_online));
                tvStationStatus.setTextColor(Utils.getColor(R.color.status_1));
                imageView.setImageDrawable(Utils.getDrawalbe(R.drawable.station_online));
                break;
            case "2":
                tvStationStatus.setText(Utils.getString(R.string.alarm));
                tvStationStatus.setTextColor(Utils.getColor(R.color.status_2));
                imageView.setImageDrawable(Utils.getDrawalbe(R.drawable.caveat));
                break;
            case "3":
                tvStationStatus.setText(Utils.getString(R.string.error_1));
                tvStationStatus.setTextColor(Utils.getColor(R.color.status_3));
                imageView.setImageDrawable(Utils.getDrawalbe(R.drawable.error));
                break;
            case "4":
                tvStationStatus.setText(Utils.getString(R.string.offline));
                tvStationStatus.setTextColor(Utils.getColor(R.color.status_4));
                imageView.setImageDrawable(Utils.getDrawalbe(R.drawable.offline));
                break;
        }

        // The listener gets the position captured when this row was last bound, not a lookup made
        // at tap time.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListOnClickListener != null) {
                    mListOnClickListener.onClick(v, position);
                }
            }
        });
        // GONE removes the edit icon from the layout entirely, so in these result rows it is never
        // shown and takes no space.
        holder.getImageView(R.id.ivEditStationName).setVisibility(View.GONE);

    }
}
