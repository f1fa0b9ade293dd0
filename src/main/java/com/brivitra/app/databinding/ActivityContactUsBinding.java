/*
 * Abstract binding for the contact us layout. It holds direct references to three phone TextViews,
 * declares the activity variable, and provides static inflate and bind factories. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the overloads that call
 * inflateInternal or bind with the layout id.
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
import com.brivitra.app.activity.ContactUsActivity;

/**
 * Binding for activity_contact_us. It exposes three phone TextViews and holds the activity
 * as contactUs.
 */
public abstract class ActivityContactUsBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from views the subclass takes from the inflated tree.
   * The three are named phone1, phone2 and phone4; there is no phone3.
   */
  @NonNull
  public final TextView phone1;

  @NonNull
  public final TextView phone2;

  @NonNull
  public final TextView phone4;

  @Bindable
  protected ContactUsActivity mContactUs;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * three views are stored as given.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView phone1, TextView phone2, TextView phone4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phone1 = phone1;
    this.phone2 = phone2;
    this.phone4 = phone4;
  }

  public abstract void setContactUs(@Nullable ContactUsActivity contactUs);

  @Nullable
  public ContactUsActivity getContactUs() {
    // Null until setContactUs is first called.
    return mContactUs;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
