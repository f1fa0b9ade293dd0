/*
 * Handles RecyclerView plumbing for subclasses. onCreateViewHolder wraps the view from getItemView
 * in a BaseViewHolder, onBindViewHolder forwards to bandViewHolder, and getItemViewType forwards
 * to getInnerType. The item count follows the data list, which setData replaces and a null
 * argument resets to an empty list. listener is set only by the two-argument constructor and stays
 * null otherwise.
 */
package com.brivitra.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：持有数据列表 data 和行内点击用的 listener，
 * 子类给出条目布局 getItemView、类型 getInnerType，并在 bandViewHolder 里绑定数据。
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> data = new ArrayList<>();
    protected View.OnClickListener listener;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public BaseRecyclerViewAdapter(Context context, View.OnClickListener listener) {
        this(context);
        this.listener = listener;
    }

    public BaseRecyclerViewAdapter(Context context, List<T> data) {
        this(context);
        setData(data);
    }

    /**
     * 保存传入的列表本身（调用方之后改动它再 notify 即可刷新），传 null 则清空
     */
    @SuppressWarnings("unchecked")
    public void setData(List<? extends T> data) {
        // The unchecked cast lets a list of a subtype be stored as List<T> without copying. This
        // method does not notify the adapter, so callers refresh it after replacing the list.
        this.data = data == null ? new ArrayList<T>() : (List<T>) data;
    }

    public List<T> getData() {
        return data;
    }

    protected abstract View getItemView(ViewGroup parent, int viewType);

    protected abstract int getInnerType(int position);

    protected abstract void bandViewHolder(BaseViewHolder holder, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(getItemView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bandViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return getInnerType(position);
    }

    @Override
    public int getItemCount() {
        // setData never stores null; this check covers a subclass that assigns data directly.
        return data == null ? 0 : data.size();
    }
}
