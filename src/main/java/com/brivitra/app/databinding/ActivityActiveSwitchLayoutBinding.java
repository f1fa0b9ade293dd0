/*
 * Holds the check box and title view found in the active-switch layout. It also offers static
 * inflate and bind entry points that all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_active_switch_layout. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.brivitra.app.widgets.CommonBgTitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;

/**
 * Binding for activity_active_switch_layout. It has no variables; it exposes the check box
 * and the title view.
 */
public abstract class ActivityActiveSwitchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbActive;

  @NonNull
  public final CommonBgTitleView title;

  /**
   * Both fields are final and set once here from the views the subclass pulls out of its mapped
   * bindings array.
   */
  protected ActivityActiveSwitchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbActive, CommonBgTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbActive = cbActive;
    this.title = title;
  }

  @NonNull
  public static ActivityActiveSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds globally, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActiveSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActiveSwitchLayoutBinding>inflateInternal(inflater, R.layout.activity_active_switch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActiveSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActiveSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityActiveSwitchLayoutBinding>inflateInternal(inflater, R.layout.activity_active_switch_layout, null, false, component);
  }

  @NonNull
  public static ActivityActiveSwitchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActiveSwitchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_active_switch_layout.
    return (ActivityActiveSwitchLayoutBinding)bind(component, view, R.layout.activity_active_switch_layout);
  }
}
