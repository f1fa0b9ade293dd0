/*
 * Drives four step rows from the integer wlanConfig.step: a row's container is opaque once the
 * step reaches its index and at 0.4 alpha before that, and its status icon is visible only while
 * the step equals that index. setWlanConfig and changes to the step observable set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-registers the step observable and pushes alpha and visibility to the views. A null
 * dialog or null step reads as 0.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Follows wlanConfig.step: the icon of the current step is shown and steps not yet reached
 * are dimmed. 0x1 step, 0x2 the variable, 0x4 a full rebind.
 */
public class DialogWlanConfigApLayoutBindingImpl extends DialogWlanConfigApLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Starts with every bit set, so a rebind is pending even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DialogWlanConfigApLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array: slot 0 is the root, slots 1, 3, 5 and 7 the row
        // containers and slots 2, 4, 6 and 8 the status icons, as the casts below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogWlanConfigApLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            );
        this.ivStatus1.setTag(null);
        this.ivStatus2.setTag(null);
        this.ivStatus3.setTag(null);
        this.ivStatus4.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 alone matches the 0x7 mask in executeBindings, so
                // the next pass rewrites every view.
                mDirtyFlags = 0x4L;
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
        // Only variable id 31 is handled, routed to setWlanConfig with a cast; any other id
        // returns false and changes nothing.
        if (31 == variableId) {
            setWlanConfig((com.brivitra.app.dianduidian.dialog.DeviceWlanConfigApDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWlanConfig(@Nullable com.brivitra.app.dianduidian.dialog.DeviceWlanConfigApDialog WlanConfig) {
        this.mWlanConfig = WlanConfig;
        synchronized(this) {
            // The step observable is not read here; the rebind reads it and moves the listener
            // onto the new dialog's step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWlanConfigStep((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWlanConfigStep(androidx.databinding.ObservableInt WlanConfigStep, int fieldId) {
        // ObservableInt.set reports a change with fieldId 0, the whole-object id; returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change landing while views
            // update sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitra.app.dianduidian.dialog.DeviceWlanConfigApDialog wlanConfig = mWlanConfig;
        int wlanConfigStepGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // read wlanConfig.step
            androidx.databinding.ObservableInt wlanConfigStep = (wlanConfig != null) ? wlanConfig.step : null;
            // Drops the listener on any earlier step observable and listens to this one; with null
            // it only stops listening.
            updateRegistration(0, wlanConfigStep);
            if (wlanConfigStep != null) {
                // read wlanConfig.step.get()
                wlanConfigStepGet = wlanConfigStep.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Example, step 2: rows 1 and 2 get alpha 1, rows 3 and 4 get 0.4, and only ivStatus2
            // is VISIBLE. Step 0 dims every row and hides every icon; a step above 4 leaves all
            // rows opaque with no icon shown.
            this.mboundView1.setAlpha(wlanConfigStepGet >= 1 ? 1f : 0.4f);
            this.ivStatus1.setVisibility(wlanConfigStepGet == 1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            this.mboundView3.setAlpha(wlanConfigStepGet >= 2 ? 1f : 0.4f);
            this.ivStatus2.setVisibility(wlanConfigStepGet == 2 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            this.mboundView5.setAlpha(wlanConfigStepGet >= 3 ? 1f : 0.4f);
            this.ivStatus3.setVisibility(wlanConfigStepGet == 3 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            this.mboundView7.setAlpha(wlanConfigStepGet >= 4 ? 1f : 0.4f);
            this.ivStatus4.setVisibility(wlanConfigStepGet == 4 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): wlanConfig.step
        flag 1 (0x2L): wlanConfig
        flag 2 (0x4L): null
    flag mapping end*/
}
