/*
 * Binds the meter-type layout and wires its button to the activity. The two RecyclerViews are
 * mapped by id to slots 2 and 3, while the root (slot 0) and the Button (slot 1) are found by
 * binding tag. The only binding work is attaching mCallback34 to the button on a full refresh. A
 * click then calls confirm() on whichever activity is set at that moment. setMeterType marks bit 0
 * and requests a rebind, but executeBindings tests only bit 1, so a new activity updates no view.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.app.R;

public class ActivitySelectMeterTypeLayoutBindingImpl extends ActivitySelectMeterTypeLayoutBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indices cast in the constructor. Slots 0 and 1 are
        // left for the tagged root and button.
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
    private final android.view.View.OnClickListener mCallback34;

    public ActivitySelectMeterTypeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: root, button, rvFactory and rvType.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySelectMeterTypeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no observable fields, onFieldChange always returns false.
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
        mCallback34 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones initial flags with bit 1, so the first pass attaches the
        // click listener.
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
        // Variable id 24 is meterType, and any other id returns false.
        if (24 == variableId) {
            setMeterType((com.brivitra.app.activity.SelectMeterTypeActivity) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMeterType(@Nullable com.brivitra.app.activity.SelectMeterTypeActivity MeterType) {
        this.mMeterType = MeterType;
        synchronized(this) {
            // No test in executeBindings reads bit 0, so the rebind requested below changes no
            // view.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under the same id 24 that setVariable accepts.
        notifyPropertyChanged(24);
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
            // The flags are taken and cleared under the lock, so flags set during this pass wait
            // for the next one.
            mDirtyFlags = 0;
        }
        com.brivitra.app.activity.SelectMeterTypeActivity meterType = mMeterType;

        // Only a full refresh attaches the listener. There is no need to attach it again when
        // meterType changes, because the callback reads mMeterType at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback34);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // meterType
        com.brivitra.app.activity.SelectMeterTypeActivity meterType = mMeterType;
        // meterType != null



        if ((meterType != null)) {


            // A click before setMeterType, or with null set, does nothing. sourceId is not
            // checked, since mCallback34, created with id 1, is the only callback.
            meterType.confirm();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meterType
        flag 1 (0x2L): null
    flag mapping end*/
}
