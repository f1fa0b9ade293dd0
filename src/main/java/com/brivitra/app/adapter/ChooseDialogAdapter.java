/*
 * Shows a list of choices that can each be toggled on or off, drawing a selected or empty marker
 * from each bean's flag. After every toggle it redraws the whole list. It then passes the tapped
 * row to the listener from the second constructor, with the row's tag saying whether every item is
 * now selected.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.ChooseBean;
import com.brivitra.app.utils.Utils;

public class ChooseDialogAdapter extends BaseRecyclerViewAdapter<ChooseBean> {

    public ChooseDialogAdapter(Context context) {
        super(context);
    }

    public ChooseDialogAdapter(Context context, View.OnClickListener listener) {
        super(context, listener);
    }


    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        View itemView= mInflater.inflate(R.layout.choose_item_layout,parent, false);
        return itemView;
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, int position) {
        ChooseBean choose=data.get(position);
        holder.getTextView(R.id.tv_item).setText(choose.getItem());
        if(choose.isSelect()){
            holder.getImageView(R.id.iv_select).setImageDrawable(Utils.getDrawalbe(R.mipmap.choose_selected));
        }else {
            holder.getImageView(R.id.iv_select).setImageDrawable(Utils.getDrawalbe(R.mipmap.select_null));
        }


        LinearLayout content=(LinearLayout) holder.findViewById(R.id.content);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is kept on the bean, so the state survives rebinding and the redraw
                // picks it up.
                choose.setSelect(!choose.isSelect());
                notifyDataSetChanged();
                // Stops at the first unselected item. Example: with three items and two selected,
                // selecting the third makes this true, and clearing any one makes it false.
                boolean isAll=true;
                for(ChooseBean bean:data){
                    if(!bean.isSelect()){
                        isAll=false;
                        break;
                    }
                }
                // the tag tells the listener whether every item is now selected
                content.setTag(isAll);
                listener.onClick(content);
            }
        });
    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }
}
