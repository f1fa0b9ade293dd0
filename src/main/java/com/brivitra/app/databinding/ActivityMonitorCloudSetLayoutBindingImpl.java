/*
 * Connects three cards of the cloud monitor setting screen to the bound activity. mapBindings
 * fills six slots. The constructor passes the cards and two images to the parent, builds one click
 * listener per card with source ids 1 to 3, and schedules a first pass. executeBindings sets the
 * card listeners, and each click reaches _internalCallbackOnClick, which reads the current
 * activity and calls one of its methods by source id.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.app.R;

/**
 * Sends the scan, zero-export and update cards to the activity bound as monitorSetting.
 * 0x1 the variable, 0x2 a full rebind, which attaches the listeners.
 */
public class ActivityMonitorCloudSetLayoutBindingImpl extends ActivityMonitorCloudSetLayoutBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv_scan and iv_zero_export have ids but no expressions, so they are placed in slots 4
        // and 5, after the three cards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_scan, 4);
        sViewsWithIds.put(R.id.iv_zero_export, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback119;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    private long mDirtyFlags = -1L;

    public ActivityMonitorCloudSetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0, the cards in slots 1 to 3, and the id-mapped images in
        // slots 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMonitorCloudSetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameters. Slot 3 is passed
        // before slot 2, and the images follow in slots 4 and 5.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // These lines read the parent's fields, so they must come after super has stored the
        // cards.
        this.cvScan.setTag(null);
        this.cvUpdate.setTag(null);
        this.cvZeroExport.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback119 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        mCallback120 = new com.brivitra.app.generated.callback.OnClickListener(this, 2);
        mCallback121 = new com.brivitra.app.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the -1L start value so only the full-rebind bit is pending.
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
        // 25 is the monitorSetting id, which is also sent by notifyPropertyChanged. Other ids
        // return false and store nothing.
        if (25 == variableId) {
            setMonitorSetting((com.brivitra.app.activity.MonitorCloudSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMonitorSetting(@Nullable com.brivitra.app.activity.MonitorCloudSettingActivity MonitorSetting) {
        this.mMonitorSetting = MonitorSetting;
        synchronized(this) {
            // Only the variable bit is set. No view depends on it, because clicks read
            // mMonitorSetting when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
            // Read and clear under one lock, so a flag raised mid-pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitra.app.activity.MonitorCloudSettingActivity monitorSetting = mMonitorSetting;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full rebind. The second listener goes to cvZeroExport and the
            // third to cvUpdate, matching source ids 2 and 3.
            this.cvScan.setOnClickListener(mCallback119);
            this.cvZeroExport.setOnClickListener(mCallback120);
            this.cvUpdate.setOnClickListener(mCallback121);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivitra.app.activity.MonitorCloudSettingActivity monitorSetting = mMonitorSetting;
        // Example: a tap on cvZeroExport arrives with sourceId 2 and calls zeroExport(). If no
        // activity is bound, nothing runs.
        switch(sourceId) {
            case 1: {
                if (monitorSetting != null) {
                    monitorSetting.scanInverter();
                }
                break;
            }
            case 2: {
                if (monitorSetting != null) {
                    monitorSetting.zeroExport();
                }
                break;
            }
            case 3: {
                if (monitorSetting != null) {
                    monitorSetting.upgrade();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): monitorSetting
        flag 1 (0x2L): null
    flag mapping end*/
}
