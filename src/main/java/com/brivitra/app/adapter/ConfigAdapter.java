/*
 * Draws a grid of configuration options, each drawn selected or plain from its flag, and makes one
 * option the single choice across the whole country list. A tap first asks the owning country
 * adapter to clear every selection. It then flags the tapped option and stores it as the owner's
 * configItem.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.Angui;
import com.brivitra.app.bean.CommonSelectBean;

import java.util.List;

public class ConfigAdapter extends BaseRecyclerViewAdapter<CommonSelectBean> {


    private AnGuiListAdapter adapter;
    private List<Angui> anguiList;

    public ConfigAdapter(Context context) {
        super(context);
    }

    /**
     * Taps need this constructor, because the click handler calls into the owning adapter; the
     * one-argument constructor leaves that adapter unset.
     */
    public ConfigAdapter(Context context, AnGuiListAdapter adapter, List<Angui> anguiList) {
        super(context);
        this.adapter=adapter;
        this.anguiList=anguiList;
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        View itemView= mInflater.inflate(R.layout.item_angui_girdview_list,parent, false);
        return itemView;
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, int position) {
        CommonSelectBean item=data.get(position);

        RelativeLayout rl_girdview=holder.getRelativeLayout(R.id.rl_girdview);
        TextView tx_gridname =holder.getTextView(R.id.tv_gird_name);
        ImageView imm_select=holder.getImageView(R.id.iv_gird_active);

        if(item.isSelect()){
            rl_girdview.setBackgroundResource(R.drawable.shape_angui_select_layout);
            tx_gridname.setTextColor(Color.parseColor("#4F7DEA"));
            imm_select.setVisibility(View.VISIBLE);
        }else {
            rl_girdview.setBackgroundResource(R.drawable.shape_angui_layout);
            tx_gridname.setTextColor(Color.parseColor("#888888"));
            imm_select.setVisibility(View.INVISIBLE);
        }

        tx_gridname.setText(item.getItem());

        rl_girdview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Must run first, because clearConfig also nulls configItem and any chosen code;
                // running it later would erase the new choice. As a result, a chosen option and a
                // chosen code are never both set after this tap.
                adapter.clearConfig();

                // Uses the position captured at bind time, and explicitly unflags every other
                // option in this grid.
                for(int i=0;i<data.size();i++){
                    if(i==position){
                        data.get(i).setSelect(true);
                        adapter.configItem=item;
                    }else{
                        data.get(i).setSelect(false);
                    }
                    notifyDataSetChanged();

                }

            }
        });

    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }
}
