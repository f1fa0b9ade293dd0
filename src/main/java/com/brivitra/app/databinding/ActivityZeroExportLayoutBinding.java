/*
 * Declares the typed binding for activity_zero_export_layout. It exposes five view fields and a
 * bindable ZeroExportSettingActivity, plus factory methods that inflate the layout or attach to an
 * existing view. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id. The bind methods go through the base bind and cast the result, and a concrete subclass
 * supplies setZeroExport.
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;
import com.brivitra.app.activity.ZeroExportSettingActivity;
import com.brivitra.app.customview.SemicircleSelectView;

public abstract class ActivityZeroExportLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final SemicircleSelectView ssvSelect;

  @NonNull
  public final ToggleButton tbSwitch;

  /**
   * Returned by getZeroExport. Nothing here assigns it, so only a subclass does so, through
   * setZeroExport.
   */
  @Bindable
  protected ZeroExportSettingActivity mZeroExport;

  /**
   * _localFieldCount goes straight to the base class. The views are handed in by the subclass
   * after it maps the layout, and are stored unchanged.
   */
  protected ActivityZeroExportLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etNum, ImageView ivMinus, ImageView ivPlus,
      SemicircleSelectView ssvSelect, ToggleButton tbSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNum = etNum;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ssvSelect = ssvSelect;
    this.tbSwitch = tbSwitch;
  }

  public abstract void setZeroExport(@Nullable ZeroExportSettingActivity zeroExport);

  @Nullable
  public ZeroExportSettingActivity getZeroExport() {
    return mZeroExport;
  }

  @NonNull
  public static ActivityZeroExportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZeroExportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZeroExportLayoutBinding>inflateInternal(inflater, R.layout.activity_zero_export_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZeroExportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZeroExportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is not attached to any
    // parent.
    return ViewDataBinding.<ActivityZeroExportLayoutBinding>inflateInternal(inflater, R.layout.activity_zero_export_layout, null, false, component);
  }

  public static ActivityZeroExportLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZeroExportLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_zero_export_layout. The layout id is passed
    // so the base bind can match it.
    return (ActivityZeroExportLayoutBinding)bind(component, view, R.layout.activity_zero_export_layout);
  }
}
