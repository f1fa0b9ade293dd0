/*
 * Binds child beans of a device list to inverter tiles, alternating the background color by row
 * and styling the name and icon by online state. Every tile carries its position as a tag and
 * shares the click listener handed to the constructor, so that listener reads the tag to find
 * which child was tapped.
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
import com.brivitra.app.bean.DeviceListBean;
import com.brivitra.app.utils.Utils;

public class DeviceInveterAdapter extends BaseRecyclerViewAdapter<DeviceListBean.DataBean.ListBean.ChildBean> {

    public DeviceInveterAdapter(Context context, View.OnClickListener onClickListener) {
        super(context,onClickListener);

    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_device_inverter_layout,parent,false);
    }

    @Override
    protected void bandViewHolder(BaseViewHolder baseViewHolder, int i) {
        DeviceListBean.DataBean.ListBean.ChildBean data = this.data.get(i);
        LinearLayout inverter = baseViewHolder.getLinearLayout(R.id.inverter);
        TextView inverterName = baseViewHolder.getTextView(R.id.tv_inverter);
        ImageView state = baseViewHolder.getImageView(R.id.iv_state);
        //动态变化
        if (i%2==0){
            inverter.setBackgroundColor(mContext.getResources().getColor(R.color.inveter_bg1));
        }else {
            inverter.setBackgroundColor(mContext.getResources().getColor(R.color.inveter_bg2));
        }
        // Only state 1 counts as online; any other value gets the offline icon and text color.
        if (data.getState()!=1){
            state.setImageDrawable(Utils.getDrawalbe(R.mipmap.inverter_offline));
            inverterName.setTextColor(Utils.getColor(R.color.inverter_offline));
        }else {
            state.setImageDrawable(Utils.getDrawalbe(R.mipmap.inverter));
            inverterName.setTextColor(Utils.getColor(R.color.white));
        }
        inverterName.setText(data.getByname());
        // Set on every bind, so a recycled tile always reports its current position.
        inverter.setTag(i);
        inverter.setOnClickListener(listener);

    }

    @Override
    protected int getInnerType(int i) {
        return 0;
    }

}
