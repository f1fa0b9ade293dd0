/*
 * Binds an inverter detail screen to three variables: an inverter list entry whose byname fills
 * the name text, a power bean whose pac, e_today and e_total readings are formatted into three
 * texts, and a CloudInverterDetailActivity whose observable status picks the status icon and text
 * and which handles clicks on the delete card. Each setter stores its value, sets one bit in
 * mDirtyFlags under a lock and requests a rebind. A change to the observed status sets its own bit
 * through onFieldChange. executeBindings later takes and clears the bits and updates only the
 * views tied to the set bits, so a value set while a pass runs is picked up by the next pass.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.app.R;

public class ActivityInverterDetailNewBindingImpl extends ActivityInverterDetailNewBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 8 to 15 of the 16-slot bindings array; the other slots are
        // filled from views tagged in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inverter, 8);
        sViewsWithIds.put(R.id.rl_status, 9);
        sViewsWithIds.put(R.id.imvBackUP, 10);
        sViewsWithIds.put(R.id.data_picker, 11);
        sViewsWithIds.put(R.id.imvNext, 12);
        sViewsWithIds.put(R.id.chart, 13);
        sViewsWithIds.put(R.id.picker, 14);
        sViewsWithIds.put(R.id.tv_picker, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Delete card listener; it carries source id 1, which _internalCallbackOnClick receives but
     * does not need to check because this is the only callback.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    // dirty bits: 0x1 cloudInverter.status, 0x2 inverterData, 0x4 inverterPower, 0x8 cloudInverter, 0x10 full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the 16 views of the inflated layout into an array before the private
     * constructor casts each slot to its view type.
     */
    public ActivityInverterDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityInverterDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding watches; slot 0 is the activity's
        // status ObservableInt.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tags that marked these views for binding.
        this.cvDelete.setTag(null);
        this.ivStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.todayGenerating.setTag(null);
        this.totalGenerating.setTag(null);
        this.tvInverter.setTag(null);
        this.tvStatus.setTag(null);
        // Links the root view back to this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback38 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets every bound view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit 0x10; every mask tested in
                // executeBindings includes 0x10, so all views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before the constructor calls
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids change nothing and return false; a value of the wrong type for a known id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (16 == variableId) {
            setInverterData((com.brivitra.app.bean.DeviceListBean.DataBean.ListBean.ChildBean) variable);
        }
        else if (17 == variableId) {
            setInverterPower((com.brivitra.app.bean.InverterPowerBean.DataBean) variable);
        }
        else if (8 == variableId) {
            setCloudInverter((com.brivitra.app.activity.CloudInverterDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInverterData(@Nullable com.brivitra.app.bean.DeviceListBean.DataBean.ListBean.ChildBean InverterData) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads the field when it runs.
        this.mInverterData = InverterData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setInverterPower(@Nullable com.brivitra.app.bean.InverterPowerBean.DataBean InverterPower) {
        this.mInverterPower = InverterPower;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setCloudInverter(@Nullable com.brivitra.app.activity.CloudInverterDetailActivity CloudInverter) {
        // Replacing the activity only sets 0x8; its status ObservableInt is re-registered on the
        // next pass, and the delete card click reads this field at click time.
        this.mCloudInverter = CloudInverter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the status ObservableInt registered in executeBindings; it is the only
        // slot, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCloudInverterStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCloudInverterStatus(androidx.databinding.ObservableInt CloudInverterStatus, int fieldId) {
        // Only field id 0 marks the status dirty; returning true tells the base class a rebind is
        // needed, while false leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass sets bits for
        // the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the activity or its status is null, which the checks below treat as
        // offline.
        int androidxDatabindingViewDataBindingSafeUnboxCloudInverterStatus = 0;
        boolean cloudInverterStatusEvent = false;
        boolean cloudInverterStatusOffLine = false;
        com.brivitra.app.bean.DeviceListBean.DataBean.ListBean.ChildBean InverterData = mInverterData;
        java.lang.String byname = null;
        com.brivitra.app.bean.InverterPowerBean.DataBean InverterPower = mInverterPower;
        com.brivitra.app.activity.CloudInverterDetailActivity CloudInverter = mCloudInverter;
        androidx.databinding.ObservableInt CloudInverterStatus = null;
        java.lang.String androidxDatabindingViewDataBindingConvertDoubleToStringInverterPowerPac = null;
        java.lang.String androidxDatabindingViewDataBindingConvertDoubleToStringInverterPowerEtotal = null;
        java.lang.String androidxDatabindingViewDataBindingConvertDoubleToStringInverterPowerEtoday = null;

        // 0x12 is inverterData or full rebind; with a null bean byname stays null and the name
        // text is cleared.
        if ((dirtyFlags & 0x12L) != 0) {
                if (InverterData != null) {
                    // read InverterData.byname
                    byname = InverterData.getByname();
                }
        }
        // 0x14 is inverterPower or full rebind; a null bean leaves all three readings at 0.0,
        // which are still formatted and shown.
        if ((dirtyFlags & 0x14L) != 0) {
            double InverterPowerPac = 0.0;
            double InverterPowerEtotal = 0.0;
            double InverterPowerEtoday = 0.0;

            if (InverterPower != null) {
                // read InverterPower.pac
                InverterPowerPac = InverterPower.getPac();
                // read InverterPower.e_total
                InverterPowerEtotal = InverterPower.getE_total();
                // read InverterPower.e_today
                InverterPowerEtoday = InverterPower.getE_today();
            }

            // read ElectricPowerFormat.toFormatPower(InverterPower.pac)
            androidxDatabindingViewDataBindingConvertDoubleToStringInverterPowerPac = com.brivitra.app.utils.ElectricPowerFormat.toFormatPower(InverterPowerPac);
            // read ElectricPowerFormat.toFormatKWH(InverterPower.e_total)
            androidxDatabindingViewDataBindingConvertDoubleToStringInverterPowerEtotal = com.brivitra.app.utils.ElectricPowerFormat.toFormatKWH(InverterPowerEtotal);
            // read ElectricPowerFormat.toFormatKWH(InverterPower.e_today)
            androidxDatabindingViewDataBindingConvertDoubleToStringInverterPowerEtoday = com.brivitra.app.utils.ElectricPowerFormat.toFormatKWH(InverterPowerEtoday);
        }
        // 0x19 covers a status change, a new activity or a full rebind. Status 1 gives event true
        // and offLine false; status 0, or no activity at all, gives offLine true.
        if ((dirtyFlags & 0x19L) != 0) {
                if (CloudInverter != null) {
                    // read CloudInverter.status
                    CloudInverterStatus = CloudInverter.status;
                }
                // Moves the watcher on local field 0 to the current status object, or drops it
                // when null, so later changes to that ObservableInt reach onFieldChange.
                updateRegistration(0, CloudInverterStatus);

                if (CloudInverterStatus != null) {
                    // read CloudInverter.status.get()
                    androidxDatabindingViewDataBindingSafeUnboxCloudInverterStatus = CloudInverterStatus.get();
                }

                // read (CloudInverter.status.get()) == (1)
                cloudInverterStatusEvent = (androidxDatabindingViewDataBindingSafeUnboxCloudInverterStatus) == (1);
                // read (CloudInverter.status.get()) == (0)
                cloudInverterStatusOffLine = (androidxDatabindingViewDataBindingSafeUnboxCloudInverterStatus) == (0);
            // Bits above 0x10 live only within this pass: 0x80 (text) and 0x800 (icon) mark that
            // the non-offline choice must be computed below.
            if((dirtyFlags & 0x19L) != 0) {
                if(cloudInverterStatusOffLine) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
        }

        android.graphics.drawable.Drawable statusDrawable = null;
        java.lang.String statusText = null;

        // status is not offline: online or error
        if ((dirtyFlags & 0x880L) != 0) {
                if((dirtyFlags & 0x800L) != 0) {
                    if(cloudInverterStatusEvent) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x80L) != 0) {
                    if(cloudInverterStatusEvent) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // Status 1 selects the online icon; any other non-zero value, such as 2 or -1,
                // selects the error icon.
                if ((dirtyFlags & 0x800L) != 0) {
                    // read (cloudInverterStatusEvent) ? (R.drawable.power_plant_online) : (R.drawable.power_plant_error)
                    statusDrawable = ((cloudInverterStatusEvent) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivStatus.getContext(), R.drawable.power_plant_online)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivStatus.getContext(), R.drawable.power_plant_error)));
                }
                // The text follows the same split: station_online for 1, error for any other
                // non-zero value.
                if ((dirtyFlags & 0x80L) != 0) {
                    // read (cloudInverterStatusEvent) ? (R.string.station_online) : (R.string.error)
                    statusText = ((cloudInverterStatusEvent) ? (tvStatus.getResources().getString(R.string.station_online)) : (tvStatus.getResources().getString(R.string.error)));
                }
        }

        // Offline replaces both values only when the status is 0; in every other case the values
        // chosen above are kept.
        if ((dirtyFlags & 0x19L) != 0) {
                if (cloudInverterStatusOffLine) {
                    statusText = tvStatus.getResources().getString(R.string.offline);
                }
                if (cloudInverterStatusOffLine) {
                    statusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivStatus.getContext(), R.drawable.power_plant_offline);
                }
        }
        else {
            // Without a status-related bit the icon and text are not applied below.
            statusDrawable = null;
            statusText = null;
        }
        // Attached only on a full rebind; the callback reads the activity at click time, so
        // replacing the activity needs no new listener.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cvDelete.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivStatus, statusDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, statusText);
        }
        // mboundView3 shows the pac reading, while the two named texts show the e_today and
        // e_total energy.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingConvertDoubleToStringInverterPowerPac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayGenerating, androidxDatabindingViewDataBindingConvertDoubleToStringInverterPowerEtoday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalGenerating, androidxDatabindingViewDataBindingConvertDoubleToStringInverterPowerEtotal);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInverter, byname);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivitra.app.activity.CloudInverterDetailActivity CloudInverter = mCloudInverter;
        // The activity is read once into a local so a concurrent setter cannot null it between the
        // check and the call.
        boolean cloudInverterJavaLangObjectNull = false;

        cloudInverterJavaLangObjectNull = (CloudInverter) != (null);
        if (cloudInverterJavaLangObjectNull) {
            // With no activity set, the click does nothing.
            CloudInverter.setting();
        }
    }
}
