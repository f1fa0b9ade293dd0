/*
 * Declares the typed holder for the storage switch layout, exposing its checkbox and title widget.
 * It also provides static factories that inflate the layout or bind an existing view. Each
 * convenience overload passes the default binding component to its deprecated counterpart, which
 * does the work through ViewDataBinding.
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;
import com.brivitra.app.widgets.CommonBgTitleView;

public abstract class ActivityStorageSwitchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbActive;

  @NonNull
  public final CommonBgTitleView title;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass listens to, and the
   * views arrive already located by that subclass.
   */
  protected ActivityStorageSwitchLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbActive, CommonBgTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbActive = cbActive;
    this.title = title;
  }

  @NonNull
  public static ActivityStorageSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStorageSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. root may be null.
    return ViewDataBinding.<ActivityStorageSwitchLayoutBinding>inflateInternal(inflater, R.layout.activity_storage_switch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStorageSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStorageSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with no parent and no attaching.
    return ViewDataBinding.<ActivityStorageSwitchLayoutBinding>inflateInternal(inflater, R.layout.activity_storage_switch_layout, null, false, component);
  }

  public static ActivityStorageSwitchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStorageSwitchLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing root view by this layout's id and casts it to this
    // type.
    return (ActivityStorageSwitchLayoutBinding)bind(component, view, R.layout.activity_storage_switch_layout);
  }
}
