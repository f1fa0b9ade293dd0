/*
 * Typed binding for the MQTT tool screen. Every inflate and bind factory resolves to
 * R.layout.activity_mqtt_tool and returns the concrete binding created for that layout. The
 * constructor fills its single public view field. Overloads without a component argument forward
 * to the deprecated ones, passing DataBindingUtil's default component.
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;

/**
 * Binding for activity_mqtt_tool. It has no variables; it exposes the status icon.
 */
public abstract class ActivityMqttToolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  /**
   * Subclasses pass in the status icon they took from the mapped view array. The other three
   * arguments go to ViewDataBinding unchanged.
   */
  protected ActivityMqttToolBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
  }

  @NonNull
  public static ActivityMqttToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When false, root only
   * supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityMqttToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMqttToolBinding>inflateInternal(inflater, R.layout.activity_mqtt_tool, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMqttToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMqttToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityMqttToolBinding>inflateInternal(inflater, R.layout.activity_mqtt_tool, null, false, component);
  }

  @NonNull
  public static ActivityMqttToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMqttToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_mqtt_tool.
    return (ActivityMqttToolBinding)bind(component, view, R.layout.activity_mqtt_tool);
  }
}
