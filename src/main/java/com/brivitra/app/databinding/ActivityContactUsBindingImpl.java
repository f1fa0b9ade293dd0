/*
 * Binds fifteen ObservableField<String> members of a ContactUsActivity to the text views of the
 * contact-us layout, one field per view. A set of dirty-flag bits drives every update. Each
 * field's change listener sets its own bit (0x1 through 0x4000), setContactUs sets 0x8000 and
 * invalidateAll sets 0x10000. executeBindings takes and clears those bits under the instance lock.
 * It then re-reads and re-registers only the fields whose own bit, the activity bit or the
 * invalidate bit is set, and writes the resulting strings into the matching views.
 */
package com.brivitra.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivitra.app.activity.ContactUsActivity;

/**
 * Holds the root layout and the text views that the base class does not expose, and owns the
 * dirty-flag word that the listener callbacks, the setter and executeBindings all update inside
 * synchronized blocks.
 */
public class ActivityContactUsBindingImpl extends ActivityContactUsBinding  {

    /**
     * Both lookup tables are null: there are no included layouts and no views found only by id, so
     * mapBindings locates every view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each of these views receives one field's text in executeBindings; for example, mboundView1
     * shows emailCN and mboundView14 shows emailROW.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the view tree under root and fills a 16-slot array (indices 0 to 15),
     * which the private constructor then unpacks by index.
     */
    public ActivityContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observed local fields, matching slots 0 to 14 used by
        // updateRegistration and onFieldChange; the views at indices 3, 6 and 13 go to the base
        // class, and the rest are kept here.
        super(bindingComponent, root, 15
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag after the view has been found removes the binding marker that
        // mapBindings used to locate it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // phone1, phone2 and phone4 are base-class fields filled by the super call, so their tags
        // are cleared here too.
        this.phone1.setTag(null);
        this.phone2.setTag(null);
        this.phone4.setTag(null);
        // Links this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; without it, nothing would be written to the views until a
        // variable or a field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x10000 is part of every mask in executeBindings,
                // so this single bit refreshes all fifteen views and makes any pending field bits
                // redundant.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, that is, between a change or invalidateAll and the
        // next executeBindings.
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
        // Only variable id 10 is accepted and routed to setContactUs; any other id returns false
        // to signal that this layout has no such variable. A value of another type for id 10 fails
        // the cast with a ClassCastException.
        if (10 == variableId) {
            setContactUs((ContactUsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactUs(@Nullable ContactUsActivity ContactUs) {
        // executeBindings copies mContactUs into a local once per pass, so the pass after this one
        // sees the newest activity.
        this.mContactUs = ContactUs;
        synchronized(this) {
            // 0x8000 is included in every per-field mask (0x18001, 0x18002, and so on), so a new
            // activity forces all fifteen fields to be re-read and re-registered.
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding that variable 10 changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slot i maps to dirty bit
        // 1<<i. For example, slot 7 (numberCN) sets 0x80. An unknown slot returns false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContactUsEmailROW((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContactUsEmailAU((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeContactUsEmailSAU((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeContactUsEmailSEU((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeContactUsEmailEU((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeContactUsEmailCN((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeContactUsEmailTW((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeContactUsNumberCN((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeContactUsEmailSROW((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeContactUsEmailSCN((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeContactUsNumberNL((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeContactUsNumberPL((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeContactUsNumberTW((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeContactUsNumberAU((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeContactUsEmailSTW((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactUsEmailROW(androidx.databinding.ObservableField<java.lang.String> ContactUsEmailROW, int fieldId) {
        // ObservableField.set reports its change with field id 0, so only that whole-value change
        // marks bit 0x1; returning true asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsEmailAU(androidx.databinding.ObservableField<java.lang.String> ContactUsEmailAU, int fieldId) {
        // Same pattern for emailAU: bit 0x2 causes mboundView4 to be refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsEmailSAU(androidx.databinding.ObservableField<java.lang.String> ContactUsEmailSAU, int fieldId) {
        // emailSAU sets bit 0x4, which feeds mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsEmailSEU(androidx.databinding.ObservableField<java.lang.String> ContactUsEmailSEU, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsEmailEU(androidx.databinding.ObservableField<java.lang.String> ContactUsEmailEU, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsEmailCN(androidx.databinding.ObservableField<java.lang.String> ContactUsEmailCN, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsEmailTW(androidx.databinding.ObservableField<java.lang.String> ContactUsEmailTW, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * numberCN sets bit 0x80, which feeds the phone1 view held by the base class.
     */
    private boolean onChangeContactUsNumberCN(androidx.databinding.ObservableField<java.lang.String> ContactUsNumberCN, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsEmailSROW(androidx.databinding.ObservableField<java.lang.String> ContactUsEmailSROW, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsEmailSCN(androidx.databinding.ObservableField<java.lang.String> ContactUsEmailSCN, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsNumberNL(androidx.databinding.ObservableField<java.lang.String> ContactUsNumberNL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsNumberPL(androidx.databinding.ObservableField<java.lang.String> ContactUsNumberPL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsNumberTW(androidx.databinding.ObservableField<java.lang.String> ContactUsNumberTW, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsNumberAU(androidx.databinding.ObservableField<java.lang.String> ContactUsNumberAU, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * emailSTW sets the highest field bit, 0x4000, which feeds mboundView12.
     */
    private boolean onChangeContactUsEmailSTW(androidx.databinding.ObservableField<java.lang.String> ContactUsEmailSTW, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases: take the bits, re-read the affected fields, then write the affected
     * views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step, so a change that arrives while the
        // views are being written sets a fresh bit and triggers another pass instead of being
        // wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, so a null activity or a null field gives the matching view null
        // text.
        java.lang.String contactUsEmailCNGet = null;
        java.lang.String contactUsNumberNLGet = null;
        java.lang.String contactUsEmailTWGet = null;
        java.lang.String contactUsEmailSTWGet = null;
        java.lang.String contactUsEmailROWGet = null;
        java.lang.String contactUsEmailSROWGet = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsEmailSCN = null;
        java.lang.String contactUsEmailAUGet = null;
        java.lang.String contactUsNumberPLGet = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsEmailCN = null;
        java.lang.String contactUsEmailSAUGet = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsNumberPL = null;
        java.lang.String contactUsEmailSEUGet = null;
        java.lang.String contactUsNumberCNGet = null;
        java.lang.String contactUsNumberAUGet = null;
        java.lang.String contactUsNumberTWGet = null;
        java.lang.String contactUsEmailEUGet = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsNumberTW = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsEmailEU = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsEmailSROW = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsEmailTW = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsNumberNL = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsEmailSTW = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsEmailSEU = null;
        java.lang.String contactUsEmailSCNGet = null;
        // The activity is read once, so every block in this pass uses the same instance.
        com.brivitra.app.activity.ContactUsActivity contactUs = mContactUs;
        androidx.databinding.ObservableField<java.lang.String> contactUsEmailAU = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsEmailROW = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsNumberCN = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsNumberAU = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsEmailSAU = null;

        // 0x1ffff covers all seventeen bits; when none is set, no field is read, and the narrower
        // setText checks below are skipped as well.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // The mask 0x18001 is invalidate-all (0x10000) plus the activity bit (0x8000) plus
            // emailROW's own bit (0x1). If only emailCN changed, 0x20 & 0x18001 == 0, so this
            // block is skipped.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (contactUs != null) {
                        // read contactUs.emailROW
                        contactUsEmailROW = contactUs.emailROW;
                    }
                    // Re-registering slot 0 with the current field attaches the listener to a
                    // newly assigned ObservableField and detaches it from the previous one;
                    // passing null just removes the listener.
                    updateRegistration(0, contactUsEmailROW);


                    // A null field leaves the text null instead of throwing.
                    if (contactUsEmailROW != null) {
                        // read contactUs.emailROW.get()
                        contactUsEmailROWGet = contactUsEmailROW.get();
                    }
            }
            // The same steps for emailAU at slot 1 with mask 0x18002; every following block
            // repeats them with its own slot and bit.
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (contactUs != null) {
                        // read contactUs.emailAU
                        contactUsEmailAU = contactUs.emailAU;
                    }
                    updateRegistration(1, contactUsEmailAU);


                    if (contactUsEmailAU != null) {
                        // read contactUs.emailAU.get()
                        contactUsEmailAUGet = contactUsEmailAU.get();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (contactUs != null) {
                        // read contactUs.emailSAU
                        contactUsEmailSAU = contactUs.emailSAU;
                    }
                    updateRegistration(2, contactUsEmailSAU);


                    if (contactUsEmailSAU != null) {
                        // read contactUs.emailSAU.get()
                        contactUsEmailSAUGet = contactUsEmailSAU.get();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (contactUs != null) {
                        // read contactUs.emailSEU
                        contactUsEmailSEU = contactUs.emailSEU;
                    }
                    updateRegistration(3, contactUsEmailSEU);


                    if (contactUsEmailSEU != null) {
                        // read contactUs.emailSEU.get()
                        contactUsEmailSEUGet = contactUsEmailSEU.get();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (contactUs != null) {
                        // read contactUs.emailEU
                        contactUsEmailEU = contactUs.emailEU;
                    }
                    updateRegistration(4, contactUsEmailEU);


                    if (contactUsEmailEU != null) {
                        // read contactUs.emailEU.get()
                        contactUsEmailEUGet = contactUsEmailEU.get();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (contactUs != null) {
                        // read contactUs.emailCN
                        contactUsEmailCN = contactUs.emailCN;
                    }
                    updateRegistration(5, contactUsEmailCN);


                    if (contactUsEmailCN != null) {
                        // read contactUs.emailCN.get()
                        contactUsEmailCNGet = contactUsEmailCN.get();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (contactUs != null) {
                        // read contactUs.emailTW
                        contactUsEmailTW = contactUs.emailTW;
                    }
                    updateRegistration(6, contactUsEmailTW);


                    if (contactUsEmailTW != null) {
                        // read contactUs.emailTW.get()
                        contactUsEmailTWGet = contactUsEmailTW.get();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (contactUs != null) {
                        // read contactUs.numberCN
                        contactUsNumberCN = contactUs.numberCN;
                    }
                    updateRegistration(7, contactUsNumberCN);


                    if (contactUsNumberCN != null) {
                        // read contactUs.numberCN.get()
                        contactUsNumberCNGet = contactUsNumberCN.get();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (contactUs != null) {
                        // read contactUs.emailSROW
                        contactUsEmailSROW = contactUs.emailSROW;
                    }
                    updateRegistration(8, contactUsEmailSROW);


                    if (contactUsEmailSROW != null) {
                        // read contactUs.emailSROW.get()
                        contactUsEmailSROWGet = contactUsEmailSROW.get();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (contactUs != null) {
                        // read contactUs.emailSCN
                        contactUsEmailSCN = contactUs.emailSCN;
                    }
                    updateRegistration(9, contactUsEmailSCN);


                    if (contactUsEmailSCN != null) {
                        // read contactUs.emailSCN.get()
                        contactUsEmailSCNGet = contactUsEmailSCN.get();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (contactUs != null) {
                        // read contactUs.numberNL
                        contactUsNumberNL = contactUs.numberNL;
                    }
                    updateRegistration(10, contactUsNumberNL);


                    if (contactUsNumberNL != null) {
                        // read contactUs.numberNL.get()
                        contactUsNumberNLGet = contactUsNumberNL.get();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (contactUs != null) {
                        // read contactUs.numberPL
                        contactUsNumberPL = contactUs.numberPL;
                    }
                    updateRegistration(11, contactUsNumberPL);


                    if (contactUsNumberPL != null) {
                        // read contactUs.numberPL.get()
                        contactUsNumberPLGet = contactUsNumberPL.get();
                    }
            }
            // These masks look different only because bits 0x1000, 0x2000 and 0x4000 share a hex
            // digit with 0x8000: 0x19000 = 0x10000 + 0x8000 + 0x1000.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (contactUs != null) {
                        // read contactUs.numberTW
                        contactUsNumberTW = contactUs.numberTW;
                    }
                    updateRegistration(12, contactUsNumberTW);


                    if (contactUsNumberTW != null) {
                        // read contactUs.numberTW.get()
                        contactUsNumberTWGet = contactUsNumberTW.get();
                    }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (contactUs != null) {
                        // read contactUs.numberAU
                        contactUsNumberAU = contactUs.numberAU;
                    }
                    updateRegistration(13, contactUsNumberAU);


                    if (contactUsNumberAU != null) {
                        // read contactUs.numberAU.get()
                        contactUsNumberAUGet = contactUsNumberAU.get();
                    }
            }
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (contactUs != null) {
                        // read contactUs.emailSTW
                        contactUsEmailSTW = contactUs.emailSTW;
                    }
                    updateRegistration(14, contactUsEmailSTW);


                    if (contactUsEmailSTW != null) {
                        // read contactUs.emailSTW.get()
                        contactUsEmailSTWGet = contactUsEmailSTW.get();
                    }
            }
        }
        // Each view reuses its field's mask, so a view is written exactly when its value was
        // re-read above; for example, a change that sets only 0x20 refreshes only mboundView1.
        if ((dirtyFlags & 0x18020L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contactUsEmailCNGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, contactUsNumberNLGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, contactUsEmailTWGet);
        }
        // emailSTW (bit 0x4000) goes to mboundView12.
        if ((dirtyFlags & 0x1c000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, contactUsEmailSTWGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, contactUsEmailROWGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, contactUsEmailSROWGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contactUsEmailSCNGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, contactUsEmailAUGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, contactUsEmailSAUGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, contactUsEmailEUGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, contactUsEmailSEUGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, contactUsNumberPLGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            // The phone views belong to the base class: phone1 takes numberCN (0x80), phone2 takes
            // numberAU (0x2000) and phone4 takes numberTW (0x1000).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone1, contactUsNumberCNGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone2, contactUsNumberAUGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone4, contactUsNumberTWGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
