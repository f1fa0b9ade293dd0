/*
 * Exposes the views of the activity_low_voltage layout as final fields: three text views named
 * down1 to down3, an InputCheckEditText and a title view. It also holds the LowVoltageActivity the
 * layout reads. All static inflate and bind overloads pass the same layout id to ViewDataBinding
 * helpers and return this type, and a subclass implements setVoltage.
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;
import com.brivitra.app.customview.InputCheckEditText;
import com.brivitra.app.dianduidian.activity.LowVoltageActivity;
import com.brivitra.app.widgets.CommonBgTitleView;

public abstract class ActivityLowVoltageBinding extends ViewDataBinding {
  @NonNull
  public final TextView down1;

  @NonNull
  public final TextView down2;

  @NonNull
  public final TextView down3;

  @NonNull
  public final InputCheckEditText icLowVol;

  @NonNull
  public final CommonBgTitleView title;

  /**
   * Set only through setVoltage; it stays null until then, and getVoltage returns it unchanged.
   */
  @Bindable
  protected LowVoltageActivity mVoltage;

  protected ActivityLowVoltageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView down1, TextView down2, TextView down3, InputCheckEditText icLowVol,
      CommonBgTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.down1 = down1;
    this.down2 = down2;
    this.down3 = down3;
    this.icLowVol = icLowVol;
    this.title = title;
  }

  public abstract void setVoltage(@Nullable LowVoltageActivity voltage);

  @Nullable
  public LowVoltageActivity getVoltage() {
    return mVoltage;
  }

  @NonNull
  public static ActivityLowVoltageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this behaves like the deprecated overload
    // given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLowVoltageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLowVoltageBinding>inflateInternal(inflater, R.layout.activity_low_voltage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLowVoltageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLowVoltageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller adds the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityLowVoltageBinding>inflateInternal(inflater, R.layout.activity_low_voltage, null, false, component);
  }

  public static ActivityLowVoltageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLowVoltageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the layout id tells ViewDataBinding which binding
    // class to build for it.
    return (ActivityLowVoltageBinding)bind(component, view, R.layout.activity_low_voltage);
  }
}
