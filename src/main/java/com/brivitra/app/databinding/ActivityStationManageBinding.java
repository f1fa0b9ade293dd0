/*
 * Declares the binding for the station management layout. It holds thirteen views found by id
 * (eleven TextViews and two ImageViews) and a bindable StationManageActivityNew reference. Every
 * static inflate and bind method goes through a ViewDataBinding helper for layout
 * activity_station_manage. Overloads without a component use DataBindingUtil's default one.
 * setStationManager is left abstract for a subclass to implement.
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;
import com.brivitra.app.activity.StationManageActivityNew;

public abstract class ActivityStationManageBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView capacity;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView electrovalency;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView pr;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timezone;

  /**
   * This stays null until setStationManager runs, and getStationManager returns it unchanged.
   */
  @Bindable
  protected StationManageActivityNew mStationManager;

  /**
   * Each view argument is stored in the field of the same name. Swapping two TextView arguments
   * still compiles and only fills the wrong fields, so callers must keep this order.
   */
  protected ActivityStationManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView capacity, TextView delete, TextView edit, TextView electrovalency,
      ImageView imageView, ImageView imgState, TextView pr, TextView share, TextView state,
      TextView stationName, TextView time, TextView timezone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.capacity = capacity;
    this.delete = delete;
    this.edit = edit;
    this.electrovalency = electrovalency;
    this.imageView = imageView;
    this.imgState = imgState;
    this.pr = pr;
    this.share = share;
    this.state = state;
    this.stationName = stationName;
    this.time = time;
    this.timezone = timezone;
  }

  public abstract void setStationManager(@Nullable StationManageActivityNew stationManager);

  @Nullable
  public StationManageActivityNew getStationManager() {
    return mStationManager;
  }

  @NonNull
  public static ActivityStationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the overload that takes a component, passing the default
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. When it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityStationManageBinding>inflateInternal(inflater, R.layout.activity_station_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStationManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<ActivityStationManageBinding>inflateInternal(inflater, R.layout.activity_station_manage, null, false, component);
  }

  public static ActivityStationManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityStationManageBinding)bind(component, view, R.layout.activity_station_manage);
  }
}
