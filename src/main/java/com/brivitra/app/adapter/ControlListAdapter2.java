/*
 * Lists entries as numbered rows, each showing a 1-based index, a separator and the entry's isn
 * value. Row views are reused through a holder stored in the view tag, so findViewById runs only
 * when a row is first inflated.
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

public class ControlListAdapter2 extends BaseAdapter {
    private Context context;

    private LayoutInflater inflater;

    public ControlListAdapter2(Context context, List<InvInfoBean.InvBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * May be null, in which case the list shows no rows.
     */
    private List<InvInfoBean.InvBean> data;


    @Override
    public int getCount() {
        if (data != null) {
            return data.size();
        }

        return 0;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_control2, null);
            holder.number = (TextView) convertView.findViewById(R.id.number);
            holder.number2 = (TextView) convertView.findViewById(R.id.number2);
            holder.ll_main = (RelativeLayout) convertView.findViewById(R.id.ll_main);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set in the branch above.
            holder = (ViewHolder) convertView.getTag();
        }
        if (data.size()>0){
            // Example: the first entry, at position 0, is numbered "1".
            holder.number.setText(String.valueOf(position+ 1)+"、");
            holder.number2.setText(data.get(position).getIsn());

        }
        return convertView;
    }

    /**
     * Only swaps the list; the caller must call notifyDataSetChanged for the rows to redraw.
     */
    public void setDate(List<InvInfoBean.InvBean> data) {
        this.data = data;
    }

    class ViewHolder {
        TextView  number;
        TextView  number2;
        RelativeLayout ll_main;


    }
}
