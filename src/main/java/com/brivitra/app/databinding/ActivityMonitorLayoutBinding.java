/*
 * Abstract binding for the local monitor layout. It declares the NearMonitorActivity variable,
 * leaves the setter to a subclass, and offers static factories. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and forward to inflateInternal or bind with the layout
 * id.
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
import com.brivitra.app.dianduidian.activity.NearMonitorActivity;

/**
 * Binding for activity_monitor_layout, with NearMonitorActivity bound as monitorSetting.
 */
public abstract class ActivityMonitorLayoutBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter. Its observable fields are what the layout reads and displays.
   */
  @Bindable
  protected NearMonitorActivity mMonitorSetting;

  protected ActivityMonitorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The Impl stores the activity, marks its bit and schedules a rebind that reads every displayed
   * field again.
   */
  public abstract void setMonitorSetting(@Nullable NearMonitorActivity monitorSetting);

  @Nullable
  public NearMonitorActivity getMonitorSetting() {
    // Null until setMonitorSetting is first called.
    return mMonitorSetting;
  }

  @NonNull
  public static ActivityMonitorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityMonitorLayoutBinding>inflateInternal(inflater, R.layout.activity_monitor_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the root view.
    return ViewDataBinding.<ActivityMonitorLayoutBinding>inflateInternal(inflater, R.layout.activity_monitor_layout, null, false, component);
  }

  @NonNull
  public static ActivityMonitorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (ActivityMonitorLayoutBinding)bind(component, view, R.layout.activity_monitor_layout);
  }
}
