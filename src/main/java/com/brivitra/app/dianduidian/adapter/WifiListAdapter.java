/*
 * Lists Wi-Fi network names, one row each. Every row's ll_main gets the single click listener
 * passed to the constructor and carries its network name as its tag, so that listener tells which
 * network was tapped by reading the clicked view's tag.
 */
package com.brivitra.app.dianduidian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.WifiListBean;

public class WifiListAdapter extends BaseRecyclerViewAdapter<WifiListBean.WifBean> {


    public WifiListAdapter(Context context, View.OnClickListener listener) {
        super(context, listener);

    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.adapter_wifi_list_layout, parent, false);
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, int position) {
        WifiListBean.WifBean wifBean = data.get(position);
        holder.getTextView(R.id.tv_wifi).setText(wifBean.getSid());
        LinearLayout llMain = holder.getLinearLayout(R.id.ll_main);
        llMain.setTag(wifBean.getSid());
        llMain.setOnClickListener(listener);
    }


    /**
     * All rows share one view type.
     */
    @Override
    protected int getInnerType(int postition) {
        return 0;
    }

}
