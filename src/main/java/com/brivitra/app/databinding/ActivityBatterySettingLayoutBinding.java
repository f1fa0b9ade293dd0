/*
 * Holds a reference to a BatterySettingActivity for the battery-setting layout, exposed under the
 * variable name cloudBattery and written through setCloudBattery. The static inflate and bind
 * overloads all resolve to R.layout.activity_battery_setting_layout through ViewDataBinding.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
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
import com.brivitra.app.dianduidian.activity.BatterySettingActivity;

/**
 * Binding for activity_battery_setting_layout, with BatterySettingActivity bound as
 * cloudBattery.
 */
public abstract class ActivityBatterySettingLayoutBinding extends ViewDataBinding {
  /**
   * The field is null until the setter runs; getCloudBattery returns it unchanged.
   */
  @Bindable
  protected BatterySettingActivity mCloudBattery;

  /**
   * No views are passed up, since this binding exposes none to code.
   */
  protected ActivityBatterySettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and applied.
   */
  public abstract void setCloudBattery(@Nullable BatterySettingActivity cloudBattery);

  @Nullable
  public BatterySettingActivity getCloudBattery() {
    return mCloudBattery;
  }

  @NonNull
  public static ActivityBatterySettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatterySettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater: true adds the inflated root to root.
    return ViewDataBinding.<ActivityBatterySettingLayoutBinding>inflateInternal(inflater, R.layout.activity_battery_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatterySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatterySettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the returned root is attached nowhere.
    return ViewDataBinding.<ActivityBatterySettingLayoutBinding>inflateInternal(inflater, R.layout.activity_battery_setting_layout, null, false, component);
  }

  @NonNull
  public static ActivityBatterySettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatterySettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ActivityBatterySettingLayoutBinding)bind(component, view, R.layout.activity_battery_setting_layout);
  }
}
