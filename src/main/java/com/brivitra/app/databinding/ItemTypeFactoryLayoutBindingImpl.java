/*
 * Binds one battery-type item, held in a single TextView, to a MutliDictBean.ChildBean. The setter
 * and invalidateAll mark the work in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those flags and pushes the bean's key, text colour and
 * border drawable into the view. Both setting a new bean and invalidating everything lead to the
 * same full update of the text, colour and background.
 */
package com.brivitra.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.brivitra.app.R;
import com.brivitra.app.bean.MutliDictBean;

/**
 * Generated DataBinding implementation for the battery type item layout.
 */
public class ItemTypeFactoryLayoutBindingImpl extends ItemTypeFactoryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final TextView boundTextView;

    /**
     * Asks mapBindings for one view slot; with no includes and no id table, that slot holds the
     * root view itself.
     */
    public ItemTypeFactoryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTypeFactoryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The root is the only bound view, so it must be a TextView or this cast fails.
        this.boundTextView = (TextView) bindings[0];
        // Clears the layout tag on the view; setRootTag then ties the root to this binding object.
        this.boundTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame gets a full bind, even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the "rebind all" bit (0x2); any pending
                // 0x1 bit is covered, because executeBindings tests both bits with the same 0x3
                // mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from the setter (0x1) or invalidateAll (0x2), means
            // executeBindings has not yet run for that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the id that setBatteryType also passes to notifyPropertyChanged; any other id
        // returns false to tell the caller this layout has no such variable.
        if (6 == variableId) {
            setBatteryType((MutliDictBean.ChildBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatteryType(@Nullable MutliDictBean.ChildBean BatteryType) {
        this.mBatteryType = BatteryType;
        synchronized(this) {
            // The flag is set under the lock, so a bind running on another thread either sees it
            // now or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them in one locked step, so a setter call
            // made during this bind marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String batteryTypeKey = null;
        MutliDictBean.ChildBean batteryType = mBatteryType;
        boolean batteryTypeSelect = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxBatteryTypeSelectBooleanTrue = false;
        int batteryTypeSelectBooleanTextviewFeatureTextColor = 0;
        Drawable drawableBoundTextViewJavaLangObjectAndroidDrawableDrawable = null;
        TextView _tmpBoundTextView = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, select stays false and key stays null, so the view gets no
                // text, the text_7f colour and the white border.
                if (batteryType != null) {
                    // read batteryType.select
                    batteryTypeSelect = batteryType.select;
                    // read batteryType.key
                    batteryTypeKey = batteryType.key;
                }
            if((dirtyFlags & 0x3L) != 0) {
                // The branch bits are recorded only in the local copy; the later test uses just
                // the 0x3 mask, so they do not change what gets applied.
                if(batteryTypeSelect) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(batteryType.select)
                androidxDatabindingViewDataBindingSafeUnboxBatteryTypeSelectBooleanTrue = ViewDataBinding.safeUnbox(batteryTypeSelect);
            // batteryType.select ? @color/orange_f45e1b : @color/text_7f
            batteryTypeSelectBooleanTextviewFeatureTextColor = ((androidxDatabindingViewDataBindingSafeUnboxBatteryTypeSelectBooleanTrue) ? (getColorFromResource(boundTextView, R.color.orange_f45e1b)) : (getColorFromResource(boundTextView, R.color.text_7f)));
            // batteryType.select ? @drawable/shape_border_orange_r4 : @drawable/shape_border_white_r3
            _tmpBoundTextView = boundTextView;
            // For example, select true gives the orange_f45e1b text colour and the
            // shape_border_orange_r4 background; select false gives text_7f and
            // shape_border_white_r3.
            drawableBoundTextViewJavaLangObjectAndroidDrawableDrawable = ((androidxDatabindingViewDataBindingSafeUnboxBatteryTypeSelectBooleanTrue) ? (AppCompatResources.getDrawable(_tmpBoundTextView.getContext(), R.drawable.shape_border_orange_r4)) : (AppCompatResources.getDrawable(_tmpBoundTextView.getContext(), R.drawable.shape_border_white_r3)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Background, text and colour are applied together whenever either dirty bit was set,
            // so the three always come from the same bean snapshot.
            ViewBindingAdapter.setBackground(this.boundTextView, drawableBoundTextViewJavaLangObjectAndroidDrawableDrawable);
            TextViewBindingAdapter.setText(this.boundTextView, batteryTypeKey);
            this.boundTextView.setTextColor(batteryTypeSelectBooleanTextviewFeatureTextColor);
        }
    }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): batteryType
            flag 1 (0x2L): null
            flags 2-5 (0x4L-0x20L): branches of batteryType.select
        flag mapping end*/
}
