/*
 * Declares the binding for the reactive-mode selection layout. It holds six views found by id (a
 * title view, a radio group and four radio buttons) and a bindable ReactiveModeSelectActivity
 * reference. Every static inflate and bind method ends in a ViewDataBinding helper for layout
 * activity_reactive_mode_select_layout. Overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;
import com.brivitra.app.dianduidian.activity.ReactiveModeSelectActivity;
import com.brivitra.app.widgets.CommonBgTitleView;

public abstract class ActivityReactiveModeSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbMode1;

  @NonNull
  public final RadioButton rbMode2;

  @NonNull
  public final RadioButton rbMode3;

  @NonNull
  public final RadioButton rbMode5;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final CommonBgTitleView title;

  /**
   * This stays null until setReactiveMode runs, and getReactiveMode returns it unchanged.
   */
  @Bindable
  protected ReactiveModeSelectActivity mReactiveMode;

  /**
   * Each view argument is stored in the field of the same name. Two swapped RadioButtons would
   * therefore compile and simply fill the wrong fields.
   */
  protected ActivityReactiveModeSelectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton rbMode1, RadioButton rbMode2, RadioButton rbMode3,
      RadioButton rbMode5, RadioGroup rgMode, CommonBgTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbMode1 = rbMode1;
    this.rbMode2 = rbMode2;
    this.rbMode3 = rbMode3;
    this.rbMode5 = rbMode5;
    this.rgMode = rgMode;
    this.title = title;
  }

  /**
   * The implementation in ActivityReactiveModeSelectLayoutBindingImpl only stores the value in
   * mReactiveMode.
   */
  public abstract void setReactiveMode(@Nullable ReactiveModeSelectActivity reactiveMode);

  @Nullable
  public ReactiveModeSelectActivity getReactiveMode() {
    return mReactiveMode;
  }

  @NonNull
  public static ActivityReactiveModeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReactiveModeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. When it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityReactiveModeSelectLayoutBinding>inflateInternal(inflater, R.layout.activity_reactive_mode_select_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReactiveModeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReactiveModeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityReactiveModeSelectLayoutBinding>inflateInternal(inflater, R.layout.activity_reactive_mode_select_layout, null, false, component);
  }

  public static ActivityReactiveModeSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReactiveModeSelectLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityReactiveModeSelectLayoutBinding)bind(component, view, R.layout.activity_reactive_mode_select_layout);
  }
}
