/*
 * Shows one row per upgradeable component with its type, local version and online version, and
 * decides per bind which upgrade controls are visible. Taps on the upgrade icon, re-upgrade icon
 * and local-file text are forwarded by row position to the listener given to setOnClickListener;
 * with none set, taps do nothing. Visibility is chosen by comparing the two version strings with
 * Utils.compareVersion and by checking them against two placeholder strings.
 */
package com.brivitra.app.dianduidian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseRecyclerViewAdapter;
import com.brivitra.app.base.BaseViewHolder;
import com.brivitra.app.bean.PmuUpgradeBean;
import com.brivitra.app.utils.Utils;

public class PmuUpgradeAdapter extends BaseRecyclerViewAdapter<PmuUpgradeBean> {

    private OnClickListener mOnClickListener;


    public PmuUpgradeAdapter(Context context) {
        super(context);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    protected View getItemView(ViewGroup parent, int viewType) {
        return mInflater.inflate(R.layout.item_upgrade, parent, false);
    }

    @Override
    protected void bandViewHolder(BaseViewHolder holder, final int position) {
        String oldVersion = data.get(position).getOldVersion();
        String onlineVersion = data.get(position).getOnlineVersion();
        // An empty or null online version is replaced by the local one before it is displayed and
        // compared.
        if (TextUtils.isEmpty(onlineVersion)) {
            onlineVersion = oldVersion;
        }
        holder.getTextView(R.id.tvType).setText(data.get(position).getType());
        holder.getTextView(R.id.tvOldVersion).setText(Utils.getString(R.string.local_ver) + oldVersion);
        holder.getTextView(R.id.tvOnlineVersion).setText(Utils.getString(R.string.new_ver) + onlineVersion);
        //升级
        holder.getImageView(R.id.ivUpgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null)
                    mOnClickListener.onUpgrade(position);
            }
        });

        //重新升级
        holder.getImageView(R.id.ivReUpgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onReUpgrade(position);
                }
            }
        });
        //手动选择本地文件点击
        holder.getTextView(R.id.tvLocalFile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onLocalFile(position);
                }
            }
        });
        // Reset to visible first, since a recycled holder may have been hidden for a row whose
        // local version was the placeholder.
        holder.getItemView().setVisibility(View.VISIBLE);
        //无需升级（版本号的数字段按数值比较）
        if (Utils.compareVersion(oldVersion, onlineVersion) >= 0) {
            holder.getTextView(R.id.tvNonUpgrade).setVisibility(View.GONE);
            holder.getImageView(R.id.ivUpgrade).setVisibility(View.GONE);
            holder.getTextView(R.id.tvOnlineVersion).setVisibility(View.GONE);
            //取不到本地版本号时隐藏该条目
            if (oldVersion.equals(Utils.getString(R.string.wu_))) {
                holder.getItemView().setVisibility(View.GONE);
                holder.getTextView(R.id.tvNonUpgrade).setVisibility(View.GONE);
                holder.getImageView(R.id.ivUpgrade).setVisibility(View.GONE);
            }
        } else {
            //待升级
            holder.getTextView(R.id.tvOnlineVersion).setVisibility(View.VISIBLE);
            //无法获取在线版本号
            if (onlineVersion.equals(Utils.getString(R.string.get_upgrade_fail))) {
                holder.getTextView(R.id.tvNonUpgrade).setVisibility(View.GONE);
                holder.getImageView(R.id.ivUpgrade).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tvNonUpgrade).setVisibility(View.GONE);
                holder.getImageView(R.id.ivUpgrade).setVisibility(View.VISIBLE);

            }
        }

        // Re-upgrade icon and text are hidden for every row, whichever branch ran above.
        holder.getImageView(R.id.ivReUpgrade).setVisibility(View.GONE);
        holder.getTextView(R.id.tvReUpdate).setVisibility(View.GONE);


    }

    /**
     * Row action callbacks; each receives the row position fixed at bind time.
     */
    public interface OnClickListener {

        void onClick(int postition);

        void onUpgrade(int postition);

        void onReUpgrade(int postition);

        void onLocalFile(int postition);

    }

    /**
     * A single view type is used for every row.
     */
    @Override
    protected int getInnerType(int postition) {
        return 0;
    }

}
