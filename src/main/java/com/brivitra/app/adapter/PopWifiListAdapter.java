/*
 * Lists scanned Wi-Fi networks from a WifiListBean, showing each network's getSid name and a
 * signal icon picked from its getSrh value. Rows are inflated fresh on every getView call. A tap
 * calls the ListOnClickListener with the name TextView and position. getCount reports 0 until
 * setData supplies a bean.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.bean.WifiListBean;
import com.brivitra.app.inter.ListOnClickListener;
import com.brivitra.app.utils.Utils;

public class PopWifiListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private WifiListBean mWifiListBean;
    private int itemHeight = 0;
    private ListOnClickListener mOnClickListener;

    public PopWifiListAdapter(Context context) {
        this.context=context;
        this.inflater=LayoutInflater.from(context);
    }

    public void setData(WifiListBean wifiListBean){
        // Keeps the bean reference only. The caller must refresh the list after setting it.
        mWifiListBean=wifiListBean;
    }
    public void setOnClickListener(ListOnClickListener listener) {
        mOnClickListener = listener;
    }
    @Override
    public int getCount() {
        return mWifiListBean == null ? 0 : mWifiListBean.getWif().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_pop_wifi_list,null);
        final TextView textView = view.findViewById(R.id.tvWifiName);
        ImageView imageView = view.findViewById(R.id.ivXinHao);
        textView.setText(mWifiListBean.getWif().get(position).getSid());
        // getSrh is parsed as an int, so a non-numeric value throws NumberFormatException here.
        int srh = Integer.valueOf(mWifiListBean.getWif().get(position).getSrh());
        // The bands are: 4 to 5 gives wifi_0, 3 gives wifi_1, 1 to 2 gives wifi_2, and 0 or below
        // gives wifi_3. For example, srh 2 falls in the third band. A value above 5 matches no
        // band and sets no drawable here.
        if (srh > 3 && srh <= 5) {
            imageView.setImageDrawable(Utils.getDrawalbe(R.drawable.wifi_0));
        } else if (srh <= 3 && srh > 2) {
            imageView.setImageDrawable(Utils.getDrawalbe(R.drawable.wifi_1));
        } else if (srh <= 2 && srh > 0) {
            imageView.setImageDrawable(Utils.getDrawalbe(R.drawable.wifi_2));
        } else if (srh < 1) {
            imageView.setImageDrawable(Utils.getDrawalbe(R.drawable.wifi_3));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mOnClickListener) {
                    // Passes the name TextView and position, so the receiver can read the chosen
                    // network's name from the view.
                    mOnClickListener.onClick(textView,position);
                }
            }
        });
        return view;
    }



}
