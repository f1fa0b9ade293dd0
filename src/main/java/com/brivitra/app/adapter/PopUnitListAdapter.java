/*
 * Fills a list with one text row per CurrencyBean list entry, showing that entry's getContext
 * text. Each getView call inflates a new row rather than reusing convertView. A tap on the row
 * calls the ListOnClickListener with the row's TextView and position.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.bean.CurrencyBean;
import com.brivitra.app.inter.ListOnClickListener;

import java.util.List;

public class PopUnitListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CurrencyBean.DataBean.ListBean> menuItem;
    private int itemHeight = 0;
    private ListOnClickListener mOnClickListener;

    public PopUnitListAdapter(Context context) {
        this.context=context;
        this.inflater=LayoutInflater.from(context);
    }
    /**
     * Keeps the reference without copying it or refreshing the view. Until it is set, getCount
     * reports 0, so getView is never asked for a row.
     */
    public void setMenuItem(List<CurrencyBean.DataBean.ListBean> menuItem){
        this.menuItem=menuItem;
    }
    public void setOnClickListener(ListOnClickListener listener) {
        mOnClickListener = listener;
    }
    @Override
    public int getCount() {
        return menuItem== null ? 0 : menuItem.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed here. Taps reach the data only through the position given to
        // the click listener.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_unit,null);
        final TextView textView = (TextView) view.findViewById(R.id.tv_unit);
        textView.setText(menuItem.get(position).getContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mOnClickListener) {
                    // Passes the TextView, not the whole row, so the receiver can read the shown
                    // text directly.
                    mOnClickListener.onClick(textView,position);
                }
            }
        });
        return view;
    }



}
