/*
 * Keeps pending work as bits in mDirtyFlags: setMeFragment, a nickName change and invalidateAll
 * each set a bit and ask for a rebind. executeBindings then takes and clears every bit in one
 * locked step before it touches any view. Click listeners are attached once, on the full rebind.
 * They look up mMeFragment only when a tap arrives, so replacing the fragment needs no
 * re-attachment.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.app.R;

/**
 * Shows meFragment.nickName and sends each row to its method on the fragment. 0x1 nickName,
 * 0x2 the variable, 0x4 a full rebind.
 */
public class FragmentMeNewBindingImpl extends FragmentMeNewBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 13 of the bindings array hold views found by id rather than by binding tag;
        // the constructor hands exactly these three to the superclass as isAccept, tvTitle and
        // version.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.is_accept, 12);
        sViewsWithIds.put(R.id.version, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView10;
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
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, which
     * still passes both the 0x7 and the 0x4 tests in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentMeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the view tree into a 14-slot array: slots 0 to 10 for the tagged
        // views, 11 to 13 for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding may watch; slot 0 is the nickName
        // field registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.suke.widget.SwitchButton) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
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
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        mCallback111 = new com.brivitra.app.generated.callback.OnClickListener(this, 2);
        mCallback112 = new com.brivitra.app.generated.callback.OnClickListener(this, 3);
        mCallback113 = new com.brivitra.app.generated.callback.OnClickListener(this, 4);
        mCallback114 = new com.brivitra.app.generated.callback.OnClickListener(this, 5);
        mCallback115 = new com.brivitra.app.generated.callback.OnClickListener(this, 6);
        mCallback116 = new com.brivitra.app.generated.callback.OnClickListener(this, 7);
        mCallback117 = new com.brivitra.app.generated.callback.OnClickListener(this, 8);
        mCallback118 = new com.brivitra.app.generated.callback.OnClickListener(this, 9);
        // Schedules the first bind instead of binding inline, so the views show data only after
        // the pending rebind runs or executePendingBindings is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already passes every test in executeBindings,
                // because each one checks 0x4 or the wider 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the generated id of the meFragment variable; any other id leaves the binding
        // untouched and returns false, so the caller knows the variable does not belong to this
        // layout.
        if (23 == variableId) {
            setMeFragment((com.brivitra.app.fragment.MeFragmentNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeFragment(@Nullable com.brivitra.app.fragment.MeFragmentNew MeFragment) {
        this.mMeFragment = MeFragment;
        synchronized(this) {
            // Bit 0x2 makes executeBindings read nickName from the new fragment and move the field
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that meFragment changed, before the scheduled rebind
        // runs.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMeFragmentNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMeFragmentNickName(androidx.databinding.ObservableField<java.lang.String> MeFragmentNickName, int fieldId) {
        // ObservableField.set reports a change with field id 0, the id for the whole value; any
        // other id is not treated as a change here.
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
            // Taking and clearing the flags under the lock means a change that arrives while the
            // views are updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitra.app.fragment.MeFragmentNew meFragment = mMeFragment;
        java.lang.String meFragmentNickNameGet = null;

        // 0x7 covers a nickName change, a new fragment and a full rebind, so any of them re-reads
        // the text.
        if ((dirtyFlags & 0x7L) != 0) {
            // read meFragment.nickName
            androidx.databinding.ObservableField<java.lang.String> meFragmentNickName = (meFragment != null) ? meFragment.nickName : null;
            // Moves the change listener from the previous nickName field to the current one; with
            // a null fragment it passes null, which drops the old registration so the detached
            // field no longer triggers rebinds.
            updateRegistration(0, meFragmentNickName);
            if (meFragmentNickName != null) {
                // read meFragment.nickName.get()
                meFragmentNickNameGet = meFragmentNickName.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full rebind because the listeners are final fields that never change.
            this.mboundView2.setOnClickListener(mCallback110);
            this.mboundView3.setOnClickListener(mCallback111);
            this.mboundView4.setOnClickListener(mCallback112);
            this.mboundView5.setOnClickListener(mCallback113);
            this.mboundView6.setOnClickListener(mCallback114);
            this.mboundView7.setOnClickListener(mCallback115);
            this.mboundView8.setOnClickListener(mCallback116);
            this.mboundView9.setOnClickListener(mCallback117);
            this.mboundView10.setOnClickListener(mCallback118);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null fragment or a null field value sets null text, which leaves the TextView
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, meFragmentNickNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivitra.app.fragment.MeFragmentNew meFragment = mMeFragment;
        switch(sourceId) {
            // Example: a tap on mboundView2 fires listener id 1 and calls baseSetting; a tap on
            // the mboundView10 button fires id 9 and calls exit.
            case 1: {
                if (meFragment != null) {
                    meFragment.baseSetting();
                }
                break;
            }
            case 2: {
                if (meFragment != null) {
                    meFragment.safeySetting();
                }
                break;
            }
            case 3: {
                if (meFragment != null) {
                    meFragment.changePassword();
                }
                break;
            }
            case 4: {
                if (meFragment != null) {
                    meFragment.addGroup();
                }
                break;
            }
            case 5: {
                if (meFragment != null) {
                    meFragment.contactUs();
                }
                break;
            }
            case 6: {
                if (meFragment != null) {
                    meFragment.aboutUs();
                }
                break;
            }
            case 7: {
                if (meFragment != null) {
                    meFragment.feedback();
                }
                break;
            }
            case 8: {
                if (meFragment != null) {
                    meFragment.checkUpdate();
                }
                break;
            }
            case 9: {
                if (meFragment != null) {
                    meFragment.exit();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): meFragment.nickName
        flag 1 (0x2L): meFragment
        flag 2 (0x4L): null
    flag mapping end*/
}
