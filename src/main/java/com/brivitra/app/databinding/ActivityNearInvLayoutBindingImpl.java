/*
 * Concrete binding for the nearby inverter settings layout. The constructor maps 27 views by index
 * and gives 25 clickable rows each a listener carrying a source id from 1 to 25, then schedules a
 * full pass. setInvSetting and change notices from the two observable fields only set dirty bits.
 * executeBindings later reads the fields, re-registers to watch them, and writes text, listeners
 * and visibility for the bits that are set. Clicks reach _internalCallbackOnClick, which reads the
 * variable as it stands at that moment.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the safety standard name and sends every row to invSetting.valueSetting(row), which
 * tells the rows apart by id. The storage rows show only for storage inverters. 0x1
 * safeyVaule, 0x2 storageCombox, 0x4 the variable, 0x8 a full rebind.
 */
public class ActivityNearInvLayoutBindingImpl extends ActivityNearInvLayoutBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. Every bound view is reached through its index in the array
        // that mapBindings returns.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * The only TextView, at index 2. It shows the safeyVaule text and gets no click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    /**
     * mboundView24 to mboundView26 are clickable rows whose visibility also follows storageCombox.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    /**
     * Together with mCallback83 above, these 25 listeners are built in order with source ids 1 to
     * 25 and differ only in that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityNearInvLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 covers the views at indexes 0 through 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityNearInvLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots this binding can watch: slot 0 for safeyVaule and
        // slot 1 for storageCombox.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its binding tag cleared once it has been captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so the binding can be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback83 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        // Source ids follow field order, from mCallback83 with 1 up to mCallback107 with 25. The
        // id comes back as sourceId when the attached view is clicked.
        mCallback84 = new com.brivitra.app.generated.callback.OnClickListener(this, 2);
        mCallback85 = new com.brivitra.app.generated.callback.OnClickListener(this, 3);
        mCallback86 = new com.brivitra.app.generated.callback.OnClickListener(this, 4);
        mCallback87 = new com.brivitra.app.generated.callback.OnClickListener(this, 5);
        mCallback88 = new com.brivitra.app.generated.callback.OnClickListener(this, 6);
        mCallback89 = new com.brivitra.app.generated.callback.OnClickListener(this, 7);
        mCallback90 = new com.brivitra.app.generated.callback.OnClickListener(this, 8);
        mCallback91 = new com.brivitra.app.generated.callback.OnClickListener(this, 9);
        mCallback92 = new com.brivitra.app.generated.callback.OnClickListener(this, 10);
        mCallback93 = new com.brivitra.app.generated.callback.OnClickListener(this, 11);
        mCallback94 = new com.brivitra.app.generated.callback.OnClickListener(this, 12);
        mCallback95 = new com.brivitra.app.generated.callback.OnClickListener(this, 13);
        mCallback96 = new com.brivitra.app.generated.callback.OnClickListener(this, 14);
        mCallback97 = new com.brivitra.app.generated.callback.OnClickListener(this, 15);
        mCallback98 = new com.brivitra.app.generated.callback.OnClickListener(this, 16);
        mCallback99 = new com.brivitra.app.generated.callback.OnClickListener(this, 17);
        mCallback100 = new com.brivitra.app.generated.callback.OnClickListener(this, 18);
        mCallback101 = new com.brivitra.app.generated.callback.OnClickListener(this, 19);
        mCallback102 = new com.brivitra.app.generated.callback.OnClickListener(this, 20);
        mCallback103 = new com.brivitra.app.generated.callback.OnClickListener(this, 21);
        mCallback104 = new com.brivitra.app.generated.callback.OnClickListener(this, 22);
        mCallback105 = new com.brivitra.app.generated.callback.OnClickListener(this, 23);
        mCallback106 = new com.brivitra.app.generated.callback.OnClickListener(this, 24);
        mCallback107 = new com.brivitra.app.generated.callback.OnClickListener(this, 25);
        // Called after every view field and listener is assigned, so the full pass it requests
        // finds them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is tested by itself and is also part of both masks, 0xd and 0xe, so a full
                // pass runs all three blocks of executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example between setInvSetting and the pass that
            // follows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the same id that setInvSetting notifies with. Any other id is ignored and false is
        // returned.
        if (15 == variableId) {
            setInvSetting((com.brivitra.app.dianduidian.activity.NearInvSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvSetting(@Nullable com.brivitra.app.dianduidian.activity.NearInvSettingActivity InvSetting) {
        // Stored before the flag is raised, so the pass that follows reads the new object.
        this.mInvSetting = InvSetting;
        synchronized(this) {
            // 0x4 is in 0xd (binary 1101) and in 0xe (1110), so a new activity rereads both
            // observables. It is not 0x8, so listeners are not reattached; they need no update
            // because they read mInvSetting at click time.
            mDirtyFlags |= 0x4L;
        }
        // Lets anything observing this binding's properties learn that id 15 changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. The cast
        // matches the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeInvSettingSafeyVaule((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInvSettingStorageCombox((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // A slot other than 0 or 1 reports no change.
        return false;
    }
    private boolean onChangeInvSettingSafeyVaule(androidx.databinding.ObservableField<java.lang.String> InvSettingSafeyVaule, int fieldId) {
        // Only fieldId 0, a change to the observable's whole value, marks the binding dirty. Other
        // ids return false and trigger no pass.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in 0xd only: 0x1 & 0xd = 1 while 0x1 & 0xe = 0, so only the text is
                    // refreshed.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this change needs a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeInvSettingStorageCombox(androidx.databinding.ObservableBoolean InvSettingStorageCombox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in 0xe only (0x2 & 0xd = 0), so only the three rows' visibility is
                    // recomputed.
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
            // The flags are taken and cleared under the lock. A change noted while this pass runs
            // therefore sets fresh bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass works on the same object.
        com.brivitra.app.dianduidian.activity.NearInvSettingActivity invSetting = mInvSetting;
        java.lang.String invSettingSafeyVauleGet = null;
        boolean invSettingStorageComboxGet = false;

        // 0xd combines safeyVaule (0x1), invSetting (0x4) and full rebind (0x8). If only
        // storageCombox changed, the flags are 0x2 and 0x2 & 0xd = 0, so this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            // read invSetting.safeyVaule
            androidx.databinding.ObservableField<java.lang.String> invSettingSafeyVaule = (invSetting != null) ? invSetting.safeyVaule : null;
            // Watches this observable in slot 0 and drops whatever was watched there before, so
            // later changes return through onFieldChange with localFieldId 0. A null value leaves
            // the slot unwatched.
            updateRegistration(0, invSettingSafeyVaule);
            // With no activity or no field object, the text stays null.
            if (invSettingSafeyVaule != null) {
                // read invSetting.safeyVaule.get()
                invSettingSafeyVauleGet = invSettingSafeyVaule.get();
            }
        }

        // 0xe combines storageCombox (0x2), invSetting (0x4) and full rebind (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
            // read invSetting.storageCombox
            androidx.databinding.ObservableBoolean invSettingStorageCombox = (invSetting != null) ? invSetting.storageCombox : null;
            updateRegistration(1, invSettingStorageCombox);
            // The default of false means the storage rows are hidden while no activity or field
            // object is present.
            if (invSettingStorageCombox != null) {
                // read invSetting.storageCombox.get()
                invSettingStorageComboxGet = invSettingStorageCombox.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached on a full pass only. Indexes 1 and 3 through 26 receive listeners 1 to 25
            // in that order. The root and the text view at index 2 get none.
            this.mboundView1.setOnClickListener(mCallback83);
            this.mboundView3.setOnClickListener(mCallback84);
            this.mboundView4.setOnClickListener(mCallback85);
            this.mboundView5.setOnClickListener(mCallback86);
            this.mboundView6.setOnClickListener(mCallback87);
            this.mboundView7.setOnClickListener(mCallback88);
            this.mboundView8.setOnClickListener(mCallback89);
            this.mboundView9.setOnClickListener(mCallback90);
            this.mboundView10.setOnClickListener(mCallback91);
            this.mboundView11.setOnClickListener(mCallback92);
            this.mboundView12.setOnClickListener(mCallback93);
            this.mboundView13.setOnClickListener(mCallback94);
            this.mboundView14.setOnClickListener(mCallback95);
            this.mboundView15.setOnClickListener(mCallback96);
            this.mboundView16.setOnClickListener(mCallback97);
            this.mboundView17.setOnClickListener(mCallback98);
            this.mboundView18.setOnClickListener(mCallback99);
            this.mboundView19.setOnClickListener(mCallback100);
            this.mboundView20.setOnClickListener(mCallback101);
            this.mboundView21.setOnClickListener(mCallback102);
            this.mboundView22.setOnClickListener(mCallback103);
            this.mboundView23.setOnClickListener(mCallback104);
            this.mboundView24.setOnClickListener(mCallback105);
            this.mboundView25.setOnClickListener(mCallback106);
            this.mboundView26.setOnClickListener(mCallback107);
        }
        // Uses the same mask as the read above, so the text is written only in a pass that just
        // read it.
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter leaves the view untouched when the new text equals the text already
            // shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, invSettingSafeyVauleGet);
        }
        // Uses the same mask as the storageCombox read, so visibility changes only when that value
        // was just read.
        if ((dirtyFlags & 0xeL) != 0) {
            // GONE rather than INVISIBLE, so the hidden rows take no space in the layout.
            this.mboundView24.setVisibility(invSettingStorageComboxGet ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView25.setVisibility(invSettingStorageComboxGet ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView26.setVisibility(invSettingStorageComboxGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivitra.app.dianduidian.activity.NearInvSettingActivity invSetting = mInvSetting;
        // Every case does the same thing. The variable was copied into a local first, so the null
        // check and the call see one object. A click before setInvSetting, or after it was set to
        // null, does nothing. An id outside 1 to 25 matches no case.
        switch(sourceId) {
            case 1: {
                if (invSetting != null) {
                    // sourceId 1 comes from mCallback83, which is attached to mboundView1.
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 7: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 8: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 9: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 10: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 11: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 12: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 13: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 14: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 15: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 16: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 17: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 18: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 19: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 20: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 21: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 22: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 23: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            case 24: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
            // sourceId 25 belongs to mCallback107 on mboundView26, one of the storage rows, which
            // cannot be clicked while it is GONE.
            case 25: {
                if (invSetting != null) {
                    invSetting.valueSetting(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): invSetting.safeyVaule
        flag 1 (0x2L): invSetting.storageCombox
        flag 2 (0x4L): invSetting
        flag 3 (0x8L): null
    flag mapping end*/
}
