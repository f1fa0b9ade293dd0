/*
 * Shows a numbered list of device messages. Each row gives the message's number, its occurrence
 * time, a status label chosen from the message type, and its text. Rows use the ViewHolder
 * pattern. The number view's original colors are stored at inflate time so that a recycled row can
 * go back to them after an earlier row recolored it. setDate swaps in a new list without
 * refreshing the view.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.bean.ErrorBean;
import com.brivitra.app.utils.Utils;

import java.util.List;

public class WarningAdapter extends BaseAdapter {

    private List<ErrorBean.DataBean> data;
    private Context context;
    private LayoutInflater inflater;

    public WarningAdapter(Context context, List<ErrorBean.DataBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // The holder is either created with a newly inflated row or fetched from the recycled
        // row's tag.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_warning, null);

            viewHolder.number = (TextView) convertView.findViewById(R.id.number);
            viewHolder.number2 = (TextView) convertView.findViewById(R.id.number2);
            // The layout's default colors are kept here because types 2 and 3 overwrite the text
            // color. Without restoring them, a recycled row of another type would keep red or
            // warning coloring.
            viewHolder.number2Colors = viewHolder.number2.getTextColors();
            viewHolder.date = (TextView) convertView.findViewById(R.id.date);
            viewHolder.state = (TextView) convertView.findViewById(R.id.state);
            viewHolder.mgm = (TextView) convertView.findViewById(R.id.mgm);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the data.size() > 0 check guards the binding. The row index is still assumed to be
        // within the list.
        if (data.size() > 0) {
            // The display number is 1-based and followed by the enumeration comma, so i = 0 shows
            // "1、".
            viewHolder.number.setText((i + 1) + "、");
            viewHolder.number2.setText(data.get(i).getIsno());
            viewHolder.date.setText(data.get(i).getOccdt());

            // Type 2 shows as a warning and 3 as an error; any other type gets the literal label
            // "Code1". Types 2 and 3 set the number color; other types keep the layout's color.
            if (data.get(i).getMsgtype() == 2) {
                viewHolder.state.setText(Utils.getString(R.string.warning4));
                viewHolder.number2.setTextColor(Utils.getColor(R.color.status_2));
            } else if(data.get(i).getMsgtype()==3){
                viewHolder.state.setText(Utils.getString(R.string.error));
                viewHolder.number2.setTextColor(Utils.getColor(R.color.red));
            }else {
                viewHolder.state.setText("Code1");
                viewHolder.number2.setTextColor(viewHolder.number2Colors);
            }
            viewHolder.mgm.setText(data.get(i).getContext());
        }
        return convertView;
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setDate(List<ErrorBean.DataBean> data) {
        this.data = data;
    }

    class ViewHolder {

        TextView number;
        TextView date;
        TextView state;
        TextView mgm;
        TextView number2;
        ColorStateList number2Colors;
    }


}
