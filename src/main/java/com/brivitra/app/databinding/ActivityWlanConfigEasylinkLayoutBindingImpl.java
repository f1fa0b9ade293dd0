/*
 * Ties an SSID box, a password box and a confirm button to the activity bound as easylink. Changes
 * to easylink.ssid or easylink.password, and calls to setEasylink, set dirty bits and request a
 * rebind. executeBindings copies and clears the bits under the lock, rereads the affected fields
 * and writes them into the boxes. Text watchers send edits back to the same fields. The click
 * listener forwards to confirm(), reading the bound activity at click time. Both the watchers and
 * the listener are installed on the full-rebind bit that the constructor's invalidateAll sets.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Two-way binding of the SSID and password fields to easylink.ssid and easylink.password;
 * the button calls easylink.confirm(). 0x1 ssid, 0x2 password, 0x4 the variable, 0x8 a full
 * rebind, which also installs the text watchers and the listener.
 */
public class ActivityWlanConfigEasylinkLayoutBindingImpl extends ActivityWlanConfigEasylinkLayoutBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every mapped view carries an expression, so no id-only table is needed, and mapBindings
        // fills the four slots from the layout alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    // Inverse of easylink.ssid.get(): an edit of the view is set back into the field.
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.brivitra.app.dianduidian.activity.WlanConfigEasylinkActivity easylink = mEasylink;
            // Edits made while no activity or field exists are discarded. A stored value raises
            // bit 0x1, and the pass that follows writes identical text, which
            // TextViewBindingAdapter.setText skips, so no edit loop forms.
            if (easylink != null && easylink.ssid != null) {
                easylink.ssid.set(callbackArg_0);
            }
        }
    };
    // Inverse of easylink.password.get(): an edit of the view is set back into the field.
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.brivitra.app.dianduidian.activity.WlanConfigEasylinkActivity easylink = mEasylink;
            // The same rule applies for the password box, with bit 0x2 raised on set.
            if (easylink != null && easylink.password != null) {
                easylink.password.set(callbackArg_0);
            }
        }
    };
    /**
     * All bits are set at first. invalidateAll in the constructor narrows this to 0x8, which both
     * text masks contain.
     */
    private long mDirtyFlags = -1L;

    public ActivityWlanConfigEasylinkLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root and the three bound views, indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWlanConfigEasylinkLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields, slot 0 for ssid and slot 1 for password, matching onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback108 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is needed, since both field masks include it.
                mDirtyFlags = 0x8L;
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
        // Any id other than 12 is refused with false.
        if (12 == variableId) {
            setEasylink((com.brivitra.app.dianduidian.activity.WlanConfigEasylinkActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEasylink(@Nullable com.brivitra.app.dianduidian.activity.WlanConfigEasylinkActivity Easylink) {
        this.mEasylink = Easylink;
        synchronized(this) {
            // Bit 0x4 is in both field masks, so a new activity makes the next pass reread ssid
            // and password and re-register their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are those given to updateRegistration. Anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEasylinkSsid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEasylinkPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEasylinkSsid(androidx.databinding.ObservableField<java.lang.String> EasylinkSsid, int fieldId) {
        // Only fieldId 0, a change of the field's value, marks the box dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEasylinkPassword(androidx.databinding.ObservableField<java.lang.String> EasylinkPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock leaves later changes to set new bits and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitra.app.dianduidian.activity.WlanConfigEasylinkActivity easylink = mEasylink;
        java.lang.String easylinkSsidGet = null;
        java.lang.String easylinkPasswordGet = null;

        // 0xd is 0x8 | 0x4 | 0x1: full rebind, new activity or an ssid change. For example, a
        // password change alone gives 0x2, and 0x2 & 0xd is 0.
        if ((dirtyFlags & 0xdL) != 0) {
            // read easylink.ssid
            androidx.databinding.ObservableField<java.lang.String> easylinkSsid = (easylink != null) ? easylink.ssid : null;
            // Called with null too, which releases the slot 0 registration when the activity or
            // field is gone.
            updateRegistration(0, easylinkSsid);
            if (easylinkSsid != null) {
                // read easylink.ssid.get()
                easylinkSsidGet = easylinkSsid.get();
            }
        }

        // 0xe is 0x8 | 0x4 | 0x2: full rebind, new activity or a password change.
        if ((dirtyFlags & 0xeL) != 0) {
            // read easylink.password
            androidx.databinding.ObservableField<java.lang.String> easylinkPassword = (easylink != null) ? easylink.password : null;
            updateRegistration(1, easylinkPassword);
            if (easylinkPassword != null) {
                // read easylink.password.get()
                easylinkPasswordGet = easylinkPassword.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Set once per full rebind. The listener looks up mEasylink on each click, so a later
            // setEasylink needs no new listener.
            this.mboundView3.setOnClickListener(mCallback108);
            // The inverse listeners above are passed as the after-change hook, so every edit
            // reaches easylink.ssid and easylink.password.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null value, from a missing activity or field, leaves the box empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, easylinkSsidGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, easylinkPasswordGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivitra.app.dianduidian.activity.WlanConfigEasylinkActivity easylink = mEasylink;
        // Nothing happens when no activity is bound, and sourceIds other than 1 are ignored.
        switch(sourceId) {
            case 1: {
                if (easylink != null) {
                    easylink.confirm();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): easylink.ssid
        flag 1 (0x2L): easylink.password
        flag 2 (0x4L): easylink
        flag 3 (0x8L): null
    flag mapping end*/
}
