/*
 * Declares the typed binding for R.layout.activity_zero_export. It exposes seven views of that
 * layout as public final fields and holds the bound ZeroExportActivity in mExport. The static
 * inflate and bind methods create a binding for the layout or attach one to an existing view. A
 * concrete subclass passes the views in through the constructor and implements setExport.
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;
import com.brivitra.app.dianduidian.activity.ZeroExportActivity;

public abstract class ActivityZeroExportBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor and cannot be reassigned afterwards, so callers
   * can keep a reference for the binding's lifetime.
   */
  @NonNull
  public final Button btnSet;

  @NonNull
  public final EditText etPf;

  @NonNull
  public final TextView etotalin;

  @NonNull
  public final TextView etotalon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView power;

  @NonNull
  public final TextView tvChooseDianBiao;

  /**
   * Set through the subclass's setExport. getExport returns it and gives null until an activity is
   * set.
   */
  @Bindable
  protected ZeroExportActivity mExport;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
   * registers, and the seven views are stored unchanged.
   */
  protected ActivityZeroExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSet, EditText etPf, TextView etotalin, TextView etotalon, ImageView imageView,
      TextView power, TextView tvChooseDianBiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSet = btnSet;
    this.etPf = etPf;
    this.etotalin = etotalin;
    this.etotalon = etotalon;
    this.imageView = imageView;
    this.power = power;
    this.tvChooseDianBiao = tvChooseDianBiao;
  }

  public abstract void setExport(@Nullable ZeroExportActivity export);

  @Nullable
  public ZeroExportActivity getExport() {
    return mExport;
  }

  @NonNull
  public static ActivityZeroExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that take no component pass DataBindingUtil.getDefaultComponent(), and every
    // path inflates R.layout.activity_zero_export through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityZeroExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZeroExportBinding>inflateInternal(inflater, R.layout.activity_zero_export, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityZeroExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityZeroExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the view.
    return ViewDataBinding.<ActivityZeroExportBinding>inflateInternal(inflater, R.layout.activity_zero_export, null, false, component);
  }

  public static ActivityZeroExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityZeroExportBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_zero_export and casts the result to this type.
    return (ActivityZeroExportBinding)bind(component, view, R.layout.activity_zero_export);
  }
}
