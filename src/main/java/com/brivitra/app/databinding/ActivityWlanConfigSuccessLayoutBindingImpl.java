/*
 * Keeps a success screen in step with a WlanConfigSuccessActivity. Five ObservableField<String>
 * members of that activity (version, psno, time, idex, node) are shown in five TextViews, and a
 * click on the CardView calls the activity's setting(). Setters and field-change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and refreshes only the views whose bits are set. Bits 0x1 to 0x10 stand for the five fields,
 * 0x20 for a new activity and 0x40 for a full refresh, and every refresh mask includes 0x40.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.app.R;

/**
 * Implementing the Listener interface lets the shared OnClickListener route the card's click back
 * to _internalCallbackOnClick with its source id.
 */
public class ActivityWlanConfigSuccessLayoutBindingImpl extends ActivityWlanConfigSuccessLayoutBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sViewsWithIds maps R.id.title to slot 7 of the bindings array, so mapBindings finds that
        // view by id and the constructor can hand it to the superclass as the title view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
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
    @NonNull
    private final androidx.cardview.widget.CardView mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    // StateFields
    private long mDirtyFlags = -1;

    public ActivityWlanConfigSuccessLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views into an array: slots 0 to 6 are the views kept in the
        // mboundView fields, and slot 7 is the title found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWlanConfigSuccessLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, one for each localFieldId from 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.brivitra.app.widgets.CommonBgTitleView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been collected into its field.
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
        this.mboundView6 = (androidx.cardview.widget.CardView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns this same
        // binding.
        setRootTag(root);
        // listeners
        mCallback33 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        // Replaces the field's initial -1 with only the 0x40 bit, which every mask in
        // executeBindings includes, so the first pass reads all five fields and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x40 alone already covers every
                // per-field refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set by a field change after the last pass, means
            // the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, the same id that setConfigSuccess reports through
        // notifyPropertyChanged. Any other id returns false, and a value of another type fails the
        // cast.
        if (9 == variableId) {
            setConfigSuccess((com.brivitra.app.dianduidian.activity.WlanConfigSuccessActivity) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setConfigSuccess(@Nullable com.brivitra.app.dianduidian.activity.WlanConfigSuccessActivity ConfigSuccess) {
        this.mConfigSuccess = ConfigSuccess;
        synchronized(this) {
            // All five field masks (0x61 to 0x70) include 0x20, so the next pass re-reads every
            // field from the new activity and moves the observer registrations onto its fields. A
            // null activity is allowed and clears all five texts.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 version, 1
        // psno, 2 time, 3 idex and 4 node. Returning true tells the base class a rebind is needed,
        // and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeConfigSuccessVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeConfigSuccessPsno((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeConfigSuccessTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeConfigSuccessIdex((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeConfigSuccessNode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigSuccessVersion(androidx.databinding.ObservableField<java.lang.String> ConfigSuccessVersion, int fieldId) {
        // Only field id 0 counts, the id an ObservableField reports when its value is set. Any
        // other id leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigSuccessPsno(androidx.databinding.ObservableField<java.lang.String> ConfigSuccessPsno, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigSuccessTime(androidx.databinding.ObservableField<java.lang.String> ConfigSuccessTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigSuccessIdex(androidx.databinding.ObservableField<java.lang.String> ConfigSuccessIdex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigSuccessNode(androidx.databinding.ObservableField<java.lang.String> ConfigSuccessNode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change that arrives during
        // this pass sets a fresh bit and gets its own pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String configSuccessVersionGet = null;
        java.lang.String configSuccessPsnoGet = null;
        java.lang.String configSuccessTimeGet = null;
        // The activity is read once into a local so that a concurrent setConfigSuccess cannot swap
        // it partway through the pass.
        com.brivitra.app.dianduidian.activity.WlanConfigSuccessActivity configSuccess = mConfigSuccess;
        java.lang.String configSuccessIdexGet = null;
        java.lang.String configSuccessNodeGet = null;

        // 0x7f is the union of all seven bits; with none set, no field is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a version change sets only 0x1. 0x1 & 0x61 is nonzero but 0x1 & 0x62 is
            // zero, so only version is re-read and only mboundView3 is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read configSuccess.version
                    androidx.databinding.ObservableField<java.lang.String> configSuccessVersion = (configSuccess != null) ? configSuccess.version : null;
                    // Registers slot 0 on the current version field and moves the listener off any
                    // earlier one. With a null activity the slot is registered with null and the
                    // text becomes null.
                    updateRegistration(0, configSuccessVersion);
                    configSuccessVersionGet = (configSuccessVersion != null) ? configSuccessVersion.get() : null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    // read configSuccess.psno
                    androidx.databinding.ObservableField<java.lang.String> configSuccessPsno = (configSuccess != null) ? configSuccess.psno : null;
                    updateRegistration(1, configSuccessPsno);
                    configSuccessPsnoGet = (configSuccessPsno != null) ? configSuccessPsno.get() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    // read configSuccess.time
                    androidx.databinding.ObservableField<java.lang.String> configSuccessTime = (configSuccess != null) ? configSuccess.time : null;
                    updateRegistration(2, configSuccessTime);
                    configSuccessTimeGet = (configSuccessTime != null) ? configSuccessTime.get() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // read configSuccess.idex
                    androidx.databinding.ObservableField<java.lang.String> configSuccessIdex = (configSuccess != null) ? configSuccess.idex : null;
                    updateRegistration(3, configSuccessIdex);
                    configSuccessIdexGet = (configSuccessIdex != null) ? configSuccessIdex.get() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    // read configSuccess.node
                    androidx.databinding.ObservableField<java.lang.String> configSuccessNode = (configSuccess != null) ? configSuccess.node : null;
                    updateRegistration(4, configSuccessNode);
                    configSuccessNodeGet = (configSuccessNode != null) ? configSuccessNode.get() : null;
            }
        }
        // Each write uses the same mask as the matching read above, so a TextView is written only
        // in a pass that read its value. Otherwise the local would still be null and would blank
        // the view.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, configSuccessPsnoGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, configSuccessIdexGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, configSuccessVersionGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, configSuccessNodeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, configSuccessTimeGet);
        }
        // The listener never changes, so it is attached only on a full refresh (0x40), which the
        // constructor triggers.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView6.setOnClickListener(mCallback33);
        }
    }

    /**
     * sourceId is not checked because the one listener with id 1 is the only source. With no
     * activity set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // configSuccess
        com.brivitra.app.dianduidian.activity.WlanConfigSuccessActivity configSuccess = mConfigSuccess;
        // configSuccess != null
        boolean configSuccessJavaLangObjectNull = false;



        configSuccessJavaLangObjectNull = (configSuccess) != (null);
        if (configSuccessJavaLangObjectNull) {




            configSuccess.setting();
        }
    }
}
