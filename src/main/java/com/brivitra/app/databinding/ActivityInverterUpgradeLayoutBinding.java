/*
 * Declares the binding type for the inverter upgrade layout: it keeps one
 * InverterCloudUpgradeActivity variable, requires a subclass to set it, and supplies static
 * factories that inflate this layout or wrap an inflated view.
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
import com.brivitra.app.activity.InverterCloudUpgradeActivity;

public abstract class ActivityInverterUpgradeLayoutBinding extends ViewDataBinding {

  @Bindable
  protected InverterCloudUpgradeActivity mInverterUpgrade;

  protected ActivityInverterUpgradeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass must store the activity and schedule a rebind; the getter just returns the last
   * value set, which may be null.
   */
  public abstract void setInverterUpgrade(@Nullable InverterCloudUpgradeActivity InverterUpgrade);

  @Nullable
  public InverterCloudUpgradeActivity getInverterUpgrade() {
    return mInverterUpgrade;
  }

  @NonNull
  public static ActivityInverterUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent; the parent is used for layout parameters,
    // and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInverterUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_inverter_upgrade_layout and returns its binding cast to this type.
    return ViewDataBinding.<ActivityInverterUpgradeLayoutBinding>inflateInternal(inflater, R.layout.activity_inverter_upgrade_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInverterUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInverterUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInverterUpgradeLayoutBinding>inflateInternal(inflater, R.layout.activity_inverter_upgrade_layout, null, false, component);
  }

  public static ActivityInverterUpgradeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInverterUpgradeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast holds only when the view was inflated from
    // activity_inverter_upgrade_layout.
    return (ActivityInverterUpgradeLayoutBinding)bind(component, view, R.layout.activity_inverter_upgrade_layout);
  }
}
