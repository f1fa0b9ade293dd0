/*
 * Fills a grid with the names of a list of beans, lets the user highlight one of them, and reports
 * the tapped bean through a callback. Every row view it hands out is recorded in the shared
 * girdLlList. A tap can then reset the look of all recorded views before highlighting the tapped
 * one. The highlight lives only in the views, not in the beans, so rebinding does not restore it.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.bean.Angui;

import java.util.List;

public class AnGuiGirdAdapter extends BaseAdapter {

    Context mContext;
    List<Angui.AnguiBean> girdList;
    /**
     * Shared with the caller; collects every view this adapter has returned, without duplicates.
     */
    List<View> girdLlList;

    private SelectCallBack callBack;

    public AnGuiGirdAdapter(List<Angui.AnguiBean> girdList,List<View> girdLlList, Context mContext,SelectCallBack callBack) {
        this.girdList = girdList;
        this.mContext = mContext;
        this.girdLlList=girdLlList;
        this.callBack=callBack;
    }

    @Override
    public int getCount() {
        return girdList.size();
    }

    @Override
    public Object getItem(int i) {
        return girdList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        int position=i;
        // Recycled views are reused and reset to the unselected look; each view is tracked
        // in girdLlList only once.
        View item = view;
        if (item == null) {
            item = ((LayoutInflater)mContext.getSystemService("layout_inflater")).inflate(R.layout.item_angui_girdview_list, viewGroup, false);
        } else {
            item.findViewById(R.id.rl_girdview).setBackgroundResource(R.drawable.shape_angui_layout);
            ((TextView)item.findViewById(R.id.tv_gird_name)).setTextColor(Color.parseColor("#888888"));
            item.findViewById(R.id.iv_gird_active).setVisibility(View.INVISIBLE);
        }
        if (!girdLlList.contains(item)) {
            girdLlList.add(item);
        }
        RelativeLayout rl_girdview=item.findViewById(R.id.rl_girdview);
        TextView tx_gridname = item.findViewById(R.id.tv_gird_name);
        ImageView imm_select=item.findViewById(R.id.iv_gird_active);

        // The listener is set again on each bind, so a recycled view always reports the bean for
        // its current position.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets every recorded view, including ones no longer on screen, before the
                // tapped one is highlighted.
                for(View item :girdLlList ){
                    item.findViewById(R.id.rl_girdview).setBackgroundResource(R.drawable.shape_angui_layout);
                    ((TextView)item.findViewById(R.id.tv_gird_name)).setTextColor(Color.parseColor("#888888"));
                    item.findViewById(R.id.iv_gird_active).setVisibility(View.INVISIBLE);
                }
                view.findViewById(R.id.rl_girdview).setBackgroundResource(R.drawable.shape_angui_select_layout);
                ((TextView)view.findViewById(R.id.tv_gird_name)).setTextColor(Color.parseColor("#4F7DEA"));
                view.findViewById(R.id.iv_gird_active).setVisibility(View.VISIBLE);
                callBack.onSelect(girdList.get(position));

            }
        });

        tx_gridname.setText(girdList.get(position).getName());
        return item;

    }

    /**
     * Implemented by the owner to receive the bean whose cell was tapped.
     */
    interface SelectCallBack{
        void onSelect(Angui.AnguiBean angui);
    }


}
