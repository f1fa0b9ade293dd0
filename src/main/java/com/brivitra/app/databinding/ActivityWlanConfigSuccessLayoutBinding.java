/*
 * Abstract binding for the configuration success layout. It exposes its CommonBgTitleView as a
 * public final field and keeps the bound WlanConfigSuccessActivity for getConfigSuccess. The short
 * inflate and bind forms supply DataBindingUtil.getDefaultComponent() and delegate to the
 * component-taking forms. Those forms pass activity_wlan_config_success_layout to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.app.widgets.CommonBgTitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;
import com.brivitra.app.dianduidian.activity.WlanConfigSuccessActivity;

/**
 * Binding for activity_wlan_config_success_layout. It exposes the title view and holds the
 * activity as configSuccess.
 */
public abstract class ActivityWlanConfigSuccessLayoutBinding extends ViewDataBinding {
  /**
   * Fixed by the constructor and final afterwards, so callers can reach the title view without
   * looking it up.
   */
  @NonNull
  public final CommonBgTitleView title;

  /**
   * Only read by getConfigSuccess here. The subclass's setConfigSuccess assigns it.
   */
  @Bindable
  protected WlanConfigSuccessActivity mConfigSuccess;

  /**
   * The subclass passes the title view it mapped from the layout, and this constructor stores it
   * after the base class is set up.
   */
  protected ActivityWlanConfigSuccessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonBgTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setConfigSuccess(@Nullable WlanConfigSuccessActivity configSuccess);

  @Nullable
  public WlanConfigSuccessActivity getConfigSuccess() {
    return mConfigSuccess;
  }

  @NonNull
  public static ActivityWlanConfigSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWlanConfigSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWlanConfigSuccessLayoutBinding>inflateInternal(inflater, R.layout.activity_wlan_config_success_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWlanConfigSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWlanConfigSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view hierarchy.
    return ViewDataBinding.<ActivityWlanConfigSuccessLayoutBinding>inflateInternal(inflater, R.layout.activity_wlan_config_success_layout, null, false, component);
  }

  @NonNull
  public static ActivityWlanConfigSuccessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWlanConfigSuccessLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The given component and the layout id go unchanged to the inherited bind, and the result is
    // cast to this type.
    return (ActivityWlanConfigSuccessLayoutBinding)bind(component, view, R.layout.activity_wlan_config_success_layout);
  }
}
