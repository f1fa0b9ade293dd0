/*
 * Keeps two TextViews in step with the device fragment's monitorNum and inverterNum string
 * observables and forwards clicks on one ImageView to device.addMonitor(). setDevice and changes
 * to either observable set bits in mDirtyFlags and request a rebind. executeBindings clears the
 * bits under the lock and re-reads only the fields whose bits are set, so a monitorNum change
 * leaves the inverter text alone. The click listener is a single object made in the constructor
 * that reads mDevice at click time.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.app.R;

/**
 * Shows the two counts and sends the add icon to device.addMonitor(). 0x1 monitorNum, 0x2
 * inverterNum, 0x4 the variable, 0x8 a full rebind.
 */
public class FragmentDeviceNewBindingImpl extends FragmentDeviceNewBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two lists carry ids but no bound expressions, so mapBindings finds them by id and
        // puts rv_monitor in slot 4 and rv_inverter in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_monitor, 4);
        sViewsWithIds.put(R.id.rv_inverter, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    /**
     * Starts with every bit set so a rebind is pending before invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentDeviceNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 and 3 the count texts, 2 the clickable image, 4 and 5 the
        // lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 goes first because the base constructor takes rvInverter before rvMonitor;
        // swapping the indices would hand each list the wrong view.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback109 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both text masks and the listener check, so the next pass sets
                // everything.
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
        // Only variable id 11 is handled; any other id returns false.
        if (11 == variableId) {
            setDevice((com.brivitra.app.fragment.DeviceFragmentNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.brivitra.app.fragment.DeviceFragmentNew Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is monitorNum and slot 1 is inverterNum, matching the updateRegistration indices
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceMonitorNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDeviceInverterNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceMonitorNum(androidx.databinding.ObservableField<java.lang.String> DeviceMonitorNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceInverterNum(androidx.databinding.ObservableField<java.lang.String> DeviceInverterNum, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitra.app.fragment.DeviceFragmentNew device = mDevice;
        java.lang.String deviceMonitorNumGet = null;
        java.lang.String deviceInverterNumGet = null;

        // 0xd is 0x1, 0x4 and 0x8: monitorNum changed, the device was replaced, or a full rebind.
        // An inverterNum-only change (0x2) skips this read.
        if ((dirtyFlags & 0xdL) != 0) {
            // read device.monitorNum
            androidx.databinding.ObservableField<java.lang.String> deviceMonitorNum = (device != null) ? device.monitorNum : null;
            updateRegistration(0, deviceMonitorNum);
            if (deviceMonitorNum != null) {
                // read device.monitorNum.get()
                deviceMonitorNumGet = deviceMonitorNum.get();
            }
        }

        // 0xe is 0x2, 0x4 and 0x8: inverterNum changed, the device was replaced, or a full rebind.
        if ((dirtyFlags & 0xeL) != 0) {
            // read device.inverterNum
            androidx.databinding.ObservableField<java.lang.String> deviceInverterNum = (device != null) ? device.inverterNum : null;
            updateRegistration(1, deviceInverterNum);
            if (deviceInverterNum != null) {
                // read device.inverterNum.get()
                deviceInverterNumGet = deviceInverterNum.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener does not depend on device, so it is attached only on a full rebind.
            this.mboundView2.setOnClickListener(mCallback109);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null device or null field the text is set from null, so the view shows
            // nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, deviceMonitorNumGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, deviceInverterNumGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivitra.app.fragment.DeviceFragmentNew device = mDevice;
        // device was copied once from mDevice, so a setDevice on another thread cannot null it
        // between the check and the call.
        switch(sourceId) {
            case 1: {
                // A click before setDevice, or after it was set to null, does nothing.
                if (device != null) {
                    device.addMonitor();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): device.monitorNum
        flag 1 (0x2L): device.inverterNum
        flag 2 (0x4L): device
        flag 3 (0x8L): null
    flag mapping end*/
}
