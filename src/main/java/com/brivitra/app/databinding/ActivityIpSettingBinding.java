/*
 * Declares the binding type for the activity_ip_setting layout, which carries one bindable
 * variable, an IPDNSSettingActivity held in mView. The static inflate and bind methods create or
 * attach the binding through ViewDataBinding and DataBindingUtil. A concrete subclass implements
 * setView and the view updates.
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
import com.brivitra.app.dianduidian.activity.IPDNSSettingActivity;

public abstract class ActivityIpSettingBinding extends ViewDataBinding {
  /**
   * Written by the concrete setView; getView returns whatever was last set, or null before any
   * call.
   */
  @Bindable
  protected IPDNSSettingActivity mView;

  protected ActivityIpSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setView(@Nullable IPDNSSettingActivity view);

  @Nullable
  public IPDNSSettingActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityIpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIpSettingBinding>inflateInternal(inflater, R.layout.activity_ip_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is returned unattached.
    return ViewDataBinding.<ActivityIpSettingBinding>inflateInternal(inflater, R.layout.activity_ip_setting, null, false, component);
  }

  @NonNull
  public static ActivityIpSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIpSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_ip_setting view hierarchy instead of inflating a new one.
    return (ActivityIpSettingBinding)bind(component, view, R.layout.activity_ip_setting);
  }
}
