/*
 * Declares the typed binding for item_type_factory_layout, a row bound to one
 * MutliDictBean.ChildBean. It stores the bound child in mBatteryType behind an abstract setter.
 * Its static factories inflate the layout or attach to an inflated one, each ending in
 * inflateInternal or bind with R.layout.item_type_factory_layout.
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
 * Binding for item_type_factory_layout, one row of the battery type list.
 */
public abstract class ItemTypeFactoryLayoutBinding extends ViewDataBinding {
  /**
   * Null until setBatteryType runs; getBatteryType returns it unchanged.
   */
  @Bindable
  protected MutliDictBean.ChildBean mBatteryType;

  protected ItemTypeFactoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBatteryType(@Nullable MutliDictBean.ChildBean batteryType);

  @Nullable
  public MutliDictBean.ChildBean getBatteryType() {
    return mBatteryType;
  }

  /**
   * The row observes no fields, and its implementation declares no handler of its own.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells the base class that the reported change needs no rebind.
    return false;
  }

  @NonNull
  public static ItemTypeFactoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTypeFactoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the row is added to
    // root here.
    return ViewDataBinding.<ItemTypeFactoryLayoutBinding>inflateInternal(inflater, R.layout.item_type_factory_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTypeFactoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTypeFactoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, the same path the non-deprecated single-argument overload takes
    // with the default component.
    return ViewDataBinding.<ItemTypeFactoryLayoutBinding>inflateInternal(inflater, R.layout.item_type_factory_layout, null, false, component);
  }

  @NonNull
  public static ItemTypeFactoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTypeFactoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_type_factory_layout for the cast to hold.
    return (ItemTypeFactoryLayoutBinding)bind(component, view, R.layout.item_type_factory_layout);
  }
}
