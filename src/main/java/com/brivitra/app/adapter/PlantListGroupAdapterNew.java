/*
 * Lists stations in a RecyclerView with each one's name, a round status marker tinted by its
 * status code, and a checkbox. Checking a box writes 1 into that station's pager field and
 * unchecking it writes 0, so the selection lives in the data beans rather than in the views. A tap
 * on the row itself is passed with its position to the ListOnClickListener, if one is set.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.StationInfoBean;
import com.brivitra.app.inter.ListOnClickListener;
import com.brivitra.app.utils.Utils;

public class PlantListGroupAdapterNew extends BaseRecyclerViewAdapter<StationInfoBean.DataBean.ListBean> {
    private ListOnClickListener mListOnClickListener;

    public PlantListGroupAdapterNew(Context context) {
        super(context);
    }

    public void setListOnClickListener(ListOnClickListener listOnClickListener) {
        mListOnClickListener = listOnClickListener;
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_plant_group_new, parent, false);
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, final int position) {
        holder.getTextView(R.id.tvPlantName).setText(data.get(position).getName());
        TextView tvStatus = holder.getTextView(R.id.tv_status_round);
        // mutate() gives this row's background its own drawable state, so setting its colour does
        // not recolour the same drawable shared by other rows. The cast requires the layout to
        // give tv_status_round a GradientDrawable background.
        GradientDrawable gradientDrawable = (GradientDrawable) tvStatus.getBackground().mutate();

        String status = data.get(position).getStatus();

        // Only codes "1" to "4" set a colour. Any other code leaves the drawable's current colour
        // unchanged.
        switch (status){
            case "1":
                gradientDrawable.setColor(Utils.getColor(R.color.status_1));
                break;
            case "2":
                gradientDrawable.setColor(Utils.getColor(R.color.status_2));
                break;
            case "3":
                gradientDrawable.setColor(Utils.getColor(R.color.status_3));
                break;
            case "4":
                gradientDrawable.setColor(Utils.getColor(R.color.status_4));
                break;
        }

        CheckBox checkBox = (CheckBox)holder.getView(R.id.remove);
        // The old listener is removed before the box is reset, so rebinding a recycled row does
        // not fire the previous station's listener and overwrite that station's pager value with
        // 0.
        checkBox.setOnCheckedChangeListener(null);
        // Every bind shows the box unchecked, whatever the bean's current pager value is.
        checkBox.setChecked(false);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    data.get(position).setPager(1);
                }
                else{
                    data.get(position).setPager(0);
                }
            }
        });
        // The click listener is rebound on every bind so it carries this row's current position.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListOnClickListener != null) {
                    mListOnClickListener.onClick(v, position);
                }
            }
        });
    }

    @Override
    protected int getInnerType(int position) {
        return 0;
    }


}
