/*
 * Wires one button in the battery-choose layout to the bound BatteryChooseActivity. A single
 * listener built with source id 1 calls back into _internalCallbackOnClick, which reads
 * mBatteryChoose at click time and calls confirm on it. executeBindings attaches that listener
 * only on a full rebind, so changing the activity later needs no rebinding of the button.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.app.R;

/**
 * Routes the confirm button to batteryChoose.confirm(). 0x1 is the variable, 0x2 a full
 * rebind, which also attaches the listener.
 */
public class ActivityBatteryChooseLayoutBindingImpl extends ActivityBatteryChooseLayoutBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two lists have no expressions and are found by id into slots 2 and 3; the button has
        // a binding tag and takes slot 1.
        sViewsWithIds.put(R.id.rv_factory, 2);
        sViewsWithIds.put(R.id.rv_type, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    private long mDirtyFlags = -1L;

    public ActivityBatteryChooseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryChooseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 3 is accepted; other ids return false and leave the binding unchanged.
        if (3 == variableId) {
            setBatteryChoose((com.brivitra.app.dianduidian.activity.BatteryChooseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatteryChoose(@Nullable com.brivitra.app.dianduidian.activity.BatteryChooseActivity BatteryChoose) {
        // Setting null is allowed: clicks then do nothing until a value is set again.
        this.mBatteryChoose = BatteryChoose;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Only bit 0x1 is set here, and executeBindings does nothing for that bit alone, because
        // the listener reads the field directly.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitra.app.dianduidian.activity.BatteryChooseActivity batteryChoose = mBatteryChoose;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Mask 0x2 picks the full-rebind bit. Flags of 0x2 after construction attach the
            // listener, while 0x1 from setBatteryChoose gives 0x1 & 0x2 = 0 and skips this step.
            this.mboundView1.setOnClickListener(mCallback70);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivitra.app.dianduidian.activity.BatteryChooseActivity batteryChoose = mBatteryChoose;
        // Only source id 1, the button's listener, is handled; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // Clicks before any activity is bound, or after it is cleared to null, are
                // ignored.
                if (batteryChoose != null) {
                    batteryChoose.confirm();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): batteryChoose
        flag 1 (0x2L): null
    flag mapping end*/
}
