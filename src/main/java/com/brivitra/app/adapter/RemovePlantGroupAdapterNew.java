/*
 * Shows group names in a RecyclerView using the item_group_name_new layout, with its ivDelete and
 * iv_to_plants icons hidden. A row tap is forwarded with its position to the ListOnClickListener
 * when one is set.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.GroupListBean;
import com.brivitra.app.inter.ListOnClickListener;

public class RemovePlantGroupAdapterNew  extends BaseRecyclerViewAdapter<GroupListBean.DataBean.ListBean> {

private ListOnClickListener mListOnClickListener;

public void setListOnClickListener(ListOnClickListener listOnClickListener) {
        mListOnClickListener = listOnClickListener;
        }

public RemovePlantGroupAdapterNew(Context context) {
        super(context);
        }

@Override
protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_group_name_new, parent, false);
        }

@Override
protected void bandViewHolder(BaseViewHolder holder, final int position) {
        holder.getTextView(R.id.tvGroupName).setText(data.get(position).getName());
        // INVISIBLE hides both icons but keeps their space in the layout, unlike GONE.
        holder.getImageView(R.id.ivDelete).setVisibility(View.INVISIBLE);
            holder.getImageView(R.id.iv_to_plants).setVisibility(View.INVISIBLE);
        // The listener is replaced on every bind so a recycled row reports its current position.
        // Taps are ignored until setListOnClickListener supplies a receiver.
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
