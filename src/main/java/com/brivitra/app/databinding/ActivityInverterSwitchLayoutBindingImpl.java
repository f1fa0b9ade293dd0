/*
 * Binds the inverter switch layout to an InverterSwitchActivity. The activity's observable
 * switchState decides which of two text options looks selected, and clicks on the two texts and
 * the button call switchOn, switchOff and confirm. setInverterSwitch and changes to switchState
 * set dirty bits under a lock and request a rebind. executeBindings takes and clears the bits,
 * re-registers the watcher on switchState and restyles both options. Click listeners are attached
 * only on a full rebind and look up the activity when clicked.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.app.R;

public class ActivityInverterSwitchLayoutBindingImpl extends ActivityInverterSwitchLayoutBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all four views come from layout tags into slots 0 to 3.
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
    private final android.widget.Button mboundView3;
    /**
     * Source ids: mCallback50 is 1 on the first option, mCallback51 is 2 on the second option and
     * mCallback52 is 3 on the button, matching the cases in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    // dirty bits: 0x1 inverterSwitch.switchState, 0x2 inverterSwitch, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ActivityInverterSwitchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 4 tagged views of the inflated layout before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInverterSwitchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot, used for switchState.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.brivitra.app.generated.callback.OnClickListener(this, 3);
        mCallback50 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.brivitra.app.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind state so the first pass attaches the listeners and styles both
        // options.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks tested in executeBindings (0x7 and 0x4), so the
                // whole layout refreshes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still due, including the initial -1 before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 19 is accepted; any other id returns false and changes nothing, and a value of
        // the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (19 == variableId) {
            setInverterSwitch((com.brivitra.app.activity.InverterSwitchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInverterSwitch(@Nullable com.brivitra.app.activity.InverterSwitchActivity InverterSwitch) {
        // The field is written outside the lock; only the dirty bit is guarded, and the click
        // callbacks read the field at click time.
        this.mInverterSwitch = InverterSwitch;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the switchState ObservableInt registered in executeBindings; no other
        // slot exists.
        switch (localFieldId) {
            case 0 :
                return onChangeInverterSwitchSwitchState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInverterSwitchSwitchState(androidx.databinding.ObservableInt InverterSwitchSwitchState, int fieldId) {
        // Only field id 0 marks the state dirty; true tells the base class to schedule a rebind.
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
        // Snapshot and clear under the lock so a change arriving during this pass sets bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the activity or switchState is null, which makes the second option look
        // selected.
        int androidxDatabindingViewDataBindingSafeUnboxInverterSwitchSwitchState = 0;
        boolean inverterSwitchSwitchStateEqual0 = false;
        com.brivitra.app.activity.InverterSwitchActivity InverterSwitch = mInverterSwitch;
        boolean inverterSwitchSwitchStateEqual1 = false;
        androidx.databinding.ObservableInt InverterSwitchSwitchState = null;
        int mboundView1TextColor = 0;
        android.graphics.drawable.Drawable mboundView1Background = null;
        int mboundView2TextColor = 0;
        android.graphics.drawable.Drawable mboundView2Background = null;

        // 0x7 matches any of the three bits, so every change recomputes both options. A value
        // other than 0 or 1, such as 2, makes both comparisons false, and neither option is
        // highlighted.
        if ((dirtyFlags & 0x7L) != 0) {
                if (InverterSwitch != null) {
                    // read InverterSwitch.switchState
                    InverterSwitchSwitchState = InverterSwitch.switchState;
                }
                // Moves the watcher on local field 0 to the current switchState, or drops it when
                // null, so later changes to that ObservableInt reach onFieldChange.
                updateRegistration(0, InverterSwitchSwitchState);

                if (InverterSwitchSwitchState != null) {
                    // read InverterSwitch.switchState.get()
                    androidxDatabindingViewDataBindingSafeUnboxInverterSwitchSwitchState = InverterSwitchSwitchState.get();
                }

                // read (InverterSwitch.switchState.get()) == (1)
                inverterSwitchSwitchStateEqual1 = (androidxDatabindingViewDataBindingSafeUnboxInverterSwitchSwitchState) == (1);
                // read (InverterSwitch.switchState.get()) == (0)
                inverterSwitchSwitchStateEqual0 = (androidxDatabindingViewDataBindingSafeUnboxInverterSwitchSwitchState) == (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(inverterSwitchSwitchStateEqual1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(inverterSwitchSwitchStateEqual0) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // the "on" button is highlighted when the state is 1
                mboundView1TextColor = ((inverterSwitchSwitchStateEqual1) ? (getColorFromResource(mboundView1, R.color.white)) : (getColorFromResource(mboundView1, R.color.text_middle_color)));
                // A null background is passed on when not selected, which clears any selection
                // shape set by an earlier pass.
                mboundView1Background = ((inverterSwitchSwitchStateEqual1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.switch_select_shape)) : (null));
                // the "off" button is highlighted when the state is 0
                mboundView2TextColor = ((inverterSwitchSwitchStateEqual0) ? (getColorFromResource(mboundView2, R.color.white)) : (getColorFromResource(mboundView2, R.color.text_middle_color)));
                mboundView2Background = ((inverterSwitchSwitchStateEqual0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.switch_select_shape)) : (null));
        }

        // Listeners are set once per full rebind, since they read the activity only when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback50);
            this.mboundView2.setOnClickListener(mCallback51);
            this.mboundView3.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            this.mboundView1.setTextColor(mboundView1TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
            this.mboundView2.setTextColor(mboundView2TextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the activity into a local before the null check so a concurrent setter
        // cannot clear it between the check and the call; with no activity a click does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                boolean inverterSwitchJavaLangObjectNull = false;
                com.brivitra.app.activity.InverterSwitchActivity InverterSwitch = mInverterSwitch;

                inverterSwitchJavaLangObjectNull = (InverterSwitch) != (null);
                if (inverterSwitchJavaLangObjectNull) {
                    InverterSwitch.confirm();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean inverterSwitchJavaLangObjectNull = false;
                com.brivitra.app.activity.InverterSwitchActivity InverterSwitch = mInverterSwitch;

                inverterSwitchJavaLangObjectNull = (InverterSwitch) != (null);
                if (inverterSwitchJavaLangObjectNull) {
                    InverterSwitch.switchOn();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean inverterSwitchJavaLangObjectNull = false;
                com.brivitra.app.activity.InverterSwitchActivity InverterSwitch = mInverterSwitch;

                inverterSwitchJavaLangObjectNull = (InverterSwitch) != (null);
                if (inverterSwitchJavaLangObjectNull) {
                    InverterSwitch.switchOff();
                }
                break;
            }
        }
    }
}
