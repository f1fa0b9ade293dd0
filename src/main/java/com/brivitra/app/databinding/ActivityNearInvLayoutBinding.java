/*
 * Typed binding for the nearby inverter settings screen. It holds one NearInvSettingActivity
 * variable, which the concrete subclass reads to fill views and to route clicks. The inflate and
 * bind factories all target R.layout.activity_near_inv_layout. Overloads without a component pass
 * DataBindingUtil's default one.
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
import com.brivitra.app.dianduidian.activity.NearInvSettingActivity;

/**
 * Binding for activity_near_inv_layout, with NearInvSettingActivity bound as invSetting.
 */
public abstract class ActivityNearInvLayoutBinding extends ViewDataBinding {
  /**
   * Written only through setInvSetting. The concrete binding reads it on each binding pass and
   * again on each click.
   */
  @Bindable
  protected NearInvSettingActivity mInvSetting;

  protected ActivityNearInvLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, marks it dirty, notifies property id 15 and requests a
   * rebind.
   */
  public abstract void setInvSetting(@Nullable NearInvSettingActivity invSetting);

  @Nullable
  public NearInvSettingActivity getInvSetting() {
    // Null until setInvSetting has been called.
    return mInvSetting;
  }

  @NonNull
  public static ActivityNearInvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNearInvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root is used only for layout
    // parameters.
    return ViewDataBinding.<ActivityNearInvLayoutBinding>inflateInternal(inflater, R.layout.activity_near_inv_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNearInvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNearInvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNearInvLayoutBinding>inflateInternal(inflater, R.layout.activity_near_inv_layout, null, false, component);
  }

  @NonNull
  public static ActivityNearInvLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNearInvLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_near_inv_layout.
    return (ActivityNearInvLayoutBinding)bind(component, view, R.layout.activity_near_inv_layout);
  }
}
