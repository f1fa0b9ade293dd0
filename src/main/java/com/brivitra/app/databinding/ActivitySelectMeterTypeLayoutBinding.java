/*
 * Declares the binding for the meter-type selection layout. It holds two RecyclerViews found by id
 * and a bindable SelectMeterTypeActivity. Every inflate and bind factory resolves to layout
 * activity_select_meter_type_layout. Overloads without a component pass DataBindingUtil's default
 * one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.activity.SelectMeterTypeActivity;

public abstract class ActivitySelectMeterTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFactory;

  @NonNull
  public final RecyclerView rvType;

  /**
   * This stays null until setMeterType runs, and getMeterType returns it unchanged.
   */
  @Bindable
  protected SelectMeterTypeActivity mMeterType;

  /**
   * Both RecyclerViews arrive already found. ActivitySelectMeterTypeLayoutBindingImpl supplies
   * them from slots 2 and 3.
   */
  protected ActivitySelectMeterTypeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFactory, RecyclerView rvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFactory = rvFactory;
    this.rvType = rvType;
  }

  public abstract void setMeterType(@Nullable SelectMeterTypeActivity meterType);

  @Nullable
  public SelectMeterTypeActivity getMeterType() {
    return mMeterType;
  }

  @NonNull
  public static ActivitySelectMeterTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectMeterTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. When it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivitySelectMeterTypeLayoutBinding>inflateInternal(inflater, R.layout.activity_select_meter_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectMeterTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectMeterTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the caller places the returned root itself.
    return ViewDataBinding.<ActivitySelectMeterTypeLayoutBinding>inflateInternal(inflater, R.layout.activity_select_meter_type_layout, null, false, component);
  }

  public static ActivitySelectMeterTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectMeterTypeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivitySelectMeterTypeLayoutBinding)bind(component, view, R.layout.activity_select_meter_type_layout);
  }
}
