/*
 * Lists Wi-Fi networks from PmuWifiBean items, each row showing the network name and a signal icon
 * picked from the bean's wifiState string. Row taps go to the adapter's own OnClickListener
 * interface, which receives only the position. That listener is optional and checked at click
 * time.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.PmuWifiBean;
import com.brivitra.app.utils.Utils;

public class GuideNetAdapter extends BaseRecyclerViewAdapter<PmuWifiBean> {
    /**
     * Stays 0 in this class, so getInnerType returns 0 for argument 0 and the argument itself
     * otherwise, which is the argument in every case.
     */
    private int TYPE_HEADER = 0;
    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public GuideNetAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        // Every row, including position 0, uses item_wifi_list.
        return mInflater.inflate(R.layout.item_wifi_list, parent, false);
    }


    @Override
    protected int getInnerType(int viewType) {
        //positions为0的为头部view，不需要根据数据来获取type
        return viewType == 0 ? TYPE_HEADER : viewType;
    }

    @Override
    protected void bandViewHolder(BaseViewHolder baseViewHolder, int position) {
        String wifiState = data.get(position).getWifiState();
        String wifiName = data.get(position).getWifiName();
        baseViewHolder.getTextView(R.id.tvWifiName).setText(wifiName);
        // The receiver is the literal, so the check matches only when wifiState is "5". A null
        // wifiState matches none of the values.
        if ("5".equals(wifiState)){
            // 5 shows wifi_0, 3 shows wifi_1 and 1 shows wifi_2. Any other value clears the icon,
            // so a recycled row does not keep its previous image.
            baseViewHolder.getImageView(R.id.signal).setImageDrawable(Utils.getDrawalbe(R.drawable.wifi_0));
        }else if ("3".equals(wifiState)){
            baseViewHolder.getImageView(R.id.signal).setImageDrawable(Utils.getDrawalbe(R.drawable.wifi_1));
        }else if ("1".equals(wifiState)){
            baseViewHolder.getImageView(R.id.signal).setImageDrawable(Utils.getDrawalbe(R.drawable.wifi_2));
        }else {
            baseViewHolder.getImageView(R.id.signal).setImageDrawable(null);
        }
        baseViewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null){
                    // Reports the position captured when this row was bound.
                    mOnClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Callers receive only the row position, not the tapped view.
     */
    public interface OnClickListener{
        void onItemClick(int position);
    }
}
