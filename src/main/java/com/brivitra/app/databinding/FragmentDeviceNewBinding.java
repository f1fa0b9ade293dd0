/*
 * Declares the abstract binding type for fragment_device_new: two final RecyclerView references
 * and a bindable DeviceFragmentNew slot that the concrete subclass stores and reads. Each static
 * inflate or bind overload ends in ViewDataBinding.inflateInternal or the base bind with this
 * layout's resource id, and the overloads taking no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;
import com.brivitra.app.fragment.DeviceFragmentNew;

/**
 * Binding for fragment_device_new: the monitor and inverter lists, with the fragment bound
 * as device.
 */
public abstract class FragmentDeviceNewBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor; this binding sets no adapter or layout manager on
   * either list.
   */
  @NonNull
  public final RecyclerView rvInverter;

  @NonNull
  public final RecyclerView rvMonitor;

  /**
   * Null until setDevice runs; the subclass reads it to resolve the counts and to route clicks.
   */
  @Bindable
  protected DeviceFragmentNew mDevice;

  /**
   * _localFieldCount reserves observable slots; the subclass passes 2, one for monitorNum and one
   * for inverterNum.
   */
  protected FragmentDeviceNewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvInverter, RecyclerView rvMonitor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvInverter = rvInverter;
    this.rvMonitor = rvMonitor;
  }

  public abstract void setDevice(@Nullable DeviceFragmentNew device);

  @Nullable
  public DeviceFragmentNew getDevice() {
    return mDevice;
  }

  @NonNull
  public static FragmentDeviceNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceNewBinding>inflateInternal(inflater, R.layout.fragment_device_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, returning a detached root.
    return ViewDataBinding.<FragmentDeviceNewBinding>inflateInternal(inflater, R.layout.fragment_device_new, null, false, component);
  }

  @NonNull
  public static FragmentDeviceNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_device_new for the cast to hold.
    return (FragmentDeviceNewBinding)bind(component, view, R.layout.fragment_device_new);
  }
}
