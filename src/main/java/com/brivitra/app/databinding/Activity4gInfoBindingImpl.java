/*
 * Maps the layout's root and eight text views once, then fills each text view from one getter of
 * an FGInfoBean.DataBean. setInfo and invalidateAll set a bit in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings later takes and clears those bits and rewrites all
 * eight texts when either bit is set.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the fields of the Info bean in eight TextViews. The bean is not observable, so only
 * setInfo (0x1) and a full rebind (0x2) refresh the texts.
 */
public class Activity4gInfoBindingImpl extends Activity4gInfoBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views found by id, so
     * every slot comes from a binding tag.
     */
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
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public Activity4gInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: index 0 is the root layout and 1 to 8 are the text views, in the
        // order the constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private Activity4gInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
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
        setRootTag(root);
        // Runs after every view is assigned, so the first scheduled pass can write to all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment absorbs a pending 0x1, since 0x2 alone already refreshes every
                // text.
                mDirtyFlags = 0x2L;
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
        // Only id 1 is handled; any other id returns false and changes nothing.
        if (1 == variableId) {
            setInfo((com.brivitra.app.bean.FGInfoBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.brivitra.app.bean.FGInfoBean.DataBean Info) {
        // The bean is stored before the flag is raised, so the pass requested below reads this
        // bean.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy makes all eight views in one pass come from the same bean, even if
        // setInfo swaps it meanwhile.
        com.brivitra.app.bean.FGInfoBean.DataBean info = mInfo;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 covers both bits. For example, flags of 0x1 after setInfo give 0x1 & 0x3 =
            // 1, so the texts update. With no bean, each view is given null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, info != null ? info.getDevno() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, info != null ? info.getIccid() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, info != null ? info.getImei() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, info != null ? info.getOperator() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, info != null ? info.getSignal() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, info != null ? info.getFlowUsed() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, info != null ? info.getFlowTotal() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, info != null ? info.getExpireDate() : null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
