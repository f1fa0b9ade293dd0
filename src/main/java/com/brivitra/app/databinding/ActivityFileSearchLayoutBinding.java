/*
 * Declares the binding type for the file-search layout: it exposes the layout's RecyclerView and
 * offers static inflate and bind factories. Every factory funnels into the data-binding library
 * with R.layout.activity_file_search_layout.
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;

public abstract class ActivityFileSearchLayoutBinding extends ViewDataBinding {

    /**
     * The list view, passed in by the concrete binding; being final, it cannot be swapped after
     * construction.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFile;

    protected ActivityFileSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvFile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFile = rvFile;
    }

    @NonNull
    public static ActivityFileSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil.getDefaultComponent() and defer to
        // the deprecated variant that does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFileSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFileSearchLayoutBinding>inflateInternal(inflater, R.layout.activity_file_search_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFileSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFileSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityFileSearchLayoutBinding>inflateInternal(inflater, R.layout.activity_file_search_layout, null, false, component);
    }
    @NonNull
    public static ActivityFileSearchLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFileSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view came from
        // activity_file_search_layout.
        return (ActivityFileSearchLayoutBinding)bind(component, view, R.layout.activity_file_search_layout);
    }
}
