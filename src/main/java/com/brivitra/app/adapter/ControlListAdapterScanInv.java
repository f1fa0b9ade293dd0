/*
 * Lists scanned inverters in a ListView-style adapter, one numbered row per bean showing its isn
 * and ModBus address. getView recycles rows and keeps each row's views in a ViewHolder stored as
 * the view's tag. setDate can replace the list, and getCount then follows the new list.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.bean.InvInfoBean;

import java.util.List;

/**
 * 逆变器显示列表
 **/
public class ControlListAdapterScanInv extends BaseAdapter {
    private LayoutInflater inflater;
    private List<InvInfoBean.InvBean> data;
    private Context context;

    public ControlListAdapterScanInv(Context context, List<InvInfoBean.InvBean> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the reference and does not tell the owning view, so notifyDataSetChanged must be
     * called afterwards for the rows to refresh.
     */
    public void setDate(List<InvInfoBean.InvBean> items) {
        this.data = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_control_scan_inv,
                    null);
            holder.number = (TextView) convertView.findViewById(R.id.number);
            holder.number2 = (TextView) convertView.findViewById(R.id.number2);
            holder.ll_main = (RelativeLayout) convertView.findViewById(R.id.ll_main);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Numbering is 1-based: position 0 with isn ABC and address 3 shows "1、" and
        // "ABC(ModBus:3)".
        if (data.size() > 0) {
            holder.number.setText(String.valueOf(position + 1) + "、");
            holder.number2.setText(data.get(position).getIsn() + "(ModBus:" + data.get(position).getAdd() + ")");
        }
        return convertView;
    }

    class ViewHolder {
        TextView number, number2;
        RelativeLayout ll_main;
    }
}
