/*
 * Declares the abstract binding type for dialog_wlan_config_ap_layout: four final ImageView
 * references plus a bindable DeviceWlanConfigApDialog slot that a concrete subclass fills in and
 * observes. Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or the
 * base bind with this layout's resource id. The overloads taking no component pass
 * DataBindingUtil.getDefaultComponent(). Callers hand over the dialog through the abstract
 * setWlanConfig, while getWlanConfig only reads the stored field.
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
import com.brivitra.app.dianduidian.dialog.DeviceWlanConfigApDialog;

/**
 * Binding for dialog_wlan_config_ap_layout. It exposes the step icons, whose backgrounds the dialog
 * animates, and holds the dialog as wlanConfig.
 */
public abstract class DialogWlanConfigApLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor; being final, each icon reference stays the same for the
   * whole life of the binding.
   */
  @NonNull
  public final ImageView ivStatus1;

  @NonNull
  public final ImageView ivStatus2;

  @NonNull
  public final ImageView ivStatus3;

  @NonNull
  public final ImageView ivStatus4;

  /**
   * Null until setWlanConfig runs; protected so the subclass can write it and read it during a
   * rebind.
   */
  @Bindable
  protected DeviceWlanConfigApDialog mWlanConfig;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the ap subclass
   * passes 1, for the step value.
   */
  protected DialogWlanConfigApLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivStatus1, ImageView ivStatus2, ImageView ivStatus3, ImageView ivStatus4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus1 = ivStatus1;
    this.ivStatus2 = ivStatus2;
    this.ivStatus3 = ivStatus3;
    this.ivStatus4 = ivStatus4;
  }

  public abstract void setWlanConfig(@Nullable DeviceWlanConfigApDialog wlanConfig);

  @Nullable
  public DeviceWlanConfigApDialog getWlanConfig() {
    return mWlanConfig;
  }

  @NonNull
  public static DialogWlanConfigApLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWlanConfigApLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWlanConfigApLayoutBinding>inflateInternal(inflater, R.layout.dialog_wlan_config_ap_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWlanConfigApLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWlanConfigApLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached for the
    // caller to place.
    return ViewDataBinding.<DialogWlanConfigApLayoutBinding>inflateInternal(inflater, R.layout.dialog_wlan_config_ap_layout, null, false, component);
  }

  @NonNull
  public static DialogWlanConfigApLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWlanConfigApLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the view must be the root of this layout for the cast
    // to hold.
    return (DialogWlanConfigApLayoutBinding)bind(component, view, R.layout.dialog_wlan_config_ap_layout);
  }
}
