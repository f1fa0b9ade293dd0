/*
 * Caches child views by id for one item view, so repeated binds of a recycled holder skip the view
 * tree search. Every typed getter goes through the same cache and only casts the result.
 */
package com.brivitra.app.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder：按 id 查找条目里的控件并缓存
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        View view = mViews.get(id);
        // An id with no matching view stores null, so the lookup is repeated on each later call
        // for that id.
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is not checked here; asking for the wrong view type fails with
        // ClassCastException where the caller assigns the result.
        return (V) view;
    }

    public View getView(int id) {
        return findViewById(id);
    }

    public TextView getTextView(int id) {
        return findViewById(id);
    }

    public ImageView getImageView(int id) {
        return findViewById(id);
    }

    public LinearLayout getLinearLayout(int id) {
        return findViewById(id);
    }

    public RelativeLayout getRelativeLayout(int id) {
        return findViewById(id);
    }

    public RecyclerView getRecyclerView(int id) {
        return findViewById(id);
    }
}
