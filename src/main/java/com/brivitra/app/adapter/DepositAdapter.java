/*
 * Binds device list beans to deposit rows, each showing the device number and an inverter image
 * chosen by state. The base adapter supplies the inflater and the data list. This class fills each
 * row in bandViewHolder and forwards row taps to an optional OnItemClickListener set after
 * construction.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.DeviceListBean;
import com.brivitra.app.inter.OnItemClickListener;
import com.brivitra.app.utils.Utils;

import java.util.List;

public class DepositAdapter extends BaseRecyclerViewAdapter<DeviceListBean.DataBean.ListBean> {
    private OnItemClickListener mOnItemClickListener;

    /**
     * May be set or replaced at any time. Taps check for null at click time, so rows bound before
     * this call still report to the new listener.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public DepositAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<? extends DeviceListBean.DataBean.ListBean> data) {
        super.setData(data);
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return this.mInflater.inflate(R.layout.item_deposit_list, parent, false);
    }

    @Override
    protected int getInnerType(int viewType) {
        return 0;
    }

    @Override
    protected void bandViewHolder(BaseViewHolder baseViewHolder, int position) {
        baseViewHolder.getTextView(R.id.tvSN).setText(this.data.get(position).getDevno());
        baseViewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position passed is the one captured when the row was bound.
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
        // State 1 shows inverter4; every other state, including 0, shows inverter5.
        if (this.data.get(position).getState() == 1) {
            baseViewHolder.getImageView(R.id.picture).setImageDrawable(Utils.getDrawalbe(R.drawable.inverter4));
        } else {
            baseViewHolder.getImageView(R.id.picture).setImageDrawable(Utils.getDrawalbe(R.drawable.inverter5));
        }
    }
}
