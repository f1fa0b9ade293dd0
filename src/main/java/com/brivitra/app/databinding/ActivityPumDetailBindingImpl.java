/*
 * Keeps the PUM detail screen in step with a PmuDetailActivity. Six text views show six
 * ObservableField<String> members of the activity, and one LinearLayout passes clicks to its
 * ipSetting(). Setters and field-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, rereads and re-registers only the
 * dirty fields, and writes their strings to the matching views. Bit 6 marks a new activity and bit
 * 7 a full refresh. Both bits are inside every field mask, so either one rereads all six fields.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPumDetailBindingImpl extends ActivityPumDetailBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id map, all eight views are found by their binding tags, so
     * the slot each view lands in follows its tag index.
     */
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
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * This row gets no text, only the click listener in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    public ActivityPumDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: the root LinearLayout at 0, text views at 1 to 5 and 7, and the
        // clickable LinearLayout at 6. The private constructor casts each slot, so a layout whose
        // tagged views change type throws ClassCastException here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are six local observable fields, indexed 0 to 5 in the same order as onFieldChange
        // and the updateRegistration calls. The count must cover every index used there.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        // The field initializer left every bit set. This call narrows the flags to bit 7 alone and
        // schedules the first pass, which still binds everything because bit 7 is part of every
        // mask tested in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 (0x80) is the only bit that attaches the click listener. Because it is
                // also in every field mask, it rereads all six fields too.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the full refresh left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 26 is pmuDetail. Any other id leaves the binding untouched and returns
        // false.
        if (26 == variableId) {
            setPmuDetail((com.brivitra.app.dianduidian.activity.PmuDetailActivity) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPmuDetail(@Nullable com.brivitra.app.dianduidian.activity.PmuDetailActivity PmuDetail) {
        this.mPmuDetail = PmuDetail;
        synchronized(this) {
            // Bit 6 is in all six field masks (0xc1 to 0xe0), so a new activity makes the next
            // pass reread and re-register every field. It is not in 0x80, so the click listener is
            // not attached again.
            mDirtyFlags |= 0x40L;
        }
        // Observers are notified under the same id 26 that setVariable accepts.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, from 0 for registerId to 5 for
        // softVersion. An unknown index returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangePmuDetailRegisterId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePmuDetailHardVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePmuDetailIpAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePmuDetailSignalStrength((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePmuDetailRegisterKey((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePmuDetailSoftVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePmuDetailRegisterId(androidx.databinding.ObservableField<java.lang.String> PmuDetailRegisterId, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Only that case marks
        // bit 0 and returns true, which has the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePmuDetailHardVersion(androidx.databinding.ObservableField<java.lang.String> PmuDetailHardVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePmuDetailIpAddress(androidx.databinding.ObservableField<java.lang.String> PmuDetailIpAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePmuDetailSignalStrength(androidx.databinding.ObservableField<java.lang.String> PmuDetailSignalStrength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePmuDetailRegisterKey(androidx.databinding.ObservableField<java.lang.String> PmuDetailRegisterKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePmuDetailSoftVersion(androidx.databinding.ObservableField<java.lang.String> PmuDetailSoftVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A field change that arrives during
            // this pass therefore sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pmuDetailRegisterId_get = null;
        java.lang.String pmuDetailHardVersion_get = null;
        java.lang.String pmuDetailIpAddress_get = null;
        // mPmuDetail is read once, so the whole pass uses one activity even if setPmuDetail runs
        // meanwhile.
        com.brivitra.app.dianduidian.activity.PmuDetailActivity pmuDetail = mPmuDetail;
        java.lang.String pmuDetailRegisterKey_get = null;
        java.lang.String pmuDetailSoftVersion_get = null;
        java.lang.String pmuDetailSignalStrength_get = null;
        androidx.databinding.ObservableField<java.lang.String> pmuDetailRegisterId = null;
        androidx.databinding.ObservableField<java.lang.String> pmuDetailSoftVersion = null;
        androidx.databinding.ObservableField<java.lang.String> pmuDetailIpAddress = null;
        androidx.databinding.ObservableField<java.lang.String> pmuDetailHardVersion = null;
        androidx.databinding.ObservableField<java.lang.String> pmuDetailSignalStrength = null;
        androidx.databinding.ObservableField<java.lang.String> pmuDetailRegisterKey = null;

        // 0xff covers all eight flag bits. If none is set, the reads are skipped, and every later
        // test also fails, so no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 0 (registerId), bit 6 (activity) or bit 7 (full refresh). Example: after
            // setPmuDetail the flags are 0x40, and 0x40 & 0xc1 = 0x40, so this block runs. After
            // only a registerKey change the flags are 0x10, and 0x10 & 0xc1 = 0, so it is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read pmuDetail.registerId
                    if (pmuDetail != null) {
                        pmuDetailRegisterId = pmuDetail.registerId;
                    }
                    // This moves the slot 0 listener onto the current ObservableField. With a null
                    // activity the field stays null, the slot is unregistered and the view later
                    // receives null text.
                    updateRegistration(0, pmuDetailRegisterId);


                    if (pmuDetailRegisterId != null) {
                        // read pmuDetail.registerId.get()
                        pmuDetailRegisterId_get = pmuDetailRegisterId.get();
                    }
            }
            // The remaining blocks repeat this pattern, each gated by its own bit plus bits 6 and
            // 7: 0xc2 hardVersion, 0xc4 ipAddress, 0xc8 signalStrength, 0xd0 registerKey, 0xe0
            // softVersion.
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read pmuDetail.hardVersion
                    if (pmuDetail != null) {
                        pmuDetailHardVersion = pmuDetail.hardVersion;
                    }
                    updateRegistration(1, pmuDetailHardVersion);


                    if (pmuDetailHardVersion != null) {
                        // read pmuDetail.hardVersion.get()
                        pmuDetailHardVersion_get = pmuDetailHardVersion.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read pmuDetail.ipAddress
                    if (pmuDetail != null) {
                        pmuDetailIpAddress = pmuDetail.ipAddress;
                    }
                    updateRegistration(2, pmuDetailIpAddress);


                    if (pmuDetailIpAddress != null) {
                        // read pmuDetail.ipAddress.get()
                        pmuDetailIpAddress_get = pmuDetailIpAddress.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read pmuDetail.signalStrength
                    if (pmuDetail != null) {
                        pmuDetailSignalStrength = pmuDetail.signalStrength;
                    }
                    updateRegistration(3, pmuDetailSignalStrength);


                    if (pmuDetailSignalStrength != null) {
                        // read pmuDetail.signalStrength.get()
                        pmuDetailSignalStrength_get = pmuDetailSignalStrength.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read pmuDetail.registerKey
                    if (pmuDetail != null) {
                        pmuDetailRegisterKey = pmuDetail.registerKey;
                    }
                    updateRegistration(4, pmuDetailRegisterKey);


                    if (pmuDetailRegisterKey != null) {
                        // read pmuDetail.registerKey.get()
                        pmuDetailRegisterKey_get = pmuDetailRegisterKey.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read pmuDetail.softVersion
                    if (pmuDetail != null) {
                        pmuDetailSoftVersion = pmuDetail.softVersion;
                    }
                    updateRegistration(5, pmuDetailSoftVersion);


                    if (pmuDetailSoftVersion != null) {
                        // read pmuDetail.softVersion.get()
                        pmuDetailSoftVersion_get = pmuDetailSoftVersion.get();
                    }
            }
        }
        // Each setText is gated by the same mask as the read that produced its value, so a view is
        // never written with a string that this pass skipped.
        if ((dirtyFlags & 0xc1L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pmuDetailRegisterId_get);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // View 2 shows registerKey and view 3 hardVersion, so the view slots do not follow the
            // field order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pmuDetailRegisterKey_get);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, pmuDetailHardVersion_get);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, pmuDetailSoftVersion_get);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, pmuDetailSignalStrength_get);
        }
        // Only a full refresh attaches the listener. setPmuDetail does not need to, because the
        // callback reads mPmuDetail when the click happens.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView6.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // View 7 shows ipAddress, while view 6 carries the click.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, pmuDetailIpAddress_get);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pmuDetail
        com.brivitra.app.dianduidian.activity.PmuDetailActivity pmuDetail = mPmuDetail;
        // pmuDetail != null
        boolean pmuDetailJavaLangObjectNull = false;



        // A click that comes before setPmuDetail, or after it was set to null, does nothing.
        pmuDetailJavaLangObjectNull = (pmuDetail) != (null);
        if (pmuDetailJavaLangObjectNull) {




            // sourceId is not checked, since mCallback69, created with id 1, is the only callback
            // built here.
            pmuDetail.ipSetting();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pmuDetail.registerId
        flag 1 (0x2L): pmuDetail.hardVersion
        flag 2 (0x4L): pmuDetail.ipAddress
        flag 3 (0x8L): pmuDetail.signalStrength
        flag 4 (0x10L): pmuDetail.registerKey
        flag 5 (0x20L): pmuDetail.softVersion
        flag 6 (0x40L): pmuDetail
        flag 7 (0x80L): null
    flag mapping end*/
}
