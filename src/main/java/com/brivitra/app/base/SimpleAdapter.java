/*
 * Binds each item of list to one DataBinding layout. onCreateViewHolder inflates layoutId, and
 * onBindViewHolder sets the item as layout variable variableId, applies the binding at once and
 * attaches a row click that calls onItemClicked. setList swaps the list without notifying, so
 * callers refresh the adapter themselves, and a null list shows no rows.
 */
package com.brivitra.app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 基于 DataBinding 的简单列表适配器：每行用 layoutId 布局，条目通过 variableId 绑定到布局变量，
 * 点击整行回调 onItemClicked
 */
public class SimpleAdapter<T> extends RecyclerView.Adapter<SimpleAdapter.BindingHolder> {

    private List<T> list;
    private final int layoutId;
    private final int variableId;

    public SimpleAdapter(List<T> list, int layoutId, int variableId) {
        this.list = list;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    /**
     * 条目点击，子类按需重写
     */
    protected void onItemClicked(View view, T data, int position) {
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        final T item = list.get(position);
        holder.binding.setVariable(variableId, item);
        // Applies the binding now rather than on the next frame, so the row already shows its new
        // data when RecyclerView measures and lays it out.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is captured at bind time but the position is read at click time. After
                // an insert or removal that has not yet rebound this row, the two can point at
                // different rows, and getAdapterPosition returns NO_POSITION (-1) while a layout
                // update is pending.
                onItemClicked(v, item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can set variables on this row's inflated layout.
         */
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
