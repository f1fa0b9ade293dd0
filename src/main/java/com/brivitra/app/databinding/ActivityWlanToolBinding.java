/*
 * Declares the typed binding for R.layout.activity_wlan_tool and holds the bound WlanToolActivity
 * in mWlanTool for a concrete subclass's bindings to read. The static inflate and bind methods
 * create a binding for that layout or attach one to an existing view, and the subclass supplies
 * setWlanTool.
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
import com.brivitra.app.dianduidian.activity.WlanToolActivity;

public abstract class ActivityWlanToolBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setWlanTool. getWlanTool returns it and gives null before an activity is
   * set.
   */
  @Bindable
  protected WlanToolActivity mWlanTool;

  protected ActivityWlanToolBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  public abstract void setWlanTool(@Nullable WlanToolActivity wlanTool);

  @Nullable
  public WlanToolActivity getWlanTool() {
    return mWlanTool;
  }

  @NonNull
  public static ActivityWlanToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that take no component pass DataBindingUtil.getDefaultComponent(), so every
    // inflate path ends in inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityWlanToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWlanToolBinding>inflateInternal(inflater, R.layout.activity_wlan_tool, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityWlanToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityWlanToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view comes back unattached for the
    // caller to place.
    return ViewDataBinding.<ActivityWlanToolBinding>inflateInternal(inflater, R.layout.activity_wlan_tool, null, false, component);
  }

  public static ActivityWlanToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityWlanToolBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_wlan_tool and casts the result to this
    // type.
    return (ActivityWlanToolBinding)bind(component, view, R.layout.activity_wlan_tool);
  }
}
