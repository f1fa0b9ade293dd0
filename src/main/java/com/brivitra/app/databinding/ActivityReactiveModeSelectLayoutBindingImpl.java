/*
 * Binds the reactive-mode layout by lookup alone. Six views are mapped by id to slots 1 to 6, and
 * the root LinearLayout takes slot 0. No expression reads the activity variable, so there are no
 * observable fields, and executeBindings only clears the dirty flags.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.app.R;

public class ActivityReactiveModeSelectLayoutBindingImpl extends ActivityReactiveModeSelectLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the bindings indices that the constructor below casts and
        // passes to the parent class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.rg_mode, 2);
        sViewsWithIds.put(R.id.rb_mode1, 3);
        sViewsWithIds.put(R.id.rb_mode2, 4);
        sViewsWithIds.put(R.id.rb_mode3, 5);
        sViewsWithIds.put(R.id.rb_mode5, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReactiveModeSelectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the root at 0 and the six id-mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityReactiveModeSelectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local observable fields, onFieldChange has nothing to route and always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[2]
            , (com.brivitra.app.widgets.CommonBgTitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full refresh. It keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // Variable id 27 is reactiveMode, and any other id returns false.
        if (27 == variableId) {
            setReactiveMode((com.brivitra.app.dianduidian.activity.ReactiveModeSelectActivity) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReactiveMode(@Nullable com.brivitra.app.dianduidian.activity.ReactiveModeSelectActivity ReactiveMode) {
        // The reference is only stored: no dirty bit, notification or rebind follows, since no
        // view depends on it.
        this.mReactiveMode = ReactiveMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This clears every flag, including the refresh bit set by the constructor, without
            // updating any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reactiveMode
        flag 1 (0x2L): null
    flag mapping end*/
}
