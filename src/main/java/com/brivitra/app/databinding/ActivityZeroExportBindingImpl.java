/*
 * Keeps the zero-export screen's views in step with observable fields on a ZeroExportActivity, and
 * writes user edits back into those fields. Each of ten observables owns one bit of mDirtyFlags
 * (0x1 to 0x200), the export variable owns 0x400, and a full refresh owns 0x800. Change callbacks
 * and setters only set bits and request a rebind. executeBindings then copies and clears the bits
 * under the lock, re-reads only the observables whose masks match, re-registers them and pushes
 * their values into views. Inverse listeners and two click callbacks carry data the other way,
 * from views into the activity, and each one does nothing while the activity or its target field
 * is null.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.brivitra.app.BR;
import com.brivitra.app.R;

public class ActivityZeroExportBindingImpl extends ActivityZeroExportBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have an id but no binding
        // expression. Only imageView is listed, and it goes to slot 14, the last of the 15 slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views are reached only through their bindings slot, and each field is filled from the
     * same index in the constructor, so mboundView3 is bindings[3] and mboundView9 is bindings[9].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.CheckBox mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.EditText mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Both click listeners forward to _internalCallbackOnClick with a fixed source id: 1 for the
     * row at mboundView1 and 2 for btnSet. One method therefore handles both clicks.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPfandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etPf's text changes and copies the text into export.pfTarget. executeBindings
        // writes that same field back into etPf, so the view and the field are bound both ways.
        @Override
        public void onChange() {
            // Inverse of export.pfTarget.get()
            //         is export.pfTarget.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPf);
            // localize variables for thread safety
            // export
            com.brivitra.app.dianduidian.activity.ZeroExportActivity export = mExport;
            // export.pfTarget != null
            boolean exportPfTargetJavaLangObjectNull = false;
            // export.pfTarget
            androidx.databinding.ObservableField<java.lang.String> exportPfTarget = null;
            // export != null
            boolean exportJavaLangObjectNull = false;



            // mExport is copied to a local and tested once, so a concurrent setExport cannot swap
            // or null it between the check and the write. If the activity or pfTarget is null, the
            // typed text is dropped.
            exportJavaLangObjectNull = (export) != (null);
            if (exportJavaLangObjectNull) {


                exportPfTarget = export.pfTarget;

                exportPfTargetJavaLangObjectNull = (exportPfTarget) != (null);
                if (exportPfTargetJavaLangObjectNull) {




                    // Setting the observable fires its change callback, which marks bit 0x10 and
                    // schedules a rebind that sets etPf again from pfTarget.
                    exportPfTarget.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors mboundView3's checked state into export.meterEnable (bit 0x40). The same pattern
     * links mboundView4 with export.checked (0x1) and mboundView6 with export.pfEnable (0x2).
     */
    private InverseBindingListener mboundView3androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of export.meterEnable.get()
            //         is export.meterEnable.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView3.isChecked();
            // localize variables for thread safety
            // export.meterEnable
            androidx.databinding.ObservableBoolean exportMeterEnable = null;
            // export
            com.brivitra.app.dianduidian.activity.ZeroExportActivity export = mExport;
            // export.meterEnable != null
            boolean exportMeterEnableJavaLangObjectNull = false;
            // export != null
            boolean exportJavaLangObjectNull = false;



            exportJavaLangObjectNull = (export) != (null);
            if (exportJavaLangObjectNull) {


                exportMeterEnable = export.meterEnable;

                exportMeterEnableJavaLangObjectNull = (exportMeterEnable) != (null);
                if (exportMeterEnableJavaLangObjectNull) {




                    exportMeterEnable.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of export.checked.get()
            //         is export.checked.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView4.isChecked();
            // localize variables for thread safety
            // export.checked
            androidx.databinding.ObservableBoolean exportChecked = null;
            // export
            com.brivitra.app.dianduidian.activity.ZeroExportActivity export = mExport;
            // export.checked != null
            boolean exportCheckedJavaLangObjectNull = false;
            // export != null
            boolean exportJavaLangObjectNull = false;



            exportJavaLangObjectNull = (export) != (null);
            if (exportJavaLangObjectNull) {


                exportChecked = export.checked;

                exportCheckedJavaLangObjectNull = (exportChecked) != (null);
                if (exportCheckedJavaLangObjectNull) {




                    exportChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView6androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of export.pfEnable.get()
            //         is export.pfEnable.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView6.isChecked();
            // localize variables for thread safety
            // export.pfEnable
            androidx.databinding.ObservableBoolean exportPfEnable = null;
            // export
            com.brivitra.app.dianduidian.activity.ZeroExportActivity export = mExport;
            // export.pfEnable != null
            boolean exportPfEnableJavaLangObjectNull = false;
            // export != null
            boolean exportJavaLangObjectNull = false;



            exportJavaLangObjectNull = (export) != (null);
            if (exportJavaLangObjectNull) {


                exportPfEnable = export.pfEnable;

                exportPfEnableJavaLangObjectNull = (exportPfEnable) != (null);
                if (exportPfEnableJavaLangObjectNull) {




                    exportPfEnable.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView9's text into export.export. That field owns bit 0x100 and drives the
     * setText on this same view.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of export.export.get()
            //         is export.export.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // export.export
            androidx.databinding.ObservableField<java.lang.String> exportExport = null;
            // export
            com.brivitra.app.dianduidian.activity.ZeroExportActivity export = mExport;
            // export != null
            boolean exportJavaLangObjectNull = false;
            // export.export != null
            boolean exportExportJavaLangObjectNull = false;



            exportJavaLangObjectNull = (export) != (null);
            if (exportJavaLangObjectNull) {


                exportExport = export.export;

                exportExportJavaLangObjectNull = (exportExport) != (null);
                if (exportExportJavaLangObjectNull) {




                    exportExport.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills 15 slots, using layout tags and sViewsWithIds, so every
     * index from 0 to 14 read below is present.
     */
    public ActivityZeroExportBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityZeroExportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of local observable fields, matching registration ids 0 to 9 used by
        // updateRegistration and onFieldChange. Slots 13, 8, 11, 12, 14, 10 and 2 become the base
        // class's public view fields, in parameter order.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Tags set by the layout are cleared after lookup so the views keep no leftover binding
        // tags. setRootTag then ties the root view back to this binding.
        this.btnSet.setTag(null);
        this.etPf.setTag(null);
        this.etotalin.setTag(null);
        this.etotalon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.power.setTag(null);
        this.tvChooseDianBiao.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        mCallback68 = new com.brivitra.app.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, which replaces the initial -1L. 0x800 is in every
                // mask in executeBindings, so the next pass re-reads all ten observables and also
                // attaches the listeners and text watchers, which only this bit does.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is recognised. Any other id returns false, telling the caller this layout has
        // no such variable, and nothing is stored.
        if (13 == variableId) {
            setExport((com.brivitra.app.dianduidian.activity.ZeroExportActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExport(@Nullable com.brivitra.app.dianduidian.activity.ZeroExportActivity Export) {
        // Bit 0x400 is in every value mask, so a new activity makes the next pass re-read every
        // observable from it and move the registrations to its fields. The listeners are not
        // re-attached.
        this.mExport = Export;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that the export variable changed, then asks for a
        // rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration, so case n is the nth observable
        // read in executeBindings. An unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeExportChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeExportPfEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeExportEtotalIn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeExportIsPf((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeExportPfTarget((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeExportMeterType((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeExportMeterEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeExportEtotalOut((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeExportExport((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeExportPower((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExportChecked(androidx.databinding.ObservableBoolean ExportChecked, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field, which is what
        // ObservableBoolean and ObservableField send from set. Any other property id returns
        // false. The nine handlers below follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExportPfEnable(androidx.databinding.ObservableBoolean ExportPfEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExportEtotalIn(androidx.databinding.ObservableField<java.lang.String> ExportEtotalIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExportIsPf(androidx.databinding.ObservableBoolean ExportIsPf, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 drives the visibility of two containers, mboundView5 and
                    // mboundView7, rather than a single view.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExportPfTarget(androidx.databinding.ObservableField<java.lang.String> ExportPfTarget, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExportMeterType(androidx.databinding.ObservableInt ExportMeterType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 refreshes the tvChooseDianBiao label through export.getMeterType.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExportMeterEnable(androidx.databinding.ObservableBoolean ExportMeterEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExportEtotalOut(androidx.databinding.ObservableField<java.lang.String> ExportEtotalOut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExportExport(androidx.databinding.ObservableField<java.lang.String> ExportExport, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExportPower(androidx.databinding.ObservableField<java.lang.String> ExportPower, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. Changes that arrive during this pass
        // set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String exportEtotalInGet = null;
        androidx.databinding.ObservableField<java.lang.String> exportEtotalIn = null;
        // Read once, so all value reads below use the same activity.
        com.brivitra.app.dianduidian.activity.ZeroExportActivity export = mExport;
        boolean exportIsPfGet = false;
        java.lang.String exportPfTargetGet = null;
        androidx.databinding.ObservableInt exportMeterType = null;
        androidx.databinding.ObservableBoolean exportPfEnable = null;
        java.lang.String exportMeterTypeGetMeterTypeExportMeterTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> exportPower = null;
        int bindingBooleanToVisibilityVISIBLEGONEAndroidxDatabindingViewDataBindingSafeUnboxExportIsPfGet = 0;
        java.lang.String exportPowerGet = null;
        java.lang.String exportEtotalOutGet = null;
        androidx.databinding.ObservableField<java.lang.String> exportEtotalOut = null;
        androidx.databinding.ObservableBoolean exportMeterEnable = null;
        androidx.databinding.ObservableBoolean exportIsPf = null;
        androidx.databinding.ObservableField<java.lang.String> exportPfTarget = null;
        androidx.databinding.ObservableField<java.lang.String> exportExport = null;
        boolean exportMeterEnableGet = false;
        boolean exportPfEnableGet = false;
        boolean exportCheckedGet = false;
        java.lang.String exportExportGet = null;
        androidx.databinding.ObservableBoolean exportChecked = null;
        int exportMeterTypeGet = 0;

        // 0xfff covers all twelve state bits. When none is set, no value is read, and every view
        // update below fails its own mask too.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is the observable's own bit plus 0x400 and 0x800. For example, 0xc01 means
            // checked (0x1), the export variable (0x400) or a full refresh (0x800). After only
            // setExport, dirtyFlags is 0x400 and every block here runs.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (export != null) {
                        // read export.checked
                        exportChecked = export.checked;
                    }
                    // Called even with a null observable, so that a registration left from an
                    // earlier activity or field is dropped. The new field, if any, is watched
                    // under id 0.
                    updateRegistration(0, exportChecked);


                    // When the activity or field is null, the default false is kept and
                    // mboundView4 ends up unchecked.
                    if (exportChecked != null) {
                        // read export.checked.get()
                        exportCheckedGet = exportChecked.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (export != null) {
                        // read export.pfEnable
                        exportPfEnable = export.pfEnable;
                    }
                    updateRegistration(1, exportPfEnable);


                    if (exportPfEnable != null) {
                        // read export.pfEnable.get()
                        exportPfEnableGet = exportPfEnable.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (export != null) {
                        // read export.etotalIn
                        exportEtotalIn = export.etotalIn;
                    }
                    updateRegistration(2, exportEtotalIn);


                    if (exportEtotalIn != null) {
                        // read export.etotalIn.get()
                        exportEtotalInGet = exportEtotalIn.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (export != null) {
                        // read export.isPf
                        exportIsPf = export.isPf;
                    }
                    updateRegistration(3, exportIsPf);


                    // With isPf true, both containers become VISIBLE. False, or no isPf field at
                    // all, leaves the default false and gives GONE.
                    if (exportIsPf != null) {
                        // read export.isPf.get()
                        exportIsPfGet = exportIsPf.get();
                    }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(exportIsPfGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read export.isPf.get() ? View.VISIBLE : View.GONE
                    bindingBooleanToVisibilityVISIBLEGONEAndroidxDatabindingViewDataBindingSafeUnboxExportIsPfGet = (exportIsPfGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (export != null) {
                        // read export.pfTarget
                        exportPfTarget = export.pfTarget;
                    }
                    updateRegistration(4, exportPfTarget);


                    if (exportPfTarget != null) {
                        // read export.pfTarget.get()
                        exportPfTargetGet = exportPfTarget.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (export != null) {
                        // read export.meterType
                        exportMeterType = export.meterType;
                    }
                    updateRegistration(5, exportMeterType);


                    if (exportMeterType != null) {
                        // read export.meterType.get()
                        exportMeterTypeGet = exportMeterType.get();
                    }


                    // The label text comes from export.getMeterType applied to the int. If
                    // meterType is null, the int stays 0 and is still passed in. With no activity
                    // at all, the text stays null.
                    if (export != null) {
                        // read export.getMeterType(export.meterType.get())
                        exportMeterTypeGetMeterTypeExportMeterTypeGet = export.getMeterType(exportMeterTypeGet);
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (export != null) {
                        // read export.meterEnable
                        exportMeterEnable = export.meterEnable;
                    }
                    updateRegistration(6, exportMeterEnable);


                    if (exportMeterEnable != null) {
                        // read export.meterEnable.get()
                        exportMeterEnableGet = exportMeterEnable.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (export != null) {
                        // read export.etotalOut
                        exportEtotalOut = export.etotalOut;
                    }
                    updateRegistration(7, exportEtotalOut);


                    if (exportEtotalOut != null) {
                        // read export.etotalOut.get()
                        exportEtotalOutGet = exportEtotalOut.get();
                    }
            }
            // 0xd00 is bit 0x100 plus the variable and refresh bits, so mboundView9 is reread only
            // for its own field or on those two events.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (export != null) {
                        // read export.export
                        exportExport = export.export;
                    }
                    updateRegistration(8, exportExport);


                    if (exportExport != null) {
                        // read export.export.get()
                        exportExportGet = exportExport.get();
                    }
            }
            // 0xe00 is bit 0x200 for power plus the variable and refresh bits.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (export != null) {
                        // read export.power
                        exportPower = export.power;
                    }
                    updateRegistration(9, exportPower);


                    if (exportPower != null) {
                        // read export.power.get()
                        exportPowerGet = exportPower.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
            // Listeners and text watchers are attached only on a full refresh (0x800), which the
            // constructor triggers. setExport alone never re-attaches them, but the inverse
            // listeners read mExport when each event fires, so they still reach a newly set
            // activity.
            this.btnSet.setOnClickListener(mCallback68);
            // The before, on and after text hooks are null, and the inverse listener is passed as
            // the text-attribute change listener, so each edit of etPf runs
            // etPfandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPf, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPfandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback67);
            // No plain OnCheckedChangeListener is added, so only the inverse listener reacts to a
            // toggle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView6androidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        // View updates come after all reads and each tests its own mask. A view is touched only
        // when its source changed, when the variable changed or on a full refresh. A null value is
        // passed to setText as it is.
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPf, exportPfTargetGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etotalin, exportEtotalInGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etotalon, exportEtotalOutGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, exportMeterEnableGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, exportCheckedGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // Both containers share the one visibility value computed from isPf.
            this.mboundView5.setVisibility(bindingBooleanToVisibilityVISIBLEGONEAndroidxDatabindingViewDataBindingSafeUnboxExportIsPfGet);
            this.mboundView7.setVisibility(bindingBooleanToVisibilityVISIBLEGONEAndroidxDatabindingViewDataBindingSafeUnboxExportIsPfGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, exportPfEnableGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, exportExportGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.power, exportPowerGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // tvChooseDianBiao shows the string from getMeterType, not the raw int.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChooseDianBiao, exportMeterTypeGetMeterTypeExportMeterTypeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener got in the constructor: 1 is the mboundView1 row
        // and 2 is btnSet.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // export
                com.brivitra.app.dianduidian.activity.ZeroExportActivity export = mExport;
                // export != null
                boolean exportJavaLangObjectNull = false;



                exportJavaLangObjectNull = (export) != (null);
                // With no activity bound, the click is ignored.
                if (exportJavaLangObjectNull) {


                    export.selectMeter();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // export != null
                boolean exportJavaLangObjectNull = false;
                // export
                com.brivitra.app.dianduidian.activity.ZeroExportActivity export = mExport;



                exportJavaLangObjectNull = (export) != (null);
                if (exportJavaLangObjectNull) {


                    // The clicked view is not passed on; setNiliu takes no arguments.
                    export.setNiliu();
                }
                break;
            }
        }
    }
}
