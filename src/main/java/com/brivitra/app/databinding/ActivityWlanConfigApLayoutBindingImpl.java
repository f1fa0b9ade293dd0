/*
 * Keeps an AP setup screen in step with the activity bound as apConfig. Three observable fields of
 * that activity drive a list container's visibility and two text boxes, edits in those boxes are
 * written back, and three clickable views call into the activity. Field changes and setApConfig
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears the
 * bits under the lock and refreshes just the views whose mask overlaps them. The constructor ends
 * with invalidateAll, so the first pass installs the click listeners and text watchers, which are
 * set only on the full-rebind bit.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.app.R;

/**
 * Two-way binding of the SSID and password fields; apConfig.select shows the Wi-Fi list.
 * The rows call selectWifi, startConfig and skip. 0x1 select, 0x2 ssid, 0x4 password, 0x8
 * the variable, 0x10 a full rebind.
 */
public class ActivityWlanConfigApLayoutBindingImpl extends ActivityWlanConfigApLayoutBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rv_wifi has an id but no expression, so mapBindings places it in slot 7, which the
        // constructor passes to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_wifi, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    // Inverse of apConfig.ssid.get(): an edit of the view is set back into the field.
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.brivitra.app.dianduidian.activity.WlanConfigApActivity apConfig = mApConfig;
            // If no activity is bound or the field is null, the typed text is dropped. Otherwise
            // set raises bit 0x2, so the next pass writes the same text back into the box.
            // TextViewBindingAdapter.setText leaves a view whose text already matches untouched,
            // which keeps this from looping.
            if (apConfig != null && apConfig.ssid != null) {
                apConfig.ssid.set(callbackArg_0);
            }
        }
    };
    // Inverse of apConfig.password.get(): an edit of the view is set back into the field.
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.brivitra.app.dianduidian.activity.WlanConfigApActivity apConfig = mApConfig;
            if (apConfig != null && apConfig.password != null) {
                apConfig.password.set(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x10, which is
     * part of every mask tested in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityWlanConfigApLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of slots, indexes 0 to 7: the root in 0, bound views in 1 to 6, and
        // rv_wifi in 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWlanConfigApLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields, matching the slot ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.llWifi.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback122 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        mCallback123 = new com.brivitra.app.generated.callback.OnClickListener(this, 2);
        mCallback124 = new com.brivitra.app.generated.callback.OnClickListener(this, 3);
        // Sets only the full-rebind bit, so the first executeBindings reads all three fields and
        // installs every listener and watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x10 already falls inside every mask, so
                // no earlier bit can be missed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (2 == variableId) {
            setApConfig((com.brivitra.app.dianduidian.activity.WlanConfigApActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApConfig(@Nullable com.brivitra.app.dianduidian.activity.WlanConfigApActivity ApConfig) {
        this.mApConfig = ApConfig;
        synchronized(this) {
            // Bit 0x8 lies in all three field masks. A new activity therefore rereads every field
            // and moves the observer registrations onto its objects.
            mDirtyFlags |= 0x8L;
        }
        // Announces a change under the same id 2 that setVariable accepts, before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. An unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeApConfigSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeApConfigSsid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeApConfigPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeApConfigSelect(androidx.databinding.ObservableBoolean ApConfigSelect, int fieldId) {
        // fieldId 0 stands for a change of the observable's own value. Any other id is ignored and
        // reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApConfigSsid(androidx.databinding.ObservableField<java.lang.String> ApConfigSsid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApConfigPassword(androidx.databinding.ObservableField<java.lang.String> ApConfigPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitra.app.dianduidian.activity.WlanConfigApActivity apConfig = mApConfig;
        boolean apConfigSelectGet = false;
        java.lang.String apConfigSsidGet = null;
        java.lang.String apConfigPasswordGet = null;

        // 0x19 is 0x10 | 0x8 | 0x1, meaning a full rebind, a new activity or a select change. For
        // example, an ssid change alone gives 0x2, and 0x2 & 0x19 is 0, so both this read and the
        // visibility update are skipped.
        if ((dirtyFlags & 0x19L) != 0) {
            // read apConfig.select
            androidx.databinding.ObservableBoolean apConfigSelect = (apConfig != null) ? apConfig.select : null;
            // Runs even when the field is null, so a registration left over in slot 0 from an
            // earlier activity is released.
            updateRegistration(0, apConfigSelect);
            if (apConfigSelect != null) {
                // read apConfig.select.get()
                apConfigSelectGet = apConfigSelect.get();
            }
        }

        // 0x1a is 0x10 | 0x8 | 0x2: full rebind, new activity or an ssid change.
        if ((dirtyFlags & 0x1aL) != 0) {
            // read apConfig.ssid
            androidx.databinding.ObservableField<java.lang.String> apConfigSsid = (apConfig != null) ? apConfig.ssid : null;
            updateRegistration(1, apConfigSsid);
            if (apConfigSsid != null) {
                // read apConfig.ssid.get()
                apConfigSsidGet = apConfigSsid.get();
            }
        }

        // 0x1c is 0x10 | 0x8 | 0x4: full rebind, new activity or a password change.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read apConfig.password
            androidx.databinding.ObservableField<java.lang.String> apConfigPassword = (apConfig != null) ? apConfig.password : null;
            updateRegistration(2, apConfigPassword);
            if (apConfigPassword != null) {
                // read apConfig.password.get()
                apConfigPasswordGet = apConfigPassword.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Installed only on the full-rebind bit. The listeners read mApConfig at click time,
            // so switching activities needs no reinstall.
            this.mboundView2.setOnClickListener(mCallback122);
            this.mboundView4.setOnClickListener(mCallback123);
            this.mboundView5.setOnClickListener(mCallback124);
            // The last argument is the inverse listener above, so each edit of this box goes to
            // apConfig.ssid.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Without an activity or a select field, apConfigSelectGet stays false and the
            // container is GONE.
            this.llWifi.setVisibility(apConfigSelectGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, apConfigSsidGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, apConfigPasswordGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivitra.app.dianduidian.activity.WlanConfigApActivity apConfig = mApConfig;
        // Every case does nothing while no activity is bound, and a sourceId outside 1 to 3
        // matches no case.
        switch(sourceId) {
            case 1: {
                if (apConfig != null) {
                    apConfig.selectWifi();
                }
                break;
            }
            case 2: {
                if (apConfig != null) {
                    apConfig.startConfig();
                }
                break;
            }
            case 3: {
                if (apConfig != null) {
                    apConfig.skip();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): apConfig.select
        flag 1 (0x2L): apConfig.ssid
        flag 2 (0x4L): apConfig.password
        flag 3 (0x8L): apConfig
        flag 4 (0x10L): null
    flag mapping end*/
}
