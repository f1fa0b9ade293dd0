/*
 * Abstract binding for the activity_pum_detail layout. It holds the bound PmuDetailActivity in a
 * field that the concrete subclass assigns through setPmuDetail. It also offers static ways to
 * inflate the layout or to wrap a view already inflated from it. The short forms pass
 * DataBindingUtil.getDefaultComponent() on to the longer forms, which hand the layout id to
 * ViewDataBinding's inflateInternal or bind.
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
import com.brivitra.app.dianduidian.activity.PmuDetailActivity;

/**
 * Binding for activity_pum_detail, with PmuDetailActivity bound as pmuDetail.
 */
public abstract class ActivityPumDetailBinding extends ViewDataBinding {
  /**
   * Read back unchanged by getPmuDetail. Assigning it, and any rebind that follows, is left to the
   * subclass's setPmuDetail.
   */
  @Bindable
  protected PmuDetailActivity mPmuDetail;

  protected ActivityPumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPmuDetail(@Nullable PmuDetailActivity pmuDetail);

  @Nullable
  public PmuDetailActivity getPmuDetail() {
    return mPmuDetail;
  }

  @NonNull
  public static ActivityPumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPumDetailBinding>inflateInternal(inflater, R.layout.activity_pum_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the new view stays detached and the caller must place the
    // binding's root view itself.
    return ViewDataBinding.<ActivityPumDetailBinding>inflateInternal(inflater, R.layout.activity_pum_detail, null, false, component);
  }

  @NonNull
  public static ActivityPumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind receives the layout id and the component exactly as given, and its result
    // is cast to this type.
    return (ActivityPumDetailBinding)bind(component, view, R.layout.activity_pum_detail);
  }
}
