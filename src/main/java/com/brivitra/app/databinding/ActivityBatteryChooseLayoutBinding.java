/*
 * Holds two RecyclerViews that are fixed at construction, plus one bindable BatteryChooseActivity
 * reference that the subclass stores through setBatteryChoose. The static inflate and bind
 * overloads all reach ViewDataBinding with R.layout.activity_battery_choose_layout. When no
 * component is passed, the component defaults through DataBindingUtil.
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
import com.brivitra.app.dianduidian.activity.BatteryChooseActivity;

/**
 * Binding for activity_battery_choose_layout: the factory and type lists, with the activity
 * bound as batteryChoose.
 */
public abstract class ActivityBatteryChooseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFactory;

  @NonNull
  public final RecyclerView rvType;

  /**
   * Written only by the subclass setter; getBatteryChoose returns it as is and gives null before
   * any value is set.
   */
  @Bindable
  protected BatteryChooseActivity mBatteryChoose;

  /**
   * Both lists are final and come from the subclass's mapped views.
   */
  protected ActivityBatteryChooseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFactory, RecyclerView rvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFactory = rvFactory;
    this.rvType = rvType;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind; click handling
   * reads the stored value at click time.
   */
  public abstract void setBatteryChoose(@Nullable BatteryChooseActivity batteryChoose);

  @Nullable
  public BatteryChooseActivity getBatteryChoose() {
    return mBatteryChoose;
  }

  @NonNull
  public static ActivityBatteryChooseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryChooseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and, when attachToRoot is true, adds the root view to root as
    // LayoutInflater does.
    return ViewDataBinding.<ActivityBatteryChooseLayoutBinding>inflateInternal(inflater, R.layout.activity_battery_choose_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatteryChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryChooseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityBatteryChooseLayoutBinding>inflateInternal(inflater, R.layout.activity_battery_choose_layout, null, false, component);
  }

  @NonNull
  public static ActivityBatteryChooseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryChooseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout.
    return (ActivityBatteryChooseLayoutBinding)bind(component, view, R.layout.activity_battery_choose_layout);
  }
}
