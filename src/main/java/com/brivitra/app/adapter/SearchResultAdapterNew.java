/*
 * Binds station search results into rows with a remote icon, two energy figures, current power,
 * the name and a colored status dot. Row taps go to an optional ListOnClickListener. Each bind
 * reads one ListBean from the inherited data list, loads its icon URL through Glide and recolors
 * the dot's shape background by status code.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
import com.bumptech.glide.Glide;

/**
 * 搜索结果
 */
public class SearchResultAdapterNew extends BaseRecyclerViewAdapter<StationInfoBean.DataBean.ListBean> {

    private ListOnClickListener mListOnClickListener;

    public SearchResultAdapterNew(Context context) {
        super(context);
    }

    public void setListOnClickListener(ListOnClickListener listOnClickListener) {
        this.mListOnClickListener = listOnClickListener;
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_power_list_child_new, parent, false);
    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, final int position) {

        TextView tvStationStatus = holder.getTextView(R.id.tv_status_round);
        // The status view's background must be a GradientDrawable, or this cast throws
        // ClassCastException; its fill color is this row's only status indicator.
        GradientDrawable myGrad = (GradientDrawable) tvStationStatus.getBackground();
        ImageView iv_photo = holder.getImageView(R.id.ivStationImg);
        // Glide loads the icon URL asynchronously into the image view, bound to mContext.
        Glide.with(mContext)
                .load(data.get(position).getIconURL())
                .into(iv_photo);

        // The view with id tvEToday is filled from getEtotal, and textView11 below from getEtoday.
        holder.getTextView(R.id.tvEToday).setText(ElectricPowerFormat.toFormatKWH(data.get(position).getEtotal()));
        holder.getTextView(R.id.textView11).setText(ElectricPowerFormat.toFormatKWH(data.get(position).getEtoday()));
        holder.getTextView(R.id.tvCurrentPower).setText(ElectricPowerFormat.toFormatPower(data.get(position).getPower()));
        holder.getTextView(R.id.tvStationName).setText(data.get(position).getName());

        String status = data.get(position).getStatus();

        // Only codes "1" to "4" recolor the dot, and other values keep its current color. A null
        // status throws NullPointerException, because switching on a String calls its hashCode.
        switch (status) {
            case "1":
                myGrad.setColor(Utils.getColor(R.color.status_1));
                break;
            case "2":
                myGrad.setColor(Utils.getColor(R.color.status_2));
                break;
            case "3":
                myGrad.setColor(Utils.getColor(R.color.status_3));
                break;
            case "4":
                myGrad.setColor(Utils.getColor(R.color.status_4));
                break;
        }

        // Reports the position captured at bind time; taps are ignored while no listener is set.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListOnClickListener != null) {
                    mListOnClickListener.onClick(v, position);
                }
            }
        });

    }
}
