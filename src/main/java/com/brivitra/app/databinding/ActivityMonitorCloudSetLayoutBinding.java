/*
 * Exposes the views of the activity_monitor_cloud_set_layout layout as final fields: three
 * CardViews named for scan, update and zero export, and two ImageViews named for scan and zero
 * export. It also holds the MonitorCloudSettingActivity the layout is bound to. The constructor
 * only stores the views it is given. The static inflate and bind overloads route to
 * ViewDataBinding helpers with this one layout id and return this type, while setMonitorSetting is
 * left abstract.
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;
import com.brivitra.app.activity.MonitorCloudSettingActivity;

public abstract class ActivityMonitorCloudSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvScan;

  @NonNull
  public final CardView cvUpdate;

  @NonNull
  public final CardView cvZeroExport;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivZeroExport;

  /**
   * Null until setMonitorSetting is called on a concrete binding; getMonitorSetting returns it as
   * is.
   */
  @Bindable
  protected MonitorCloudSettingActivity mMonitorSetting;

  protected ActivityMonitorCloudSetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvScan, CardView cvUpdate, CardView cvZeroExport,
      ImageView ivScan, ImageView ivZeroExport) {
    // _localFieldCount is passed on to ViewDataBinding and sets how many observables the binding
    // can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvScan = cvScan;
    this.cvUpdate = cvUpdate;
    this.cvZeroExport = cvZeroExport;
    this.ivScan = ivScan;
    this.ivZeroExport = ivZeroExport;
  }

  public abstract void setMonitorSetting(@Nullable MonitorCloudSettingActivity monitorSetting);

  @Nullable
  public MonitorCloudSettingActivity getMonitorSetting() {
    return mMonitorSetting;
  }

  @NonNull
  public static ActivityMonitorCloudSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this acts like the deprecated overload given
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorCloudSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityMonitorCloudSetLayoutBinding>inflateInternal(inflater, R.layout.activity_monitor_cloud_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitorCloudSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorCloudSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityMonitorCloudSetLayoutBinding>inflateInternal(inflater, R.layout.activity_monitor_cloud_set_layout, null, false, component);
  }

  public static ActivityMonitorCloudSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorCloudSetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view of this layout that is already inflated; the layout id picks the binding class
    // that ViewDataBinding builds.
    return (ActivityMonitorCloudSetLayoutBinding)bind(component, view, R.layout.activity_monitor_cloud_set_layout);
  }
}
