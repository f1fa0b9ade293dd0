/*
 * Binds a screen of four clickable LinearLayout rows to a WlanToolActivity. The rows call
 * startLogTool, startTimeTool, startWifiTool and startMqttTool, and the last three become
 * invisible while the activity's ObservableBoolean isNewVersion is true. setWlanTool and the
 * field-change callback only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and applies the listeners and visibility. Bit 0x1 marks an
 * isNewVersion change, 0x2 a new activity and 0x4 a full refresh.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Clicks from the four shared listeners come back through _internalCallbackOnClick, each carrying
 * its source id.
 */
public class ActivityWlanToolBindingImpl extends ActivityWlanToolBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so the id map is null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    // StateFields
    private long mDirtyFlags = -1;

    public ActivityWlanToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views into slots 0 to 4, which match mboundView0 to mboundView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWlanToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, used for isNewVersion as localFieldId 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.brivitra.app.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.brivitra.app.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.brivitra.app.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, which lies inside every mask below, so the first pass attaches all four
        // listeners and computes the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 32, the id setWlanTool reports, is accepted. Any other id returns false
        // and leaves the binding unchanged.
        if (32 == variableId) {
            setWlanTool((com.brivitra.app.dianduidian.activity.WlanToolActivity) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setWlanTool(@Nullable com.brivitra.app.dianduidian.activity.WlanToolActivity WlanTool) {
        this.mWlanTool = WlanTool;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so the next pass re-reads isNewVersion from the new
            // activity and re-registers the observer on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWlanToolIsNewVersion((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWlanToolIsNewVersion(androidx.databinding.ObservableBoolean WlanToolIsNewVersion, int fieldId) {
        // Only field id 0, reported when the ObservableBoolean is set, marks 0x1; any other id is
        // ignored.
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
        // Reading and clearing the flags under the lock keeps any change made during this pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean wlanToolIsNewVersionGet = false;
        int wlanToolIsNewVersionViewINVISIBLEViewVISIBLE = 0;
        com.brivitra.app.dianduidian.activity.WlanToolActivity wlanTool = mWlanTool;
        androidx.databinding.ObservableBoolean wlanToolIsNewVersion = null;


        if ((dirtyFlags & 0x7L) != 0) {


                    // read wlanTool.isNewVersion
                    if (wlanTool != null) {
                        wlanToolIsNewVersion = wlanTool.isNewVersion;
                    }
                    // Moves the slot-0 observer to the current activity's isNewVersion, or clears
                    // it when no activity is set, so changes from an earlier activity no longer
                    // trigger rebinds.
                    updateRegistration(0, wlanToolIsNewVersion);
                    // A missing activity or field reads as false, so the rows stay visible.
                    wlanToolIsNewVersionGet = (wlanToolIsNewVersion != null) ? wlanToolIsNewVersion.get() : false;
                if((dirtyFlags & 0x7L) != 0) {
                    if(wlanToolIsNewVersionGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // hide the extra tools when isNewVersion is set
                    wlanToolIsNewVersionViewINVISIBLEViewVISIBLE = wlanToolIsNewVersionGet ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // The listeners never change, so they are set only on a full refresh (0x4).
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback19);
            this.mboundView2.setOnClickListener(mCallback20);
            this.mboundView3.setOnClickListener(mCallback21);
            this.mboundView4.setOnClickListener(mCallback22);
        }
        // Example: setting isNewVersion to true marks 0x1, and 0x1 & 0x7 is nonzero, so rows 2 to
        // 4 become INVISIBLE and keep their space in the layout. mboundView1 is never hidden.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(wlanToolIsNewVersionViewINVISIBLEViewVISIBLE);
            this.mboundView3.setVisibility(wlanToolIsNewVersionViewINVISIBLEViewVISIBLE);
            this.mboundView4.setVisibility(wlanToolIsNewVersionViewINVISIBLEViewVISIBLE);
        }
    }

    /**
     * Reads mWlanTool once per click and skips the call when no activity is set. Example: a tap on
     * mboundView3 arrives with sourceId 3 and calls startWifiTool. An id outside 1 to 4 matches no
     * case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // wlanTool
                com.brivitra.app.dianduidian.activity.WlanToolActivity wlanTool = mWlanTool;
                // wlanTool != null
                boolean wlanToolJavaLangObjectNull = false;



                wlanToolJavaLangObjectNull = (wlanTool) != (null);
                if (wlanToolJavaLangObjectNull) {




                    wlanTool.startWifiTool();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // wlanTool
                com.brivitra.app.dianduidian.activity.WlanToolActivity wlanTool = mWlanTool;
                // wlanTool != null
                boolean wlanToolJavaLangObjectNull = false;



                wlanToolJavaLangObjectNull = (wlanTool) != (null);
                if (wlanToolJavaLangObjectNull) {




                    wlanTool.startMqttTool();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // wlanTool
                com.brivitra.app.dianduidian.activity.WlanToolActivity wlanTool = mWlanTool;
                // wlanTool != null
                boolean wlanToolJavaLangObjectNull = false;



                wlanToolJavaLangObjectNull = (wlanTool) != (null);
                if (wlanToolJavaLangObjectNull) {




                    wlanTool.startTimeTool();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // wlanTool
                com.brivitra.app.dianduidian.activity.WlanToolActivity wlanTool = mWlanTool;
                // wlanTool != null
                boolean wlanToolJavaLangObjectNull = false;



                wlanToolJavaLangObjectNull = (wlanTool) != (null);
                if (wlanToolJavaLangObjectNull) {




                    wlanTool.startLogTool();
                }
                break;
            }
        }
    }
}
