/*
 * Declares the binding for the activity_inverter_detail_new layout. Fourteen views found by id are
 * handed to the constructor and exposed as public final fields. Three @Bindable variables hold a
 * CloudInverterDetailActivity, a device ChildBean and an InverterPowerBean.DataBean. Their setters
 * are abstract, so a concrete subclass decides how a new value triggers a rebind, while the
 * getters just return the stored field. The static inflate and bind methods create or attach a
 * binding through ViewDataBinding, using the default DataBindingComponent unless one is passed.
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;
import com.brivitra.app.activity.CloudInverterDetailActivity;
import com.brivitra.app.bean.DeviceListBean;
import com.brivitra.app.bean.InverterPowerBean;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ActivityInverterDetailNewBinding extends ViewDataBinding {

    @NonNull
    public final LineChart chart;
    @NonNull
    public final CardView cvDelete;
    @NonNull
    public final TextView dataPicker;
    @NonNull
    public final ImageView imvBackUP;
    @NonNull
    public final ImageView imvNext;
    @NonNull
    public final LinearLayout inverter;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final LinearLayout picker;
    @NonNull
    public final RelativeLayout rlStatus;
    @NonNull
    public final TextView todayGenerating;
    @NonNull
    public final TextView totalGenerating;
    @NonNull
    public final TextView tvInverter;
    @NonNull
    public final TextView tvPicker;
    @NonNull
    public final TextView tvStatus;
    /**
     * Protected so a subclass's setter can assign it; the getter returns whatever was last stored,
     * which is null until a setter runs.
     */
    @Bindable
    protected CloudInverterDetailActivity mCloudInverter;
    @Bindable
    protected DeviceListBean.DataBean.ListBean.ChildBean mInverterData;
    @Bindable
    protected InverterPowerBean.DataBean mInverterPower;

    protected ActivityInverterDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LineChart chart, CardView cvDelete, TextView dataPicker, ImageView imvBackUP, ImageView imvNext,
            LinearLayout inverter, ImageView ivStatus, LinearLayout picker, RelativeLayout rlStatus,
            TextView todayGenerating, TextView totalGenerating, TextView tvInverter, TextView tvPicker,
            TextView tvStatus) {
        // _localFieldCount is the number of observable slots the subclass will listen to; the
        // superclass sizes its listener table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.cvDelete = cvDelete;
        this.dataPicker = dataPicker;
        this.imvBackUP = imvBackUP;
        this.imvNext = imvNext;
        this.inverter = inverter;
        this.ivStatus = ivStatus;
        this.picker = picker;
        this.rlStatus = rlStatus;
        this.todayGenerating = todayGenerating;
        this.totalGenerating = totalGenerating;
        this.tvInverter = tvInverter;
        this.tvPicker = tvPicker;
        this.tvStatus = tvStatus;
    }

    public abstract void setCloudInverter(@Nullable CloudInverterDetailActivity cloudInverter);

    @Nullable
    public CloudInverterDetailActivity getCloudInverter() {
        return mCloudInverter;
    }

    public abstract void setInverterData(@Nullable DeviceListBean.DataBean.ListBean.ChildBean inverterData);

    @Nullable
    public DeviceListBean.DataBean.ListBean.ChildBean getInverterData() {
        return mInverterData;
    }

    public abstract void setInverterPower(@Nullable InverterPowerBean.DataBean inverterPower);

    @Nullable
    public InverterPowerBean.DataBean getInverterPower() {
        return mInverterPower;
    }

    /**
     * Inflates the layout under root, attaching it only when attachToRoot is true, with the
     * default component.
     */
    @NonNull
    public static ActivityInverterDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInverterDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInverterDetailNewBinding>inflateInternal(inflater, R.layout.activity_inverter_detail_new, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInverterDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInverterDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned binding's root is not attached
        // to any view.
        return ViewDataBinding.<ActivityInverterDetailNewBinding>inflateInternal(inflater, R.layout.activity_inverter_detail_new, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from this layout, using the default component.
     */
    public static ActivityInverterDetailNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInverterDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_inverter_detail_new; the layout id passed
        // here selects which binding is built for it.
        return (ActivityInverterDetailNewBinding)bind(component, view, R.layout.activity_inverter_detail_new);
    }
}
