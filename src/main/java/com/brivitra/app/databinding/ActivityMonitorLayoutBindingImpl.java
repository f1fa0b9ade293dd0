/*
 * Shows four live values from the bound monitor activity and routes nine tappable rows to its
 * methods. executeBindings reads each observable field from the activity and registers it as local
 * field 0 to 3, so later changes call back into onFieldChange. It then writes the value to its
 * TextView. A field is read again only when its own bit, the variable bit or the full-rebind bit
 * is set. onFieldChange turns a field change into that field's dirty bit, which drives the next
 * pass. Clicks carry a source id from 1 to 9 into _internalCallbackOnClick, which calls the
 * matching activity method.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.app.R;

/**
 * Shows software, device time, SSID and cloud status of the monitor and routes the rows to
 * the activity. Cloud status 0 is connected. Bits 0x1 to 0x8 are the fields, 0x10 the
 * variable, 0x20 a full rebind.
 */
public class ActivityMonitorLayoutBindingImpl extends ActivityMonitorLayoutBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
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
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    /**
     * -1L sets every bit, so the binding counts as pending before invalidateAll narrows it to
     * 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityMonitorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root LinearLayout in slot 0 and TextViews in slots 1 to 13. Slots 1 to 4
        // show values and slots 5 to 13 take clicks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMonitorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching ids 0 to 3 in updateRegistration and
        // onFieldChange. Adding an observed field means raising this count and adding a case.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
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
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        mCallback75 = new com.brivitra.app.generated.callback.OnClickListener(this, 2);
        mCallback76 = new com.brivitra.app.generated.callback.OnClickListener(this, 3);
        mCallback77 = new com.brivitra.app.generated.callback.OnClickListener(this, 4);
        mCallback78 = new com.brivitra.app.generated.callback.OnClickListener(this, 5);
        mCallback79 = new com.brivitra.app.generated.callback.OnClickListener(this, 6);
        mCallback80 = new com.brivitra.app.generated.callback.OnClickListener(this, 7);
        mCallback81 = new com.brivitra.app.generated.callback.OnClickListener(this, 8);
        mCallback82 = new com.brivitra.app.generated.callback.OnClickListener(this, 9);
        // Runs after the listeners exist, so the pass it schedules can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set. Every field mask includes 0x20, so the first pass reads all
                // four fields and attaches all the listeners.
                mDirtyFlags = 0x20L;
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
        // 25 is the monitorSetting id. Other ids return false and leave the binding unchanged.
        if (25 == variableId) {
            setMonitorSetting((com.brivitra.app.dianduidian.activity.NearMonitorActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMonitorSetting(@Nullable com.brivitra.app.dianduidian.activity.NearMonitorActivity MonitorSetting) {
        this.mMonitorSetting = MonitorSetting;
        synchronized(this) {
            // Bit 0x10 appears in all four field masks (0x31, 0x32, 0x34, 0x38). A new activity
            // therefore causes every field to be read and registered again, but the listeners are
            // left alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is software, 1 time, 2 ssid and
        // 3 connectStatus. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMonitorSettingSoftware((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMonitorSettingTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMonitorSettingSsid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMonitorSettingConnectStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMonitorSettingSoftware(androidx.databinding.ObservableField<java.lang.String> MonitorSettingSoftware, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports when set() is called.
        // Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: software.set(...) sets 0x1. Since 0x1 & 0x31 is non-zero while 0x1
                    // & 0x32 is zero, only the software text is rewritten on the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonitorSettingTime(androidx.databinding.ObservableField<java.lang.String> MonitorSettingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonitorSettingSsid(androidx.databinding.ObservableField<java.lang.String> MonitorSettingSsid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonitorSettingConnectStatus(androidx.databinding.ObservableInt MonitorSettingConnectStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 selects the status block, which updates both the status text and its
                    // color.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under one lock, so a change raised during this pass sets a bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitra.app.dianduidian.activity.NearMonitorActivity monitorSetting = mMonitorSetting;
        java.lang.String monitorSettingSoftwareGet = null;
        java.lang.String monitorSettingTimeGet = null;
        java.lang.String monitorSettingSsidGet = null;
        int monitorSettingConnectStatusGet = 0;

        // Mask 0x31 combines the software bit 0x1, the variable bit 0x10 and the full-rebind bit
        // 0x20. Any one of them forces a fresh read.
        if ((dirtyFlags & 0x31L) != 0) {
            // read monitorSetting.software
            androidx.databinding.ObservableField<java.lang.String> monitorSettingSoftware = (monitorSetting != null) ? monitorSetting.software : null;
            // Registration is redone even when the field is null. A null field drops the listener
            // that was left on a field from a previously bound activity.
            updateRegistration(0, monitorSettingSoftware);
            if (monitorSettingSoftware != null) {
                // read monitorSetting.software.get()
                monitorSettingSoftwareGet = monitorSettingSoftware.get();
            }
        }

        // 0x32 combines the time bit 0x2 with 0x10 and 0x20.
        if ((dirtyFlags & 0x32L) != 0) {
            // read monitorSetting.time
            androidx.databinding.ObservableField<java.lang.String> monitorSettingTime = (monitorSetting != null) ? monitorSetting.time : null;
            updateRegistration(1, monitorSettingTime);
            if (monitorSettingTime != null) {
                // read monitorSetting.time.get()
                monitorSettingTimeGet = monitorSettingTime.get();
            }
        }

        // 0x34 combines the ssid bit 0x4 with 0x10 and 0x20.
        if ((dirtyFlags & 0x34L) != 0) {
            // read monitorSetting.ssid
            androidx.databinding.ObservableField<java.lang.String> monitorSettingSsid = (monitorSetting != null) ? monitorSetting.ssid : null;
            updateRegistration(2, monitorSettingSsid);
            if (monitorSettingSsid != null) {
                // read monitorSetting.ssid.get()
                monitorSettingSsidGet = monitorSettingSsid.get();
            }
        }

        // 0x38 combines the status bit 0x8 with 0x10 and 0x20. When either the activity or the
        // field is null, the value stays at its default of 0.
        if ((dirtyFlags & 0x38L) != 0) {
            // read monitorSetting.connectStatus
            androidx.databinding.ObservableInt monitorSettingConnectStatus = (monitorSetting != null) ? monitorSetting.connectStatus : null;
            updateRegistration(3, monitorSettingConnectStatus);
            if (monitorSettingConnectStatus != null) {
                // read monitorSetting.connectStatus.get()
                monitorSettingConnectStatusGet = monitorSettingConnectStatus.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are set only on a full rebind, so changing the activity never attaches
            // them again.
            this.mboundView5.setOnClickListener(mCallback74);
            this.mboundView6.setOnClickListener(mCallback75);
            this.mboundView7.setOnClickListener(mCallback76);
            this.mboundView8.setOnClickListener(mCallback77);
            this.mboundView9.setOnClickListener(mCallback78);
            this.mboundView10.setOnClickListener(mCallback79);
            this.mboundView11.setOnClickListener(mCallback80);
            this.mboundView12.setOnClickListener(mCallback81);
            this.mboundView13.setOnClickListener(mCallback82);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Passes the value read above, which is null if the activity or the field was missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, monitorSettingSoftwareGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, monitorSettingTimeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, monitorSettingSsidGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Status 0 picks station_online with color status_1. Any other value, for example 1 or
            // -1, shows offline with status_4. The text and color share one mask, so they are
            // always updated together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, monitorSettingConnectStatusGet == 0 ? getRoot().getResources().getString(R.string.station_online) : getRoot().getResources().getString(R.string.offline));
            this.mboundView4.setTextColor(getColorFromResource(getRoot(), monitorSettingConnectStatusGet == 0 ? R.color.status_1 : R.color.status_4));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivitra.app.dianduidian.activity.NearMonitorActivity monitorSetting = mMonitorSetting;
        // Example: tapping the row in slot 12 fires source id 8 and calls process("reboot"). With
        // no activity bound, nothing happens.
        switch(sourceId) {
            case 1: {
                if (monitorSetting != null) {
                    monitorSetting.monitorDetail();
                }
                break;
            }
            case 2: {
                if (monitorSetting != null) {
                    monitorSetting.inverterList();
                }
                break;
            }
            case 3: {
                if (monitorSetting != null) {
                    monitorSetting.communication();
                }
                break;
            }
            case 4: {
                if (monitorSetting != null) {
                    monitorSetting.zeroExport();
                }
                break;
            }
            case 5: {
                if (monitorSetting != null) {
                    monitorSetting.deviceUpgrade();
                }
                break;
            }
            case 6: {
                if (monitorSetting != null) {
                    monitorSetting.resetTime();
                }
                break;
            }
            case 7: {
                if (monitorSetting != null) {
                    monitorSetting.tools();
                }
                break;
            }
            case 8: {
                if (monitorSetting != null) {
                    monitorSetting.process("reboot");
                }
                break;
            }
            case 9: {
                if (monitorSetting != null) {
                    monitorSetting.process("reset");
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): monitorSetting.software
        flag 1 (0x2L): monitorSetting.time
        flag 2 (0x4L): monitorSetting.ssid
        flag 3 (0x8L): monitorSetting.connectStatus
        flag 4 (0x10L): monitorSetting
        flag 5 (0x20L): null
    flag mapping end*/
}
