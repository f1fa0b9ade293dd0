/*
 * Abstract data-binding class for the activity_4g_info layout. Its static inflate and bind methods
 * create a binding or attach one to a view, and setInfo, implemented by the concrete subclass,
 * stores the bean the layout's expressions read. getInfo returns whatever was last set, or null.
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
import com.brivitra.app.bean.FGInfoBean;

/**
 * Binding for activity_4g_info. It holds the 4G module data (card, signal, traffic, expiry)
 * that FGInfoActivity hands over as Info.
 */
public abstract class Activity4gInfoBinding extends ViewDataBinding {
  @Bindable
  protected FGInfoBean.DataBean mInfo;

  protected Activity4gInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setInfo(@Nullable FGInfoBean.DataBean Info);

  @Nullable
  public FGInfoBean.DataBean getInfo() {
    return mInfo;
  }

  @NonNull
  public static Activity4gInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. The overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activity4gInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as it does in LayoutInflater: when true, the inflated view is added to
    // root.
    return ViewDataBinding.<Activity4gInfoBinding>inflateInternal(inflater, R.layout.activity_4g_info, root, attachToRoot, component);
  }

  @NonNull
  public static Activity4gInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activity4gInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no layout params from a parent are applied.
    return ViewDataBinding.<Activity4gInfoBinding>inflateInternal(inflater, R.layout.activity_4g_info, null, false, component);
  }

  @NonNull
  public static Activity4gInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activity4gInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_4g_info layout, and the layout id decides
    // which binding is built.
    return (Activity4gInfoBinding)bind(component, view, R.layout.activity_4g_info);
  }
}
