package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;

/**
 * Binding for activity_choose_wlan_config_layout. It exposes its two CardViews as final fields.
 */
public abstract class ActivityChooseWlanConfigLayoutBinding extends ViewDataBinding {

  @NonNull
  public final CardView cvAp;

  @NonNull
  public final CardView cvEasylink;

  /**
   * _localFieldCount is the number of observable slots the implementation registers.
   */
  protected ActivityChooseWlanConfigLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvAp, CardView cvEasylink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAp = cvAp;
    this.cvEasylink = cvEasylink;
  }

  @NonNull
  public static ActivityChooseWlanConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so a binding inflated here shares the adapters of every
    // other default binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static ActivityChooseWlanConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseWlanConfigLayoutBinding>inflateInternal(inflater, R.layout.activity_choose_wlan_config_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseWlanConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static ActivityChooseWlanConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root view is neither attached anywhere
    // nor given layout params from a parent.
    return ViewDataBinding.<ActivityChooseWlanConfigLayoutBinding>inflateInternal(inflater, R.layout.activity_choose_wlan_config_layout, null, false, component);
  }

  public static ActivityChooseWlanConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @Deprecated
  public static ActivityChooseWlanConfigLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_choose_wlan_config_layout, because the result is cast
    // to this binding type.
    return (ActivityChooseWlanConfigLayoutBinding)bind(component, view, R.layout.activity_choose_wlan_config_layout);
  }
}
