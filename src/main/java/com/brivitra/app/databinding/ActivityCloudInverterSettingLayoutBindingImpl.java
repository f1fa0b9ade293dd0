/*
 * Connects three TextView rows of the inverter setting screen to the bound activity. The
 * constructor builds one click listener per row, each carrying a source id from 1 to 3, then
 * schedules the first pass. Every click funnels into _internalCallbackOnClick, which reads the
 * current activity and picks the method by source id. The listeners look up the activity only when
 * clicked, so a later setInverterSetting takes effect without attaching anything again.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Sends the three rows to safetySelect, upgrade and switchOnOff. 0x1 is the variable, 0x2 a
 * full rebind, which attaches the listeners.
 */
public class ActivityCloudInverterSettingLayoutBindingImpl extends ActivityCloudInverterSettingLayoutBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    private long mDirtyFlags = -1L;

    public ActivityCloudInverterSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout in slot 0 and the three clickable rows in slots 1 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCloudInverterSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        mCallback72 = new com.brivitra.app.generated.callback.OnClickListener(this, 2);
        mCallback73 = new com.brivitra.app.generated.callback.OnClickListener(this, 3);
        // Runs last so the pass it schedules finds all three listeners already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the -1L start value and leaves only the
                // full-rebind bit pending.
                mDirtyFlags = 0x2L;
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
        // 18 is the inverterSetting id, the same id passed to notifyPropertyChanged. Any other id
        // leaves the binding untouched and returns false.
        if (18 == variableId) {
            setInverterSetting((com.brivitra.app.activity.CloudInverterSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInverterSetting(@Nullable com.brivitra.app.activity.CloudInverterSettingActivity InverterSetting) {
        this.mInverterSetting = InverterSetting;
        synchronized(this) {
            // Only the variable bit is set. executeBindings tests 0x2 alone, so this bit changes
            // no view; click handlers pick up the new activity when they run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so a flag raised during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitra.app.activity.CloudInverterSettingActivity inverterSetting = mInverterSetting;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners never change, so they are attached only on a full rebind; passes for
            // the variable alone skip this block.
            this.mboundView1.setOnClickListener(mCallback71);
            this.mboundView2.setOnClickListener(mCallback72);
            this.mboundView3.setOnClickListener(mCallback73);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivitra.app.activity.CloudInverterSettingActivity inverterSetting = mInverterSetting;
        // Example: tapping the second row arrives with sourceId 2 and calls upgrade(). With no
        // activity bound, the tap is ignored.
        switch(sourceId) {
            case 1: {
                if (inverterSetting != null) {
                    inverterSetting.safetySelect();
                }
                break;
            }
            case 2: {
                if (inverterSetting != null) {
                    inverterSetting.upgrade();
                }
                break;
            }
            case 3: {
                if (inverterSetting != null) {
                    inverterSetting.switchOnOff();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): inverterSetting
        flag 1 (0x2L): null
    flag mapping end*/
}
