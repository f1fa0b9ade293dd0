/*
 * Draws the bean's key into the root TextView and picks the text colour and border from its select
 * flag. setBatteryFactory marks bit 0x1 and schedules a rebind. executeBindings takes and clears
 * the flags under the lock, then repaints all three properties whenever any bit was set. Nothing
 * is observed, so edits to key or select on a bean that is already bound appear only after
 * setBatteryFactory or invalidateAll runs again.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.app.R;

/**
 * Shows the key of the bound row; a selected row gets orange text and border. 0x1 the
 * variable, 0x2 a full rebind.
 */
public class ItemBatteryFactoryLayoutBindingImpl extends ItemBatteryFactoryLayoutBinding  {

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
    private final android.widget.TextView mboundView0;
    private long mDirtyFlags = -1L;

    public ItemBatteryFactoryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView is the only view the layout binds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemBatteryFactoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 5 is the generated id of the batteryFactory variable; any other id returns false.
        if (5 == variableId) {
            setBatteryFactory((com.brivitra.app.bean.MutliDictBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatteryFactory(@Nullable com.brivitra.app.bean.MutliDictBean BatteryFactory) {
        this.mBatteryFactory = BatteryFactory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so no field change can reach here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitra.app.bean.MutliDictBean batteryFactory = mBatteryFactory;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean shows null text and falls to the unselected look below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, batteryFactory != null ? batteryFactory.key : null);
            // Example: select true picks orange_f45e1b here and shape_border_orange_r4 below;
            // false or a null bean picks text_7f and shape_border_white_r3.
            this.mboundView0.setTextColor((batteryFactory != null ? batteryFactory.select : false) ? getColorFromResource(this.mboundView0, R.color.orange_f45e1b) : getColorFromResource(this.mboundView0, R.color.text_7f));
            // AppCompatResources loads the drawable through the view's own context, so the border
            // comes from that context's resources and theme.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), (batteryFactory != null ? batteryFactory.select : false) ? R.drawable.shape_border_orange_r4 : R.drawable.shape_border_white_r3));
        }
    }
    /* flag mapping
        flag 0 (0x1L): batteryFactory
        flag 1 (0x2L): null
    flag mapping end*/
}
