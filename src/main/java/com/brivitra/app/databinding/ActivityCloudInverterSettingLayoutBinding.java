/*
 * Abstract binding for the inverter setting layout. It declares the activity variable the layout
 * reads, leaves that variable's setter to a subclass, and offers static factories. The inflate
 * overloads without a component forward to the ones that take
 * DataBindingUtil.getDefaultComponent(), and those call inflateInternal with the layout id. bind
 * wraps a view that has already been inflated in the same way.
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
import com.brivitra.app.activity.CloudInverterSettingActivity;

/**
 * Binding for activity_cloud_inverter_setting_layout, with the activity bound as
 * inverterSetting.
 */
public abstract class ActivityCloudInverterSettingLayoutBinding extends ViewDataBinding {
  @Bindable
  protected CloudInverterSettingActivity mInverterSetting;

  protected ActivityCloudInverterSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The Impl subclass stores the activity, marks a dirty bit and schedules a rebind. Its click
   * handlers read the field when a click happens, so a null value only makes clicks do nothing.
   */
  public abstract void setInverterSetting(@Nullable CloudInverterSettingActivity inverterSetting);

  @Nullable
  public CloudInverterSettingActivity getInverterSetting() {
    // Returns whatever was set last, or null before the first call to setInverterSetting.
    return mInverterSetting;
  }

  @NonNull
  public static ActivityCloudInverterSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudInverterSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityCloudInverterSettingLayoutBinding>inflateInternal(inflater, R.layout.activity_cloud_inverter_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloudInverterSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudInverterSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and the caller must add it
    // to a container.
    return ViewDataBinding.<ActivityCloudInverterSettingLayoutBinding>inflateInternal(inflater, R.layout.activity_cloud_inverter_setting_layout, null, false, component);
  }

  @NonNull
  public static ActivityCloudInverterSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudInverterSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on an existing view instead of inflating
    // a new one.
    return (ActivityCloudInverterSettingLayoutBinding)bind(component, view, R.layout.activity_cloud_inverter_setting_layout);
  }
}
