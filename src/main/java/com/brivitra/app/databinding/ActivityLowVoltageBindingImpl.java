/*
 * Fills three text views from string observables on the bound LowVoltageActivity, and sends clicks
 * on them and on a button to the activity. Each observable and the activity variable own one bit
 * in mDirtyFlags. Setters and observable callbacks set bits under the lock and request a rebind,
 * and executeBindings refreshes only the views whose bits are set. Click listeners are fixed
 * objects created in the constructor and attached on a full invalidation. Their source ids pick
 * which activity method _internalCallbackOnClick calls, and nothing happens while no activity is
 * set.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.R;
import com.brivitra.app.generated.callback.OnClickListener;

public class ActivityLowVoltageBindingImpl extends ActivityLowVoltageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        // title and ic_low_vol are found by id and placed in slots 5 and 6 of the seven-slot array
        // from mapBindings. Slots 0 to 4 hold the root, the three text views and the button.
        sViewsWithIds.put(R.id.ic_low_vol, 6);
    }
    /**
     * Bits 0x1, 0x2 and 0x4 mark down1, down2 and down3 as changed, 0x8 marks a new activity, and
     * 0x10 a full invalidation. Starting at -1 keeps every bit set until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ActivityLowVoltageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLowVoltageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one each for down1, down2 and down3 at
        // registration ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.brivitra.app.customview.InputCheckEditText) bindings[6]
            , (com.brivitra.app.widgets.CommonBgTitleView) bindings[5]
            );
        this.down1.setTag(null);
        this.down2.setTag(null);
        this.down3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 4);
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        // Sets only 0x10, so the first executeBindings attaches the listeners and reads all three
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 30 matches the id setVoltage passes to notifyPropertyChanged; any other id returns
        // false.
        if (30 == variableId) {
            setVoltage((com.brivitra.app.dianduidian.activity.LowVoltageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVoltage(@Nullable com.brivitra.app.dianduidian.activity.LowVoltageActivity Voltage) {
        this.mVoltage = Voltage;
        synchronized(this) {
            // 0x8 is part of every text mask (0x19, 0x1a, 0x1c), so a new activity re-reads all
            // three fields and re-registers their observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration, so slot 1 only ever holds
        // down2's observable.
        switch (localFieldId) {
            case 0 :
                return onChangeVoltageDown1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVoltageDown2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVoltageDown3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoltageDown1(androidx.databinding.ObservableField<java.lang.String> VoltageDown1, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set reports, sets a bit.
        // Other ids return false and leave the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoltageDown2(androidx.databinding.ObservableField<java.lang.String> VoltageDown2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoltageDown3(androidx.databinding.ObservableField<java.lang.String> VoltageDown3, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under the lock lets a change made during this pass start
            // another pass rather than vanish.
            mDirtyFlags = 0;
        }
        java.lang.String voltageDown1Get = null;
        java.lang.String voltageDown2Get = null;
        java.lang.String voltageDown3Get = null;
        androidx.databinding.ObservableField<java.lang.String> VoltageDown1 = null;
        com.brivitra.app.dianduidian.activity.LowVoltageActivity Voltage = mVoltage;
        androidx.databinding.ObservableField<java.lang.String> VoltageDown3 = null;
        androidx.databinding.ObservableField<java.lang.String> VoltageDown2 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is down1's bit plus the activity and full-invalidation bits. For example, a
            // change to down2 alone sets only 0x2, so this block and the down3 block are skipped
            // and only down2 is re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (Voltage != null) {
                        // read Voltage.down1
                        VoltageDown1 = Voltage.down1;
                    }
                    // Re-points slot 0 at the activity's current down1 field, or clears it when
                    // there is no activity, so a replaced field stops triggering rebinds.
                    updateRegistration(0, VoltageDown1);


                    if (VoltageDown1 != null) {
                        // read Voltage.down1.get()
                        voltageDown1Get = VoltageDown1.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Voltage != null) {
                        // read Voltage.down2
                        VoltageDown2 = Voltage.down2;
                    }
                    updateRegistration(1, VoltageDown2);


                    if (VoltageDown2 != null) {
                        // read Voltage.down2.get()
                        voltageDown2Get = VoltageDown2.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Voltage != null) {
                        // read Voltage.down3
                        VoltageDown3 = Voltage.down3;
                    }
                    updateRegistration(2, VoltageDown3);


                    if (VoltageDown3 != null) {
                        // read Voltage.down3.get()
                        voltageDown3Get = VoltageDown3.get();
                    }
            }
        }
        // Listeners are attached only on a full invalidation because the callback objects never
        // change. Setting a new activity needs no rewiring, since the callbacks read mVoltage at
        // click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.down1.setOnClickListener(mCallback23);
            this.down2.setOnClickListener(mCallback24);
            this.down3.setOnClickListener(mCallback25);
            this.mboundView4.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no activity or no down1 field, voltageDown1Get stays null and null is what the
            // adapter receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.down1, voltageDown1Get);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.down2, voltageDown2Get);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.down3, voltageDown3Get);
        }
    }
    /**
     * Copies mVoltage once so the null check and the call use the same activity; with none set,
     * every click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean VoltageTrue;
        // Voltage
        com.brivitra.app.dianduidian.activity.LowVoltageActivity Voltage = mVoltage;
        VoltageTrue = false;
        switch(sourceId) {
            case 1: {
                // prepare variablesVoltage != null
                VoltageTrue = (Voltage != null);
                if (VoltageTrue) {


                    // Id 1 comes from mCallback23, attached to down1.
                    Voltage.showPopup1();
                }
                break;
            }
            case 2: {
                // prepare variablesVoltage != null
                VoltageTrue = (Voltage != null);
                if (VoltageTrue) {


                    Voltage.showPopup2();
                }
                break;
            }
            case 3: {
                // prepare variablesVoltage != null
                VoltageTrue = (Voltage != null);
                if (VoltageTrue) {


                    Voltage.showPopup3();
                }
                break;
            }
            case 4: {
                // prepare variablesVoltage != null
                VoltageTrue = (Voltage != null);
                if (VoltageTrue) {


                    // Id 4 comes from mCallback26, attached to the button held in slot 4.
                    Voltage.write();
                }
                break;
            }
        }
    }

}
