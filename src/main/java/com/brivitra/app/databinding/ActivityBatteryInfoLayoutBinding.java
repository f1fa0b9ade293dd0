/*
 * Holds one fixed title view and one bindable BatteryDataBean that the subclass stores via
 * setBatteryData. Every static inflate and bind overload resolves to
 * R.layout.activity_battery_info_layout through ViewDataBinding. When no component is given, it
 * passes DataBindingUtil.getDefaultComponent().
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.app.widgets.CommonBgTitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;
import com.brivitra.app.dianduidian.bean.BatteryDataBean;

/**
 * Binding for activity_battery_info_layout. It exposes the title view and holds the battery
 * data read from the device.
 */
public abstract class ActivityBatteryInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CommonBgTitleView title;

  /**
   * The field is null until a bean is set, and the subclass then passes null to every text view.
   */
  @Bindable
  protected BatteryDataBean mBatteryData;

  protected ActivityBatteryInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonBgTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * The implementation stores the bean, flags it dirty, notifies listeners and requests a rebind.
   */
  public abstract void setBatteryData(@Nullable BatteryDataBean batteryData);

  @Nullable
  public BatteryDataBean getBatteryData() {
    return mBatteryData;
  }

  @NonNull
  public static ActivityBatteryInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root, matching LayoutInflater.
    return ViewDataBinding.<ActivityBatteryInfoLayoutBinding>inflateInternal(inflater, R.layout.activity_battery_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatteryInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the caller adds the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityBatteryInfoLayoutBinding>inflateInternal(inflater, R.layout.activity_battery_info_layout, null, false, component);
  }

  @NonNull
  public static ActivityBatteryInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ActivityBatteryInfoLayoutBinding)bind(component, view, R.layout.activity_battery_info_layout);
  }
}
