/*
 * Backs a grid of picked bitmaps for an upload screen, with one extra empty cell at the end while
 * fewer than five images are present. getView binds image cells from bitmapList and treats the
 * position equal to the list size as that extra cell. Clicks on the preview image and the delete
 * icon report the cell position to a single MyOnClickListener.
 */
package com.brivitra.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brivitra.app.R;

import java.util.List;

public class UploadGridViewAdapter extends BaseAdapter {

    private List<Bitmap> bitmapList;
    private Context mContext;
    private MyOnClickListener mMyOnClickListener;

    /**
     * Measured width of the preview image, read when the extra cell is bound and then used as the
     * max height of image cells; it stays 0 until the extra cell has been bound.
     */
    private int width;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.mMyOnClickListener = myOnClickListener;
    }

    public UploadGridViewAdapter(Context mContext, List<Bitmap> bitmapList) {
        this.mContext = mContext;
        this.bitmapList = bitmapList;

    }

    /**
     * The extra cell is shown only while fewer than five bitmaps are present: 3 bitmaps give 4
     * cells, and 5 bitmaps give exactly 5.
     */
    @Override
    public int getCount() {
        return bitmapList.size() < 5 ? bitmapList.size() + 1 : bitmapList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * getView reads bitmapList directly by position rather than going through getItem.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_upload_preview, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Only the extra cell matches this check, because image positions run from 0 to size minus
        // 1. Its image and delete icon are hidden.
        if (bitmapList.size() == position) {
            holder.ivPreviewImage.setVisibility(View.GONE);
            holder.ivDeletePic.setVisibility(View.GONE);
            width = holder.ivPreviewImage.getWidth();
        } else {
            holder.ivPreviewImage.setVisibility(View.VISIBLE);
            holder.ivPreviewImage.setImageBitmap(bitmapList.get(position));
            holder.ivPreviewImage.setMaxHeight(width);
            holder.ivDeletePic.setVisibility(View.VISIBLE);
            holder.ivDeletePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!bitmapList.isEmpty()) {
                        mMyOnClickListener.onDelete(view, position);
                    }
                }
            });
        }
        // The select callback is set on every cell, including the extra one, and fires only when a
        // listener has been set.
        holder.ivPreviewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMyOnClickListener != null) {
                    mMyOnClickListener.onSelectClick(view, position);
                }
            }
        });

        return view;
    }

    class ViewHolder {

        ImageView ivPreviewImage;
        ImageView ivDeletePic;

        ViewHolder(View view) {
            ivPreviewImage = view.findViewById(R.id.iv_preview_image);
            ivDeletePic = view.findViewById(R.id.iv_delete_pic);
        }
    }

    /**
     * Callbacks receive the adapter position, so a position equal to the list size means the extra
     * cell.
     */
    public interface MyOnClickListener {
        void onSelectClick(View view, int position);

        void onDelete(View view, int position);
    }
}
