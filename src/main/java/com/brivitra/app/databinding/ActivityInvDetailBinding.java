/*
 * Declares the binding type for the inverter detail layout. It exposes eight views of that layout
 * as public final fields and holds one bindable variable, the InverterDetailActivity, which a
 * concrete subclass stores through setInvDetailActivity. Static inflate and bind factories wrap
 * the data-binding library calls with R.layout.activity_inv_detail. The overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;
import com.brivitra.app.dianduidian.activity.InverterDetailActivity;

public abstract class ActivityInvDetailBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected InverterDetailActivity mInvDetailActivity;
    /**
     * Each view is assigned once in the constructor, and callers read the fields directly instead
     * of calling findViewById.
     */
    @NonNull
    public final com.brivitra.app.widgets.CommonBgTitleView bgTitle;
    @NonNull
    public final android.widget.LinearLayout layoutOutPut;
    @NonNull
    public final android.widget.LinearLayout layoutPV;
    @NonNull
    public final android.widget.LinearLayout layoutZuchuan;
    @NonNull
    public final android.widget.ImageView power;
    /**
     * A pull-to-refresh container from the SmartRefreshLayout library.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.ScrollView scrInvData;
    @NonNull
    public final android.widget.TextView tvZUC;

    /**
     * The subclass must pass the views in the same order as these parameters; swapping two
     * arguments of the same type, such as the three LinearLayouts, would compile but bind the
     * wrong view.
     */
    protected ActivityInvDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brivitra.app.widgets.CommonBgTitleView bgTitle, android.widget.LinearLayout layoutOutPut, android.widget.LinearLayout layoutPV
        , android.widget.LinearLayout layoutZuchuan, android.widget.ImageView power, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.ScrollView scrInvData, android.widget.TextView tvZUC
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgTitle = bgTitle;
        this.layoutOutPut = layoutOutPut;
        this.layoutPV = layoutPV;
        this.layoutZuchuan = layoutZuchuan;
        this.power = power;
        this.refreshLayout = refreshLayout;
        this.scrInvData = scrInvData;
        this.tvZUC = tvZUC;
    }
    /**
     * Each concrete binding decides how storing the activity triggers an update; the getter below
     * only returns what was stored.
     */
    public abstract void setInvDetailActivity(@Nullable InverterDetailActivity InvDetailActivity);

    @Nullable
    public InverterDetailActivity getInvDetailActivity() {
        // Returns whatever mInvDetailActivity currently holds, which may be null.
        return mInvDetailActivity;
    }

    @NonNull
    public static ActivityInvDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInvDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the concrete binding for this layout; when attachToRoot is true,
        // the new view is added to root.
        return ViewDataBinding.<ActivityInvDetailBinding>inflateInternal(inflater, R.layout.activity_inv_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInvDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInvDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller must place the returned root view.
        return ViewDataBinding.<ActivityInvDetailBinding>inflateInternal(inflater, R.layout.activity_inv_detail, null, false, component);
    }
    @NonNull
    public static ActivityInvDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInvDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast assumes the view was inflated from
        // activity_inv_detail.
        return (ActivityInvDetailBinding)bind(component, view, R.layout.activity_inv_detail);
    }
}
