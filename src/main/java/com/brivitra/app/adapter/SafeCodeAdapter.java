/*
 * Shows one group of selectable options as grid cells and keeps a single selection across every
 * group the AnGuiListAdapter shows. Each cell's look comes only from its bean's select flag. A
 * click rewrites the flags of all beans in all groups and stores the chosen bean in the outer
 * adapter's selectItem. It then asks the outer adapter, not this one, to redraw.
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

import java.util.List;

public class SafeCodeAdapter extends BaseRecyclerViewAdapter<Angui.AnguiBean> {


    /**
     * Every group known to the outer adapter; the click handler walks all of them so exactly one
     * bean ends up selected.
     */
    private List<Angui> anguiList;
    private AnGuiListAdapter adapter;

    public SafeCodeAdapter(Context context, AnGuiListAdapter adapter, List<Angui> anguiList, List<Angui.AnguiBean> data) {
        super(context);
        this.adapter = adapter;
        this.anguiList = anguiList;
        this.data = data;
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_angui_girdview_list, parent, false);
    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }

    @Override
    protected void bandViewHolder(final BaseViewHolder holder, final int position) {

        final Angui.AnguiBean item = data.get(position);
        RelativeLayout rlGird = holder.getRelativeLayout(R.id.rl_girdview);
        TextView tvGirdName = holder.getTextView(R.id.tv_gird_name);
        ImageView ivImage = holder.getImageView(R.id.iv_gird_active);

        tvGirdName.setText(item.getName());

        // Both branches set the frame, text color and check icon, so a recycled cell never keeps
        // the previous item's look.
        if (item.isSelect()) {
            rlGird.setBackgroundResource(R.drawable.shape_angui_select_layout);
            tvGirdName.setTextColor(Color.parseColor("#4F7DEA"));
            ivImage.setVisibility(View.VISIBLE);
        } else {
            rlGird.setBackgroundResource(R.drawable.shape_angui_layout);
            tvGirdName.setTextColor(Color.parseColor("#888888"));
            ivImage.setVisibility(View.INVISIBLE);
        }


        rlGird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.clearConfig();

                for (Angui angui : anguiList) {
                    for (Angui.AnguiBean bean : angui.getAnguiBeanList()) {
                        // Identity comparison: only the object bound to this cell is selected,
                        // even if another bean has equal fields. For example, clicking the second
                        // bean of the first group sets it true and every other bean in every group
                        // false.
                        if (bean == item) {
                            bean.setSelect(true);
                            //选择标准
                            adapter.selectItem = bean;
                        } else {
                            bean.setSelect(false);
                        }
                    }
                }

                // The flags of beans in other groups change too, so the outer adapter is the one
                // refreshed.
                adapter.notifyDataSetChanged();

            }
        });
    }


}
