/*
 * Exposes the views of the activity_italy_check_layout layout as final fields: a check button, an
 * export button and a log list. It also holds the ItalyCheckActivity whose state the layout reads.
 * Every static inflate and bind overload passes that same layout id to a ViewDataBinding helper,
 * so a caller always gets this type back, and a subclass sets the activity.
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.R;
import com.brivitra.app.dianduidian.activity.ItalyCheckActivity;

public abstract class ActivityItalyCheckLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btCheck;

  @NonNull
  public final Button btExport;

  @NonNull
  public final RecyclerView rvLog;

  /**
   * Holds the last activity given to setItalyCheck, or null before any call. getItalyCheck returns
   * it unchanged.
   */
  @Bindable
  protected ItalyCheckActivity mItalyCheck;

  protected ActivityItalyCheckLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCheck, Button btExport, RecyclerView rvLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCheck = btCheck;
    this.btExport = btExport;
    this.rvLog = rvLog;
  }

  /**
   * This is abstract so the concrete binding can both record the value and schedule a rebind of
   * the views that depend on it.
   */
  public abstract void setItalyCheck(@Nullable ItalyCheckActivity italyCheck);

  @Nullable
  public ItalyCheckActivity getItalyCheck() {
    return mItalyCheck;
  }

  @NonNull
  public static ActivityItalyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItalyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated root is
    // returned without being attached.
    return ViewDataBinding.<ActivityItalyCheckLayoutBinding>inflateInternal(inflater, R.layout.activity_italy_check_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItalyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItalyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and does not attach, so the caller must put the returned root
    // view into a hierarchy itself.
    return ViewDataBinding.<ActivityItalyCheckLayoutBinding>inflateInternal(inflater, R.layout.activity_italy_check_layout, null, false, component);
  }

  public static ActivityItalyCheckLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItalyCheckLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the fixed layout id is what makes the cast to this
    // type hold.
    return (ActivityItalyCheckLayoutBinding) bind(component, view, R.layout.activity_italy_check_layout);
  }
}
