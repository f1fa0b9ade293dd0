/*
 * Binds an inverter upgrade screen to an InverterCloudUpgradeActivity. It shows three version
 * sections (master, slave, safety). Each section's text is the local_ver resource string followed
 * by the version value, and its card is hidden (GONE) when StringUtils.isEmpty reports the value
 * empty. Three clickable text views call masterUpgrade, slaveUpgrade and safetyUpgrade on the
 * activity. The setter, the observable-field handlers and invalidateAll all OR bits into the
 * shared mDirtyFlags mask and request a rebind. executeBindings then takes and clears the mask
 * under the lock and updates only the sections whose bits are set.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.app.R;
import com.brivitra.app.generated.callback.OnClickListener;

/**
 * Serves as the Listener for its own OnClickListener objects, so every click on a bound view comes
 * back into _internalCallbackOnClick with the id that listener was created with.
 */
public class ActivityInverterUpgradeLayoutBindingImpl extends ActivityInverterUpgradeLayoutBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null because the layout has no included layouts and no views looked up
     * purely by id; every bound view comes from the tagged views that mapBindings collects.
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
    /**
     * Views form three groups of card, version text and clickable text: 1/2/3 serve master, 4/5/6
     * serve slave and 7/8/9 serve safety, as executeBindings and the click ids pair them.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Listener 1 goes on mboundView3 (master), 2 on mboundView6 (slave) and 3 on mboundView9
     * (safety); the ids decide which branch of _internalCallbackOnClick runs.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 safety field changed, 0x2 master field, 0x4 slave field, 0x8 activity variable
     * replaced, 0x10 full invalidation. Starting at -1 (all bits set) means hasPendingBindings
     * reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityInverterUpgradeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the number of tagged views mapBindings must return, indexed 0 to 9 as the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInverterUpgradeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three observable registrations (ids 0, 1, 2) that
        // executeBindings makes for safetyVersion, masterVersion and slaveVersion.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared after mapping, since mapBindings used it only to find
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Must come after the three listeners are built, because the 0x10 pass of executeBindings
        // attaches mCallback1..3 to the clickable views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for a full rebind: it is inside every mask tested in
                // executeBindings (0x19, 0x1a, 0x1c, 0x10), so all sections recompute and the
                // click listeners are reattached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones set by field changes since the last pass, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 belongs to this layout. Other ids return false so the caller knows
        // the variable was not taken. A non-null value of the wrong type fails the cast with
        // ClassCastException.
        if (20 == variableId) {
            setInverterUpgrade((com.brivitra.app.activity.InverterCloudUpgradeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInverterUpgrade(@Nullable com.brivitra.app.activity.InverterCloudUpgradeActivity InverterUpgrade) {
        this.mInverterUpgrade = InverterUpgrade;
        synchronized(this) {
            // Bit 0x8 is part of all three section masks, so swapping the activity re-reads and
            // re-registers all three version fields against the new object.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's own property 20 before the views are rebound.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 safety, 1 master, 2 slave. An
        // unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeInverterUpgradeSafetyVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInverterUpgradeMasterVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInverterUpgradeSlaveVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInverterUpgradeSafetyVersion(androidx.databinding.ObservableField<java.lang.String> InverterUpgradeSafetyVersion, int fieldId) {
        // The observable reports a change of its whole value with field id 0. Any other id is
        // ignored, and returning false tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInverterUpgradeMasterVersion(androidx.databinding.ObservableField<java.lang.String> InverterUpgradeMasterVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInverterUpgradeSlaveVersion(androidx.databinding.ObservableField<java.lang.String> InverterUpgradeSlaveVersion, int fieldId) {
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
            // The mask is copied and reset inside the lock, so a change that arrives while views
            // are being updated sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inverterUpgradeSafetyVersionMboundView8AndroidStringLocalVer = null;
        java.lang.String inverterUpgradeMasterVersionMboundView2AndroidStringLocalVer = null;
        java.lang.String inverterUpgradeSlaveVersionMboundView5AndroidStringLocalVer = null;
        int mboundView7Visibility = 0;
        int mboundView1Visibility = 0;
        int mboundView4Visibility = 0;
        // The activity is read once into a local so all three sections use the same object even if
        // setInverterUpgrade runs meanwhile.
        com.brivitra.app.activity.InverterCloudUpgradeActivity inverterUpgrade = mInverterUpgrade;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is safety | variable | invalidate. For example, after safetyVersion.set("V1.2")
            // only 0x1 is set: this branch runs, while the master (0x1a) and slave (0x1c) branches
            // are skipped because 0x1 shares no bits with them.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> inverterUpgradeSafetyVersion = null;
                java.lang.String inverterUpgradeSafetyVersionGet = null;

                if (inverterUpgrade != null) {
                    // read inverterUpgrade.safetyVersion
                    inverterUpgradeSafetyVersion = inverterUpgrade.safetyVersion;
                }
                // Registering with a null field (no activity set, or the field is null) drops the
                // earlier listener on slot 0, so an old activity's field can no longer trigger
                // rebinds.
                updateRegistration(0, inverterUpgradeSafetyVersion);

                if (inverterUpgradeSafetyVersion != null) {
                    // read inverterUpgrade.safetyVersion.get()
                    inverterUpgradeSafetyVersionGet = inverterUpgradeSafetyVersion.get();
                }

                // read com.brivitra.app.utils.StringUtils.isEmpty(inverterUpgrade.safetyVersion.get())
                boolean inverterUpgradeSafetyVersionEmpty = com.brivitra.app.utils.StringUtils.isEmpty(inverterUpgradeSafetyVersionGet);
                // Java string concatenation turns a null version into the text "null" after the
                // prefix. Whether the card shows at all is decided separately by the isEmpty
                // check.
                inverterUpgradeSafetyVersionMboundView8AndroidStringLocalVer = ActivityInverterUpgradeLayoutBindingImpl.this.mboundView8.getResources().getString(R.string.local_ver) + inverterUpgradeSafetyVersionGet;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (inverterUpgradeSafetyVersionEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // An empty safety version hides the whole mboundView7 card rather than showing a
                // prefix with no value.
                mboundView7Visibility = ((inverterUpgradeSafetyVersionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Same steps for the master version: slot 1, text in mboundView2, card mboundView1.
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> inverterUpgradeMasterVersion = null;
                java.lang.String inverterUpgradeMasterVersionGet = null;

                if (inverterUpgrade != null) {
                    // read inverterUpgrade.masterVersion
                    inverterUpgradeMasterVersion = inverterUpgrade.masterVersion;
                }
                updateRegistration(1, inverterUpgradeMasterVersion);

                if (inverterUpgradeMasterVersion != null) {
                    // read inverterUpgrade.masterVersion.get()
                    inverterUpgradeMasterVersionGet = inverterUpgradeMasterVersion.get();
                }

                // read com.brivitra.app.utils.StringUtils.isEmpty(inverterUpgrade.masterVersion.get())
                boolean inverterUpgradeMasterVersionEmpty = com.brivitra.app.utils.StringUtils.isEmpty(inverterUpgradeMasterVersionGet);
                inverterUpgradeMasterVersionMboundView2AndroidStringLocalVer = ActivityInverterUpgradeLayoutBindingImpl.this.mboundView2.getResources().getString(R.string.local_ver) + inverterUpgradeMasterVersionGet;
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (inverterUpgradeMasterVersionEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                mboundView1Visibility = ((inverterUpgradeMasterVersionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Same steps for the slave version: slot 2, text in mboundView5, card mboundView4.
            // Here the text is built before the isEmpty check, but neither step depends on the
            // other.
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> inverterUpgradeSlaveVersion = null;
                java.lang.String inverterUpgradeSlaveVersionGet = null;

                if (inverterUpgrade != null) {
                    // read inverterUpgrade.slaveVersion
                    inverterUpgradeSlaveVersion = inverterUpgrade.slaveVersion;
                }
                updateRegistration(2, inverterUpgradeSlaveVersion);

                if (inverterUpgradeSlaveVersion != null) {
                    // read inverterUpgrade.slaveVersion.get()
                    inverterUpgradeSlaveVersionGet = inverterUpgradeSlaveVersion.get();
                }

                inverterUpgradeSlaveVersionMboundView5AndroidStringLocalVer = ActivityInverterUpgradeLayoutBindingImpl.this.mboundView5.getResources().getString(R.string.local_ver) + inverterUpgradeSlaveVersionGet;
                // read com.brivitra.app.utils.StringUtils.isEmpty(inverterUpgrade.slaveVersion.get())
                boolean inverterUpgradeSlaveVersionEmpty = com.brivitra.app.utils.StringUtils.isEmpty(inverterUpgradeSlaveVersionGet);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (inverterUpgradeSlaveVersionEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                mboundView4Visibility = ((inverterUpgradeSlaveVersionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Views are written only when their section's mask matched, so the default 0 visibility
        // and null text set above are never applied to a section that was not recomputed.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, inverterUpgradeMasterVersionMboundView2AndroidStringLocalVer);
        }
        // Listeners are attached only on a full invalidation, not on every field change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView4.setVisibility(mboundView4Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, inverterUpgradeSlaveVersionMboundView5AndroidStringLocalVer);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView7.setVisibility(mboundView7Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, inverterUpgradeSafetyVersionMboundView8AndroidStringLocalVer);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mInverterUpgrade into a local and does nothing when it is null, so
        // clicks that happen before the activity is set are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // inverterUpgrade
                com.brivitra.app.activity.InverterCloudUpgradeActivity inverterUpgrade = mInverterUpgrade;
                // inverterUpgrade != null
                boolean inverterUpgradeJavaLangObjectNull = (inverterUpgrade) != (null);
                if (inverterUpgradeJavaLangObjectNull) {
                    // Master click: mboundView3 via mCallback1.
                    inverterUpgrade.masterUpgrade();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // inverterUpgrade
                com.brivitra.app.activity.InverterCloudUpgradeActivity inverterUpgrade = mInverterUpgrade;
                // inverterUpgrade != null
                boolean inverterUpgradeJavaLangObjectNull = (inverterUpgrade) != (null);
                if (inverterUpgradeJavaLangObjectNull) {
                    // Slave click: mboundView6 via mCallback2.
                    inverterUpgrade.slaveUpgrade();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // inverterUpgrade
                com.brivitra.app.activity.InverterCloudUpgradeActivity inverterUpgrade = mInverterUpgrade;
                // inverterUpgrade != null
                boolean inverterUpgradeJavaLangObjectNull = (inverterUpgrade) != (null);
                if (inverterUpgradeJavaLangObjectNull) {
                    // Safety click: mboundView9 via mCallback3.
                    inverterUpgrade.safetyUpgrade();
                }
                break;
            }
        }
    }
}
