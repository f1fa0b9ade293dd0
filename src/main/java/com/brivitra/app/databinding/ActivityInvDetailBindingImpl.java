/*
 * Connects an inverter-detail screen to eight string ObservableFields on an
 * InverterDetailActivity, showing each field's value in one of eight TextViews. The constructor
 * collects views from the inflated tree, then invalidateAll schedules a first pass.
 * setInvDetailActivity and onFieldChange record what changed as bits in mDirtyFlags.
 * executeBindings later reads those bits, re-registers listeners on the fields it reads, and
 * rewrites only the TextViews whose inputs changed. The flag word is shared between the callers
 * and the rebind pass, so each later read and write of it happens inside synchronized(this).
 */
package com.brivitra.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.BR;
import com.brivitra.app.R;

public class ActivityInvDetailBindingImpl extends ActivityInvDetailBinding {

    /**
     * No layouts are included in this one, so the include table passed to mapBindings is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9–16 of the bindings array; slots 0–8 are filled instead from views
     * the layout tags for expression binding, giving 17 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_title, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.scrInvData, 11);
        sViewsWithIds.put(R.id.layoutPV, 12);
        sViewsWithIds.put(R.id.power, 13);
        sViewsWithIds.put(R.id.layoutOutPut, 14);
        sViewsWithIds.put(R.id.tvZUC, 15);
        sViewsWithIds.put(R.id.layoutZuchuan, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1–8 hold the TextViews that executeBindings writes, each receiving the text of exactly
     * one observable field.
     */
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
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Bits 0–7 mark the eight observable fields, bit 8 the activity variable and bit 9 a full
     * invalidation. Starting at -1 sets every bit, so hasPendingBindings reports true even before
     * the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry used when the layout is inflated; it builds the slot array and hands it to the
     * private constructor.
     */
    public ActivityInvDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 passed here must equal the highest slot index (16) plus one, or the id-mapped
        // views would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityInvDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable fields this binding can listen to, matching localFieldId
        // 0–7 in onFieldChange and the slots passed to updateRegistration; slots 9–16 become the
        // named views held by the superclass.
        super(bindingComponent, root, 8
            , (com.brivitra.app.widgets.CommonBgTitleView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker the layout used to locate this view, so the tag no
        // longer carries binding data.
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Marks the root view with this binding so it can be found from the view, then
        // invalidateAll requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: bit 9 alone is enough, because every field's mask in
                // executeBindings includes 0x200, so all eight TextViews are rewritten.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock as the writers, so a flag set on another thread is seen; any
     * nonzero value means executeBindings still has work to do.
     */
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
        // 14 is the id this binding gives the activity variable, the same value
        // setInvDetailActivity notifies with. Any other id leaves state untouched and returns
        // false, so the caller knows it was not handled.
        if (14 == variableId) {
            setInvDetailActivity((com.brivitra.app.dianduidian.activity.InverterDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvDetailActivity(@Nullable com.brivitra.app.dianduidian.activity.InverterDetailActivity InvDetailActivity) {
        // The field is stored before the flag is set, so the pass that the flag triggers reads the
        // new activity.
        this.mInvDetailActivity = InvDetailActivity;
        synchronized(this) {
            // Bit 8 is part of every field's mask, so swapping the activity makes the next pass
            // re-read and re-register all eight fields; for example 0x100 & 0x301 is nonzero for
            // hTotal.
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that variable 14 changed, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Called when a registered field reports a change. localFieldId is the slot given to
     * updateRegistration, so 0 is hTotal through 7 for pfValue; an unknown slot returns false
     * without marking anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInvDetailActivityHTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInvDetailActivityETotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInvDetailActivityInvNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeInvDetailActivityPower((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeInvDetailActivityStatusCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeInvDetailActivityEToday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeInvDetailActivityDtValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeInvDetailActivityPfValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInvDetailActivityHTotal(androidx.databinding.ObservableField<java.lang.String> InvDetailActivityHTotal, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty and returns true to ask for a
        // rebind. A change reported with any other property id returns false and leaves the flags
        // alone; the seven handlers below follow the same rule with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvDetailActivityETotal(androidx.databinding.ObservableField<java.lang.String> InvDetailActivityETotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvDetailActivityInvNumber(androidx.databinding.ObservableField<java.lang.String> InvDetailActivityInvNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvDetailActivityPower(androidx.databinding.ObservableField<java.lang.String> InvDetailActivityPower, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvDetailActivityStatusCode(androidx.databinding.ObservableField<java.lang.String> InvDetailActivityStatusCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvDetailActivityEToday(androidx.databinding.ObservableField<java.lang.String> InvDetailActivityEToday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvDetailActivityDtValue(androidx.databinding.ObservableField<java.lang.String> InvDetailActivityDtValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvDetailActivityPfValue(androidx.databinding.ObservableField<java.lang.String> InvDetailActivityPfValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change arriving while this
        // pass runs sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String invDetailActivityHTotalGet = null;
        androidx.databinding.ObservableField<java.lang.String> invDetailActivityHTotal = null;
        com.brivitra.app.dianduidian.activity.InverterDetailActivity invDetailActivity = mInvDetailActivity;
        java.lang.String invDetailActivityETotalGet = null;
        java.lang.String invDetailActivityInvNumberGet = null;
        java.lang.String invDetailActivityPowerGet = null;
        java.lang.String invDetailActivityStatusCodeGet = null;
        java.lang.String invDetailActivityETodayGet = null;
        androidx.databinding.ObservableField<java.lang.String> invDetailActivityETotal = null;
        androidx.databinding.ObservableField<java.lang.String> invDetailActivityInvNumber = null;
        androidx.databinding.ObservableField<java.lang.String> invDetailActivityPower = null;
        androidx.databinding.ObservableField<java.lang.String> invDetailActivityStatusCode = null;
        androidx.databinding.ObservableField<java.lang.String> invDetailActivityEToday = null;
        java.lang.String invDetailActivityDtValueGet = null;
        java.lang.String invDetailActivityPfValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> invDetailActivityDtValue = null;
        androidx.databinding.ObservableField<java.lang.String> invDetailActivityPfValue = null;

        // 0x3ff covers all ten flag bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is the field's own bit plus 0x100 and 0x200. For example, an eTotal change
            // leaves flags at 0x2, which passes 0x302 but fails 0x301, so hTotal is neither read
            // nor re-registered.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read invDetailActivity != null ? invDetailActivity.hTotal : null
                    invDetailActivityHTotal = ((invDetailActivity != null) ? invDetailActivity.hTotal : null);

                    // Moves the listener in slot 0 to the field just read, detaching it from any
                    // field of a previous activity. With a null activity the field is null and the
                    // slot is left without a listener.
                    updateRegistration(0, invDetailActivityHTotal);


                    // A null activity or null field leaves the value null, and the matching
                    // TextView is then given null text.
                    if (invDetailActivityHTotal != null) {
                        // read InvDetailActivity.hTotal.get()
                        invDetailActivityHTotalGet = invDetailActivityHTotal.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    // read invDetailActivity != null ? invDetailActivity.eTotal : null
                    invDetailActivityETotal = ((invDetailActivity != null) ? invDetailActivity.eTotal : null);

                    updateRegistration(1, invDetailActivityETotal);


                    if (invDetailActivityETotal != null) {
                        // read InvDetailActivity.eTotal.get()
                        invDetailActivityETotalGet = invDetailActivityETotal.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    // read invDetailActivity != null ? invDetailActivity.invNumber : null
                    invDetailActivityInvNumber = ((invDetailActivity != null) ? invDetailActivity.invNumber : null);

                    updateRegistration(2, invDetailActivityInvNumber);


                    if (invDetailActivityInvNumber != null) {
                        // read InvDetailActivity.invNumber.get()
                        invDetailActivityInvNumberGet = invDetailActivityInvNumber.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read invDetailActivity != null ? invDetailActivity.power : null
                    invDetailActivityPower = ((invDetailActivity != null) ? invDetailActivity.power : null);

                    updateRegistration(3, invDetailActivityPower);


                    if (invDetailActivityPower != null) {
                        // read InvDetailActivity.power.get()
                        invDetailActivityPowerGet = invDetailActivityPower.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read invDetailActivity != null ? invDetailActivity.statusCode : null
                    invDetailActivityStatusCode = ((invDetailActivity != null) ? invDetailActivity.statusCode : null);

                    updateRegistration(4, invDetailActivityStatusCode);


                    if (invDetailActivityStatusCode != null) {
                        // read InvDetailActivity.statusCode.get()
                        invDetailActivityStatusCodeGet = invDetailActivityStatusCode.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    // read invDetailActivity != null ? invDetailActivity.eToday : null
                    invDetailActivityEToday = ((invDetailActivity != null) ? invDetailActivity.eToday : null);

                    updateRegistration(5, invDetailActivityEToday);


                    if (invDetailActivityEToday != null) {
                        // read InvDetailActivity.eToday.get()
                        invDetailActivityETodayGet = invDetailActivityEToday.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    // read invDetailActivity != null ? invDetailActivity.dtValue : null
                    invDetailActivityDtValue = ((invDetailActivity != null) ? invDetailActivity.dtValue : null);

                    updateRegistration(6, invDetailActivityDtValue);


                    if (invDetailActivityDtValue != null) {
                        // read InvDetailActivity.dtValue.get()
                        invDetailActivityDtValueGet = invDetailActivityDtValue.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    // read invDetailActivity != null ? invDetailActivity.pfValue : null
                    invDetailActivityPfValue = ((invDetailActivity != null) ? invDetailActivity.pfValue : null);

                    updateRegistration(7, invDetailActivityPfValue);


                    if (invDetailActivityPfValue != null) {
                        // read InvDetailActivity.pfValue.get()
                        invDetailActivityPfValueGet = invDetailActivityPfValue.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x304L) != 0) {

            // Each write uses the same mask as its read above, so a TextView is touched only when
            // its source value was re-read in this pass; mboundView1 shows invNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, invDetailActivityInvNumberGet);
        }
        // Views 2–8 show eToday, eTotal, hTotal, power, pfValue, dtValue and statusCode in that
        // order, each guarded by its field's mask.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, invDetailActivityETodayGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, invDetailActivityETotalGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, invDetailActivityHTotalGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, invDetailActivityPowerGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, invDetailActivityPfValueGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, invDetailActivityDtValueGet);
        }
        // statusCode is shown exactly as read, with no mapping to another text here.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, invDetailActivityStatusCodeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): invDetailActivity.hTotal
        flag 1 (0x2L): invDetailActivity.eTotal
        flag 2 (0x4L): invDetailActivity.invNumber
        flag 3 (0x8L): invDetailActivity.power
        flag 4 (0x10L): invDetailActivity.statusCode
        flag 5 (0x20L): invDetailActivity.eToday
        flag 6 (0x40L): invDetailActivity.dtValue
        flag 7 (0x80L): invDetailActivity.pfValue
        flag 8 (0x100L): invDetailActivity
        flag 9 (0x200L): null
    flag mapping end*/
}
