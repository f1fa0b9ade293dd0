/*
 * Declares the abstract binding type for dialog_wlan_config_easylink_layout: two final ImageView
 * references plus a bindable DeviceWlanConfigEasylinkDialog slot that the concrete subclass stores
 * and observes. Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * the base bind with this layout's resource id, and the overloads taking no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;
import com.brivitra.app.dianduidian.dialog.DeviceWlanConfigEasylinkDialog;

/**
 * Binding for dialog_wlan_config_easylink_layout. It exposes the step icons, whose backgrounds the dialog
 * animates, and holds the dialog as wlanConfig.
 */
public abstract class DialogWlanConfigEasylinkLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor; being final, the reference stays the same for the binding's
   * whole life.
   */
  @NonNull
  public final ImageView ivStatus1;

  @NonNull
  public final ImageView ivStatus2;

  /**
   * Null until setWlanConfig runs; protected so the subclass can write it and read it during a
   * rebind.
   */
  @Bindable
  protected DeviceWlanConfigEasylinkDialog mWlanConfig;

  /**
   * _localFieldCount is the number of observable slots to reserve; the easylink subclass passes 1,
   * for the step value.
   */
  protected DialogWlanConfigEasylinkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivStatus1, ImageView ivStatus2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus1 = ivStatus1;
    this.ivStatus2 = ivStatus2;
  }

  public abstract void setWlanConfig(@Nullable DeviceWlanConfigEasylinkDialog wlanConfig);

  @Nullable
  public DeviceWlanConfigEasylinkDialog getWlanConfig() {
    return mWlanConfig;
  }

  @NonNull
  public static DialogWlanConfigEasylinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWlanConfigEasylinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWlanConfigEasylinkLayoutBinding>inflateInternal(inflater, R.layout.dialog_wlan_config_easylink_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWlanConfigEasylinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWlanConfigEasylinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached for the
    // caller to place.
    return ViewDataBinding.<DialogWlanConfigEasylinkLayoutBinding>inflateInternal(inflater, R.layout.dialog_wlan_config_easylink_layout, null, false, component);
  }

  @NonNull
  public static DialogWlanConfigEasylinkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWlanConfigEasylinkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; it must be the root of this layout for the cast to
    // hold.
    return (DialogWlanConfigEasylinkLayoutBinding)bind(component, view, R.layout.dialog_wlan_config_easylink_layout);
  }
}
