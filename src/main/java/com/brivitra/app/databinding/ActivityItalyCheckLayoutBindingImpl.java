/*
 * Keeps the check and export buttons in step with the integer state of the bound
 * ItalyCheckActivity, and routes their clicks back to it. Setting the activity, a change to its
 * state observable, or invalidateAll each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, re-registers the state
 * observable, and writes alpha and clickability. The click listeners are built once in the
 * constructor and call _internalCallbackOnClick with ids 1 and 2, which forwards to the activity
 * only when one is set.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.brivitra.app.R;
import com.brivitra.app.generated.callback.OnClickListener;

public class ActivityItalyCheckLayoutBindingImpl extends ActivityItalyCheckLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_log is found by its id and placed in slot 3 of the four-slot array that mapBindings
        // fills; slots 0 to 2 hold the root and the two buttons.
        sViewsWithIds.put(R.id.rv_log, 3);
    }
    /**
     * Bit 0x1 means the state observable changed, 0x2 that a new activity was set, and 0x4 that
     * everything is invalid. Starting at -1 keeps every bit set until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public ActivityItalyCheckLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityItalyCheckLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can watch, which matches the single
        // registration slot 0 used for the state field.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.btCheck.setTag(null);
        this.btExport.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        mCallback40 = new OnClickListener(this, 2);
        // If no activity is set before the first pass, state reads as 0, so the check button gets
        // alpha 1.0 and is clickable, and the export button gets alpha 0.5 and is not clickable.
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
        // Id 21 is the same id setItalyCheck passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller the variable is not part of this layout.
        if (21 == variableId) {
            setItalyCheck((com.brivitra.app.dianduidian.activity.ItalyCheckActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItalyCheck(@Nullable com.brivitra.app.dianduidian.activity.ItalyCheckActivity ItalyCheck) {
        // The dirty bit set below makes the next executeBindings re-read this activity and
        // re-register its state observable.
        this.mItalyCheck = ItalyCheck;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItalyCheckState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItalyCheckState(androidx.databinding.ObservableInt ItalyCheckState, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableInt.set reports, marks state
        // dirty. Other ids return false and cause no rebind.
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
        synchronized(this) {
            // Copying and then zeroing under the lock means a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float italyCheckStateInt1CheckAlpha = 0;
        boolean italyCheckStateInt1Not = false;
        com.brivitra.app.dianduidian.activity.ItalyCheckActivity ItalyCheck = mItalyCheck;
        int italyCheckStateInt = 0;
        float italyCheckStateInt2ExportAlpha = 0;
        androidx.databinding.ObservableInt ItalyCheckState = null;
        boolean italyCheckStateInt1 = false;
        boolean italyCheckStateInt2 = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (ItalyCheck != null) {
                    // read ItalyCheck.state
                    ItalyCheckState = ItalyCheck.state;
                }
                // Points slot 0 at the current state observable, or clears it when there is no
                // activity, so only that object's changes reach onFieldChange.
                updateRegistration(0, ItalyCheckState);


                if (ItalyCheckState != null) {
                    // read ItalyCheck.state.get()
                    italyCheckStateInt = ItalyCheckState.get();
                }


                // read (ItalyCheck.state.get()) == (1)
                italyCheckStateInt1 = (italyCheckStateInt) == (1);
                // read (ItalyCheck.state.get()) == (2)
                italyCheckStateInt2 = (italyCheckStateInt) == (2);
            if((dirtyFlags & 0x7L) != 0) {
                if(italyCheckStateInt1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(italyCheckStateInt2) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read !((ItalyCheck.state.get()) == (1))
                italyCheckStateInt1Not = !italyCheckStateInt1;
                // read (ItalyCheck.state.get()) == (1) ? 0.5f : 1.0f
                italyCheckStateInt1CheckAlpha = ((italyCheckStateInt1) ? (0.5f) : (1.0f));
                // read (ItalyCheck.state.get()) == (2) ? 1.0f : 0.5f
                italyCheckStateInt2ExportAlpha = ((italyCheckStateInt2) ? (1.0f) : (0.5f));
        }
        // Worked cases: state 1 gives the check button alpha 0.5 and not clickable, and export 0.5
        // and not clickable. State 2 gives both buttons 1.0 and clickable. Any other value leaves
        // check at 1.0 and clickable, and export at 0.5 and not clickable.
        if ((dirtyFlags & 0x7L) != 0) {

            // setAlpha exists only from API 11, so on older builds only clickability follows the
            // state.
            if (getBuildSdkInt() >= 11) {
                this.btCheck.setAlpha(italyCheckStateInt1CheckAlpha);
                this.btExport.setAlpha(italyCheckStateInt2ExportAlpha);
            }
            // check is clickable unless state is 1, export only when state is 2
            ViewBindingAdapter.setOnClick(this.btCheck, mCallback39, italyCheckStateInt1Not);
            // The adapter installs the listener and then applies the flag with setClickable, so a
            // button whose flag is false keeps its listener but does not fire it on taps.
            ViewBindingAdapter.setOnClick(this.btExport, mCallback40, italyCheckStateInt2);
        }
    }
    /**
     * Reads mItalyCheck once into a local so the null check and the call see the same activity;
     * with no activity set, a click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean italyCheckStateTrue;
        // ItalyCheck
        com.brivitra.app.dianduidian.activity.ItalyCheckActivity ItalyCheck = mItalyCheck;
        italyCheckStateTrue = false;
        switch(sourceId) {
            case 1: {
                // prepare variablesItalyCheck != null
                italyCheckStateTrue = (ItalyCheck != null);
                if (italyCheckStateTrue) {


                    // Source id 1 comes from mCallback39 on btCheck.
                    ItalyCheck.startCheck();
                }
                break;
            }
            case 2: {
                // prepare variablesItalyCheck != null
                italyCheckStateTrue = (ItalyCheck != null);
                if (italyCheckStateTrue) {


                    // Source id 2 comes from mCallback40 on btExport.
                    ItalyCheck.getCheckResult1();
                }
                break;
            }
        }
    }

}
