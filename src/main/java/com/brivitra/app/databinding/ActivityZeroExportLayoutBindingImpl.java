/*
 * Presents a zero-export settings screen from the activity bound as zeroExport. Its typeName and
 * rate fields feed two text views, and four clickable views call selectType, minus, plus and
 * confirm. Field changes and setZeroExport set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the text views whose
 * mask they overlap. The click listeners are installed once, on the full-rebind bit that the
 * constructor's invalidateAll sets. No text watcher is installed here, so the bound text moves
 * only from the activity to the views.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.app.R;

/**
 * Shows the meter type name and the export rate and sends the rows and buttons to the
 * activity bound as zeroExport. 0x1 typeName, 0x2 rate, 0x4 the variable, 0x8 a full
 * rebind.
 */
public class ActivityZeroExportLayoutBindingImpl extends ActivityZeroExportLayoutBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no expressions, so mapBindings puts them in slots 7 to 9,
        // which the constructor hands to the base class.
        sViewsWithIds.put(R.id.tb_switch, 7);
        sViewsWithIds.put(R.id.ssv_select, 8);
        sViewsWithIds.put(R.id.et_num, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Every bit is set at first. The constructor's invalidateAll replaces this with 0x8, which
     * both text masks include.
     */
    private long mDirtyFlags = -1L;

    public ActivityZeroExportLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in 0, bound views in 1 to 6, and id-only views in 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityZeroExportLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 for typeName and slot 1 for rate, as handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.brivitra.app.customview.SemicircleSelectView) bindings[8]
            , (android.widget.ToggleButton) bindings[7]
            );
        this.ivMinus.setTag(null);
        this.ivPlus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback125 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        mCallback126 = new com.brivitra.app.generated.callback.OnClickListener(this, 2);
        mCallback127 = new com.brivitra.app.generated.callback.OnClickListener(this, 3);
        mCallback128 = new com.brivitra.app.generated.callback.OnClickListener(this, 4);
        // Leaves only the full-rebind bit set, so the first pass reads both fields and installs
        // all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only id 33. Any other id returns false, so the caller knows the variable was not
        // taken.
        if (33 == variableId) {
            setZeroExport((com.brivitra.app.activity.ZeroExportSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setZeroExport(@Nullable com.brivitra.app.activity.ZeroExportSettingActivity ZeroExport) {
        this.mZeroExport = ZeroExport;
        synchronized(this) {
            // Bit 0x4 sits in both text masks, so a new activity rereads typeName and rate and
            // re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        // Reports id 33, the one setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeZeroExportTypeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeZeroExportRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeZeroExportTypeName(androidx.databinding.ObservableField<java.lang.String> ZeroExportTypeName, int fieldId) {
        // fieldId 0 signals a new value. Other ids are not treated as changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeZeroExportRate(androidx.databinding.ObservableField<java.lang.String> ZeroExportRate, int fieldId) {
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
        // Reading and clearing the flags together under the lock keeps a concurrent change from
        // being lost: it sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitra.app.activity.ZeroExportSettingActivity zeroExport = mZeroExport;
        java.lang.String zeroExportTypeNameGet = null;
        java.lang.String zeroExportRateGet = null;

        // 0xd is 0x8 | 0x4 | 0x1: full rebind, new activity or a typeName change. For example, a
        // rate change alone gives 0x2, and 0x2 & 0xd is 0, so the type name is neither reread nor
        // rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
            // read zeroExport.typeName
            androidx.databinding.ObservableField<java.lang.String> zeroExportTypeName = (zeroExport != null) ? zeroExport.typeName : null;
            // Also called with null, so a registration held for an earlier activity's field is
            // dropped.
            updateRegistration(0, zeroExportTypeName);
            if (zeroExportTypeName != null) {
                // read zeroExport.typeName.get()
                zeroExportTypeNameGet = zeroExportTypeName.get();
            }
        }

        // 0xe is 0x8 | 0x4 | 0x2: full rebind, new activity or a rate change.
        if ((dirtyFlags & 0xeL) != 0) {
            // read zeroExport.rate
            androidx.databinding.ObservableField<java.lang.String> zeroExportRate = (zeroExport != null) ? zeroExport.rate : null;
            updateRegistration(1, zeroExportRate);
            if (zeroExportRate != null) {
                // read zeroExport.rate.get()
                zeroExportRateGet = zeroExportRate.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Only on a full rebind. Each listener reads mZeroExport when clicked, so replacing
            // the activity needs no reinstall.
            this.mboundView1.setOnClickListener(mCallback125);
            this.ivMinus.setOnClickListener(mCallback126);
            this.ivPlus.setOnClickListener(mCallback127);
            this.mboundView6.setOnClickListener(mCallback128);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Null text, from a missing activity or field, leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, zeroExportTypeNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, zeroExportRateGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivitra.app.activity.ZeroExportSettingActivity zeroExport = mZeroExport;
        // Every case checks for a bound activity first, and a sourceId outside 1 to 4 does
        // nothing.
        switch(sourceId) {
            case 1: {
                if (zeroExport != null) {
                    zeroExport.selectType();
                }
                break;
            }
            case 2: {
                if (zeroExport != null) {
                    zeroExport.minus();
                }
                break;
            }
            case 3: {
                if (zeroExport != null) {
                    zeroExport.plus();
                }
                break;
            }
            case 4: {
                if (zeroExport != null) {
                    zeroExport.confirm();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): zeroExport.typeName
        flag 1 (0x2L): zeroExport.rate
        flag 2 (0x4L): zeroExport
        flag 3 (0x8L): null
    flag mapping end*/
}
