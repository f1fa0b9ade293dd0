/*
 * Declares the binding type for the inverter switch layout: it holds one InverterSwitchActivity
 * variable, leaves setting it to a subclass, and offers static inflate and bind factories that
 * attach this layout to a binding.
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
import com.brivitra.app.activity.InverterSwitchActivity;

public abstract class ActivityInverterSwitchLayoutBinding extends ViewDataBinding {

  @Bindable
  protected InverterSwitchActivity mInverterSwitch;

  protected ActivityInverterSwitchLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementing binding stores the activity, marks it dirty and schedules a rebind; the
   * getter returns whatever was last set, possibly null.
   */
  public abstract void setInverterSwitch(@Nullable InverterSwitchActivity InverterSwitch);

  @Nullable
  public InverterSwitchActivity getInverterSwitch() {
    return mInverterSwitch;
  }

  @NonNull
  public static ActivityInverterSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false the parent only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInverterSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_inverter_switch_layout and returns its binding, cast to this type.
    return ViewDataBinding.<ActivityInverterSwitchLayoutBinding>inflateInternal(inflater, R.layout.activity_inverter_switch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInverterSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view receives no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInverterSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInverterSwitchLayoutBinding>inflateInternal(inflater, R.layout.activity_inverter_switch_layout, null, false, component);
  }

  public static ActivityInverterSwitchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInverterSwitchLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // activity_inverter_switch_layout.
    return (ActivityInverterSwitchLayoutBinding)bind(component, view, R.layout.activity_inverter_switch_layout);
  }
}
