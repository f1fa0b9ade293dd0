/*
 * Ties the Australia setting layout to a binding type that carries no fields of its own. The
 * static inflate and bind overloads all resolve to R.layout.activity_australia_setting_layout
 * through ViewDataBinding. Those without a component use DataBindingUtil.getDefaultComponent().
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;

/**
 * Binding for activity_australia_setting_layout. The layout has no variables and no views
 * that code reads.
 */
public abstract class ActivityAustraliaSettingLayoutBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass supplies a local field count of zero.
   */
  protected ActivityAustraliaSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAustraliaSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAustraliaSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated root is added to root.
    return ViewDataBinding.<ActivityAustraliaSettingLayoutBinding>inflateInternal(inflater, R.layout.activity_australia_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAustraliaSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAustraliaSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ActivityAustraliaSettingLayoutBinding>inflateInternal(inflater, R.layout.activity_australia_setting_layout, null, false, component);
  }

  @NonNull
  public static ActivityAustraliaSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAustraliaSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ActivityAustraliaSettingLayoutBinding)bind(component, view, R.layout.activity_australia_setting_layout);
  }
}
