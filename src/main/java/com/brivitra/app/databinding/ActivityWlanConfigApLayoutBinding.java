/*
 * Declares the typed holder for the WLAN AP configuration layout. It exposes the wifi LinearLayout
 * and RecyclerView plus one bindable variable, a WlanConfigApActivity. setApConfig is left to the
 * concrete subclass, and getApConfig returns mApConfig, so it reflects only what that subclass
 * stores there. Static inflate and bind factories build the binding from the layout id, and each
 * convenience overload passes the default component to its deprecated counterpart.
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.dianduidian.activity.WlanConfigApActivity;

public abstract class ActivityWlanConfigApLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llWifi;

  @NonNull
  public final RecyclerView rvWifi;

  @Bindable
  protected WlanConfigApActivity mApConfig;

  protected ActivityWlanConfigApLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llWifi, RecyclerView rvWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llWifi = llWifi;
    this.rvWifi = rvWifi;
  }

  /**
   * Implemented by the concrete subclass, which decides how the new activity is kept and which
   * views it refreshes.
   */
  public abstract void setApConfig(@Nullable WlanConfigApActivity apConfig);

  @Nullable
  public WlanConfigApActivity getApConfig() {
    return mApConfig;
  }

  @NonNull
  public static ActivityWlanConfigApLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWlanConfigApLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id to inflateInternal, which inflates it and returns the binding of the
    // matching type.
    return ViewDataBinding.<ActivityWlanConfigApLayoutBinding>inflateInternal(inflater, R.layout.activity_wlan_config_ap_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWlanConfigApLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWlanConfigApLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityWlanConfigApLayoutBinding>inflateInternal(inflater, R.layout.activity_wlan_config_ap_layout, null, false, component);
  }

  public static ActivityWlanConfigApLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWlanConfigApLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated root of activity_wlan_config_ap_layout and casts the result to
    // this type.
    return (ActivityWlanConfigApLayoutBinding)bind(component, view, R.layout.activity_wlan_config_ap_layout);
  }
}
