/*
 * Binds device list beans to monitor cards whose look depends on two flags, online state and
 * selection. Each bind sets every styled property in both branches, so a recycled card never keeps
 * the previous row's look. The card body and its settings area both get the row position as a tag
 * and the same click listener from the constructor. That one handler has only the tapped view and
 * its tag to tell a card tap from a settings tap.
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

public class DeviceMonitorAdapter extends BaseRecyclerViewAdapter<DeviceListBean.DataBean.ListBean> {

    public DeviceMonitorAdapter(Context context, View.OnClickListener onClickListener) {
        super(context,onClickListener);
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_device_monitor_layout,parent,false);
    }

    @Override
    protected void bandViewHolder(BaseViewHolder baseViewHolder, int i) {
        DeviceListBean.DataBean.ListBean data = this.data.get(i);
        LinearLayout monitor = baseViewHolder.getLinearLayout(R.id.monitor);
        ImageView iv_monitor = baseViewHolder.getImageView(R.id.iv_monitor);
        TextView tv_monitor_name =baseViewHolder.getTextView(R.id.tv_monitor_name);
        LinearLayout ll_setting = baseViewHolder.getLinearLayout(R.id.ll_setting);
        ImageView setting = baseViewHolder.getImageView(R.id.iv_setting);
        ImageView select = baseViewHolder.getImageView(R.id.iv_select);
        TextView tv_setting = baseViewHolder.getTextView(R.id.tv_setting);
        // 运行中 / 未运行 使用不同样式
        if (data.getState()!=1){
            monitor.setBackground(mContext.getResources().getDrawable(R.drawable.device_monitor_offline_bg));
            iv_monitor.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.monitor_offline));
            setting.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.setting_grey));
            ll_setting.setBackground(mContext.getResources().getDrawable(R.drawable.monitor_icon_offline));
            tv_setting.setTextColor(mContext.getResources().getColor(R.color.text_color_offline));
            tv_monitor_name.setTextColor(mContext.getResources().getColor(R.color.text_color_offline));
            if (data.isSelect()){
                select.setVisibility(View.VISIBLE);
            }else {
                select.setVisibility(View.GONE);
            }
        }else {
            monitor.setBackground(mContext.getResources().getDrawable(R.drawable.device_monitor_online_bg));
            setting.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.setting_white));
            ll_setting.setBackground(mContext.getResources().getDrawable(R.drawable.monitor_icon_online));
            tv_setting.setTextColor(mContext.getResources().getColor(R.color.white));
            if (data.isSelect()){
                iv_monitor.setImageDrawable(mContext.getResources().getDrawable(R.drawable.monitor_orange));
                tv_monitor_name.setTextColor(mContext.getResources().getColor(R.color.end_color));
                select.setVisibility(View.VISIBLE);
            }else {
                iv_monitor.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.monitor_select));
                tv_monitor_name.setTextColor(mContext.getResources().getColor(R.color.white));
                select.setVisibility(View.GONE);
            }
        }
        tv_monitor_name.setText(data.getByname());
        // Both views are re-tagged on each bind, so taps on a recycled card report the current
        // position.
        monitor.setTag(i);
        monitor.setOnClickListener(listener);
        ll_setting.setTag(i);
        ll_setting.setOnClickListener(listener);
    }

    @Override
    protected int getInnerType(int i) {
        return 0;
    }

}
