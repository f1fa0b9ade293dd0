/*
 * Declares the typed binding for the fragment_me_new layout. It holds three views as final fields
 * and keeps the bound MeFragmentNew in a @Bindable field, leaving setMeFragment abstract for the
 * generated subclass. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_me_new, which return that generated subclass.
 */
package com.brivitra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;
import com.brivitra.app.fragment.MeFragmentNew;

/**
 * Binding for fragment_me_new. It exposes the title, the push switch and the version text,
 * with the fragment bound as meFragment.
 */
public abstract class FragmentMeNewBinding extends ViewDataBinding {
  /**
   * Views with an android:id but no binding expression; the generated subclass never writes to
   * them, so any state they show must be set through these fields.
   */
  @NonNull
  public final SwitchButton isAccept;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView version;

  /**
   * Null until setMeFragment runs; getMeFragment returns it as is.
   */
  @Bindable
  protected MeFragmentNew mMeFragment;

  protected FragmentMeNewBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchButton isAccept, TextView tvTitle, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isAccept = isAccept;
    this.tvTitle = tvTitle;
    this.version = version;
  }

  public abstract void setMeFragment(@Nullable MeFragmentNew meFragment);

  @Nullable
  public MeFragmentNew getMeFragment() {
    return mMeFragment;
  }

  @NonNull
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false the
    // root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentMeNewBinding>inflateInternal(inflater, R.layout.fragment_me_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout_ attributes on the layout's root element are not resolved
    // against any container.
    return ViewDataBinding.<FragmentMeNewBinding>inflateInternal(inflater, R.layout.fragment_me_new, null, false, component);
  }

  @NonNull
  public static FragmentMeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_me_new layout for this cast to hold.
    return (FragmentMeNewBinding)bind(component, view, R.layout.fragment_me_new);
  }
}
