/*
 * Abstract binding for the easylink configuration layout. It stores the bound
 * WlanConfigEasylinkActivity for its getter and supplies static inflate and bind entry points.
 * Forms that take no component fill in DataBindingUtil.getDefaultComponent() and delegate, and the
 * longest forms pass activity_wlan_config_easylink_layout to ViewDataBinding's inflateInternal or
 * bind.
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
import com.brivitra.app.dianduidian.activity.WlanConfigEasylinkActivity;

/**
 * Binding for activity_wlan_config_easylink_layout, with the activity bound as easylink.
 */
public abstract class ActivityWlanConfigEasylinkLayoutBinding extends ViewDataBinding {
  /**
   * Returned as is by getEasylink. It changes only through the subclass's setEasylink.
   */
  @Bindable
  protected WlanConfigEasylinkActivity mEasylink;

  protected ActivityWlanConfigEasylinkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ActivityWlanConfigEasylinkLayoutBindingImpl implements this by storing the activity, setting
   * dirty bit 0x4, notifying id 12 and requesting a rebind.
   */
  public abstract void setEasylink(@Nullable WlanConfigEasylinkActivity easylink);

  @Nullable
  public WlanConfigEasylinkActivity getEasylink() {
    return mEasylink;
  }

  @NonNull
  public static ActivityWlanConfigEasylinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWlanConfigEasylinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWlanConfigEasylinkLayoutBinding>inflateInternal(inflater, R.layout.activity_wlan_config_easylink_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWlanConfigEasylinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWlanConfigEasylinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false leave the inflated view unattached for the caller to add.
    return ViewDataBinding.<ActivityWlanConfigEasylinkLayoutBinding>inflateInternal(inflater, R.layout.activity_wlan_config_easylink_layout, null, false, component);
  }

  @NonNull
  public static ActivityWlanConfigEasylinkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWlanConfigEasylinkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the easylink layout, and the layout id and the component given are
    // passed straight to the inherited bind.
    return (ActivityWlanConfigEasylinkLayoutBinding)bind(component, view, R.layout.activity_wlan_config_easylink_layout);
  }
}
