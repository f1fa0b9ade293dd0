/*
 * Declares the typed binding for item_battery_factory_layout, which shows one MutliDictBean. It
 * keeps the bound bean in mBatteryFactory and leaves setBatteryFactory to the generated subclass.
 * Its static factories inflate the layout or attach to an already inflated one, each ending in
 * inflateInternal or bind with R.layout.item_battery_factory_layout.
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
import com.brivitra.app.bean.MutliDictBean;

/**
 * Binding for item_battery_factory_layout, one row of the battery factory list.
 */
public abstract class ItemBatteryFactoryLayoutBinding extends ViewDataBinding {
  /**
   * Null until setBatteryFactory runs; getBatteryFactory returns it as is.
   */
  @Bindable
  protected MutliDictBean mBatteryFactory;

  /**
   * The field count comes from the subclass, which passes 0 because nothing in this row is
   * observed.
   */
  protected ItemBatteryFactoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBatteryFactory(@Nullable MutliDictBean batteryFactory);

  @Nullable
  public MutliDictBean getBatteryFactory() {
    return mBatteryFactory;
  }

  @NonNull
  public static ItemBatteryFactoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBatteryFactoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root here; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemBatteryFactoryLayoutBinding>inflateInternal(inflater, R.layout.item_battery_factory_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBatteryFactoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBatteryFactoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBatteryFactoryLayoutBinding>inflateInternal(inflater, R.layout.item_battery_factory_layout, null, false, component);
  }

  @NonNull
  public static ItemBatteryFactoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBatteryFactoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_battery_factory_layout.
    return (ItemBatteryFactoryLayoutBinding)bind(component, view, R.layout.item_battery_factory_layout);
  }
}
