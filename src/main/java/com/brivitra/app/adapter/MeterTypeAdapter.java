/*
 * Shows a single-choice list of CommonSelectBean rows in a RecyclerView, with a selected or
 * unselected icon beside each item's text. Tapping a row marks its bean as the only selected one,
 * stores its index in select and refreshes the list so every icon is redrawn. Callers read the
 * chosen index back through getSelect.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.CommonSelectBean;
import com.brivitra.app.utils.Utils;

public class MeterTypeAdapter extends BaseRecyclerViewAdapter<CommonSelectBean> {
    /**
     * Index of the last tapped row. It stays 0 until the first tap, so getSelect returns 0 even
     * when nothing has been chosen.
     */
    private int select;

    public MeterTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_meter_type_layout, parent, false);
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, final int position) {
        CommonSelectBean bean = data.get(position);
        LinearLayout linearLayout = holder.getLinearLayout(R.id.meter_type);
        ImageView ivSelect =  holder.getImageView(R.id.iv_select);
        TextView tv_type = holder.getTextView(R.id.tv_type);
        if (bean.isSelect()) {
            ivSelect.setImageDrawable(Utils.getDrawalbe(R.mipmap.choose_selected));
        }else {
            ivSelect.setImageDrawable(Utils.getDrawalbe(R.mipmap.meter_unselect));
        }
        tv_type.setText(bean.getItem());
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every other bean's flag so at most one stays selected. For example,
                // tapping row 2 of 4 leaves only bean 2 true and beans 0, 1 and 3 false.
                for (int i = 0; i < data.size(); i++) {
                    if(i == position){
                        select = i ;
                        data.get(i).setSelect(true);
                    }else {
                        data.get(i).setSelect(false);
                    }
                    notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected int getInnerType(int viewType) {
        return 0;
    }
    public int getSelect(){
        return select;
    }
}
