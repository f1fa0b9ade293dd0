/*
 * Binds a battery-settings screen to a BatterySettingActivity that supplies both the data and the
 * click actions. Setting that object, or a change in any of its four observable fields (type,
 * batteryNum, batteryType, mod_r), ORs a bit into mDirtyFlags under a lock and schedules a rebind.
 * executeBindings then takes a copy of those bits, clears them, reads only the fields the bits
 * call for, and writes text, colours, borders and visibility to the views. Five mode tiles are
 * highlighted from the pair of type and mod_r, and mod_r is read only when type is 1, 2 or 4. Ten
 * click listeners, each built with this binding and an id, are dispatched in
 * _internalCallbackOnClick to the matching action on the activity, if one is set.
 */
package com.brivitra.app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.brivitra.app.R;
import com.brivitra.app.dianduidian.activity.BatterySettingActivity;
import com.brivitra.app.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener; the constructor gives each listener this object and an id
 * from 1 to 10, and _internalCallbackOnClick switches on that id.
 */
public class ActivityBatterySettingLayoutBindingImpl extends ActivityBatterySettingLayoutBinding implements OnClickListener.Listener {

    /**
     * Null, so mapBindings is told this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings gets no extra id-to-index table and every view comes from its index in
     * the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Clicking it calls selectBattery on the activity (listener id 1).
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Text of the mode (1,3) tile: orange_f45e1b when that mode is selected, black_40 otherwise.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Marker of the mode (1,3) tile, VISIBLE only when that mode is selected, GONE otherwise.
     */
    @NonNull
    private final ImageView mboundView11;
    /**
     * Mode (1,4) tile: orange border when selected, white border otherwise; a click calls
     * selectMode(1, 4).
     */
    @NonNull
    private final FrameLayout mboundView12;
    /**
     * Text of the mode (1,4) tile, coloured like the other tile texts.
     */
    @NonNull
    private final TextView mboundView13;
    /**
     * Marker of the mode (1,4) tile.
     */
    @NonNull
    private final ImageView mboundView14;
    /**
     * Mode (2,1) tile; a click calls selectMode(2, 1).
     */
    @NonNull
    private final FrameLayout mboundView15;
    /**
     * Text of the mode (2,1) tile.
     */
    @NonNull
    private final TextView mboundView16;
    /**
     * Marker of the mode (2,1) tile.
     */
    @NonNull
    private final ImageView mboundView17;
    /**
     * Mode (4,1) tile; a click calls selectMode(4, 1).
     */
    @NonNull
    private final FrameLayout mboundView18;
    /**
     * Text of the mode (4,1) tile.
     */
    @NonNull
    private final TextView mboundView19;
    /**
     * Shows batteryType.get(); rewritten only when the 0x34 group of bits is dirty.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Marker of the mode (4,1) tile.
     */
    @NonNull
    private final ImageView mboundView20;
    /**
     * Clicking it calls confirm (listener id 9).
     */
    @NonNull
    private final Button mboundView21;
    /**
     * Clicking it calls weekup (listener id 10).
     */
    @NonNull
    private final Button mboundView22;
    /**
     * Clicking it calls minus (listener id 2).
     */
    @NonNull
    private final ImageView mboundView3;
    /**
     * Shows batteryNum as a decimal string; rewritten only when the 0x32 group is dirty.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Clicking it calls plus (listener id 3).
     */
    @NonNull
    private final ImageView mboundView5;
    /**
     * Mode (1,2) tile; a click calls selectMode(1, 2).
     */
    @NonNull
    private final FrameLayout mboundView6;
    /**
     * Text of the mode (1,2) tile.
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Marker of the mode (1,2) tile.
     */
    @NonNull
    private final ImageView mboundView8;
    /**
     * Mode (1,3) tile; a click calls selectMode(1, 3).
     */
    @NonNull
    private final FrameLayout mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback59;
    /**
     * Field numbers run alongside the ids given in the constructor: mCallback53 holds id 1, each
     * later number adds one, so mCallback62 holds id 10.
     */
    @Nullable
    private final View.OnClickListener mCallback55;
    @Nullable
    private final View.OnClickListener mCallback62;
    @Nullable
    private final View.OnClickListener mCallback56;
    @Nullable
    private final View.OnClickListener mCallback57;
    @Nullable
    private final View.OnClickListener mCallback60;
    @Nullable
    private final View.OnClickListener mCallback58;
    @Nullable
    private final View.OnClickListener mCallback54;
    @Nullable
    private final View.OnClickListener mCallback53;
    @Nullable
    private final View.OnClickListener mCallback61;

    /**
     * mapBindings walks the tree under root and returns 23 slots, index 0 to 22, which the private
     * constructor casts into the view fields.
     */
    public ActivityBatterySettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityBatterySettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding tracks, matching local field ids 0 to
        // 3 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
            );
        // Each slot is cast to the widget type expected at that index; a different widget there
        // fails with ClassCastException. The tag is cleared once the view has been picked up.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (Button) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (Button) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 7);
        mCallback55 = new OnClickListener(this, 3);
        mCallback62 = new OnClickListener(this, 10);
        mCallback56 = new OnClickListener(this, 4);
        mCallback57 = new OnClickListener(this, 5);
        mCallback60 = new OnClickListener(this, 8);
        mCallback58 = new OnClickListener(this, 6);
        mCallback54 = new OnClickListener(this, 2);
        mCallback53 = new OnClickListener(this, 1);
        mCallback61 = new OnClickListener(this, 9);
        // Sets only bit 0x20 and requests a rebind; every mask in executeBindings includes 0x20,
        // so the first pass writes every value and attaches all ten listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x20 instead of ORing, which drops pending bits; nothing is lost because 0x20 alone
     * selects every branch of executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings resets the flags to zero, so this turns
     * false once a rebind runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 7 is the only one accepted; any other id leaves the binding unchanged and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            // The cast throws ClassCastException when a value of another type arrives for id 7;
            // null is accepted and detaches the activity.
            setCloudBattery((BatterySettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of the 0x39, 0x32 and 0x34 masks, so every shown value is re-read from the
     * new object. Listeners are not reattached, which needs 0x20, but they read mCloudBattery at
     * click time anyway.
     */
    @Override
    public void setCloudBattery(@Nullable BatterySettingActivity CloudBattery) {
        this.mCloudBattery = CloudBattery;
        // The lock keeps this OR from racing with the copy-and-clear at the start of
        // executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateRegistration: 0 type, 1 batteryNum, 2 batteryType, 3
     * mod_r. Each handler sets its bit only for fieldId 0 and returns whether it did; unknown ids
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCloudBatteryType((ObservableInt) object, fieldId);
            case 1 :
                return onChangeCloudBatteryBatteryNum((ObservableInt) object, fieldId);
            case 2 :
                return onChangeCloudBatteryBatteryType((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCloudBatteryModR((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 belongs only to the 0x39 group, so a type change recomputes tile highlighting
     * without rewriting the two text views.
     */
    private boolean onChangeCloudBatteryType(ObservableInt CloudBatteryType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs only to the 0x32 group, so just mboundView4 is rewritten.
     */
    private boolean onChangeCloudBatteryBatteryNum(ObservableInt CloudBatteryBatteryNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs only to the 0x34 group, so just mboundView2 is rewritten.
     */
    private boolean onChangeCloudBatteryBatteryType(ObservableField<String> CloudBatteryBatteryType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in the 0x39 mask, so a mod_r change re-reads type too, since tile state depends
     * on both values.
     */
    private boolean onChangeCloudBatteryModR(ObservableInt CloudBatteryModR, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a change that arrives while this pass runs sets fresh
        // bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all branches and null checks see the same object.
        BatterySettingActivity cloudBattery = mCloudBattery;
        boolean cloudBatteryTypeInt4 = false;
        boolean cloudBatteryTypeInt1 = false;
        boolean cloudBatteryTypeInt2 = false;
        String stringValueOfCloudBatteryBatteryNum = null;
        String cloudBatteryBatteryTypeGet = null;

        // 0x3f covers bits 0x1 to 0x20; each inner mask joins its field bits with 0x10 and 0x20
        // (0x39 also takes 0x1 and 0x8).
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x39L) != 0) {
                ObservableInt cloudBatteryType = null;
                int cloudBatteryTypeGet = 0;
                if (cloudBattery != null) {
                    // read CloudBattery.type
                    cloudBatteryType = cloudBattery.type;
                }
                // Points local field 0 at the current type object, or at nothing when it is null,
                // so later changes to it reach onChangeCloudBatteryType.
                updateRegistration(0, cloudBatteryType);
                // With no activity or no type object, type reads as 0 and none of the three tests
                // below is true.
                if (cloudBatteryType != null) {
                    // read CloudBattery.type.get()
                    cloudBatteryTypeGet = cloudBatteryType.get();
                }
                // Only type values 1, 2 and 4 matter; any other value leaves every tile
                // unselected.
                cloudBatteryTypeInt4 = cloudBatteryTypeGet == 4;
                cloudBatteryTypeInt1 = cloudBatteryTypeGet == 1;
                cloudBatteryTypeInt2 = cloudBatteryTypeGet == 2;
                // these bits decide below whether CloudBattery.mod_r has to be read
                if (cloudBatteryTypeInt4) {
                    // These bits go only into the local copy; mDirtyFlags was already cleared, so
                    // they do not outlast this call.
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
                // Example: type 1 adds 0x80, 0x800000 and 0x200000000; all are inside the
                // 0x200200820080 mask, so mod_r is read, and each gates one of the mod_r == 2, 3
                // and 4 tests.
                if (cloudBatteryTypeInt1) {
                    dirtyFlags |= 0x80L | 0x800000L | 0x200000000L;
                } else {
                    dirtyFlags |= 0x40L | 0x400000L | 0x100000000L;
                }
                // Type 2 adds 0x20000 and type 4 adds 0x200000000000; both are inside the
                // 0x200000020000 mask used for the mod_r == 1 test.
                if (cloudBatteryTypeInt2) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableInt cloudBatteryBatteryNum = null;
                if (cloudBattery != null) {
                    // read CloudBattery.batteryNum
                    cloudBatteryBatteryNum = cloudBattery.batteryNum;
                }
                // Shows "0" when there is no activity or no batteryNum object, since
                // String.valueOf(0) is "0".
                updateRegistration(1, cloudBatteryBatteryNum);
                // read String.valueOf(CloudBattery.batteryNum.get())
                stringValueOfCloudBatteryBatteryNum = String.valueOf(cloudBatteryBatteryNum != null ? cloudBatteryBatteryNum.get() : 0);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> cloudBatteryBatteryType = null;
                if (cloudBattery != null) {
                    // read CloudBattery.batteryType
                    cloudBatteryBatteryType = cloudBattery.batteryType;
                }
                updateRegistration(2, cloudBatteryBatteryType);
                // When there is no batteryType object, cloudBatteryBatteryTypeGet stays null and
                // mboundView2 is given null text.
                if (cloudBatteryBatteryType != null) {
                    // read CloudBattery.batteryType.get()
                    cloudBatteryBatteryTypeGet = cloudBatteryBatteryType.get();
                }
            }
        }

        // All four default to false, which is their value whenever the mod_r block below is
        // skipped.
        boolean cloudBatteryModRInt2 = false;
        boolean cloudBatteryModRInt3 = false;
        boolean cloudBatteryModRInt4 = false;
        boolean cloudBatteryModRInt1 = false;
        // 0x200200820080 is the union of the five bits set above for type 1, 2 or 4, so mod_r is
        // read only after the type block ran and found one of those values.
        if ((dirtyFlags & 0x200200820080L) != 0) {
            ObservableInt cloudBatteryModR = null;
            int cloudBatteryModRGet = 0;
            if (cloudBattery != null) {
                // read CloudBattery.mod_r
                cloudBatteryModR = cloudBattery.mod_r;
            }
            // Local field 3 is re-pointed only here, so it follows mod_r only on passes where type
            // is 1, 2 or 4.
            updateRegistration(3, cloudBatteryModR);
            if (cloudBatteryModR != null) {
                // read CloudBattery.mod_r.get()
                cloudBatteryModRGet = cloudBatteryModR.get();
            }
            // Each test needs its gating bit and the value, so type 1 with mod_r 2 makes only
            // cloudBatteryModRInt2 true.
            cloudBatteryModRInt2 = (dirtyFlags & 0x80L) != 0 && cloudBatteryModRGet == 2;
            cloudBatteryModRInt3 = (dirtyFlags & 0x800000L) != 0 && cloudBatteryModRGet == 3;
            cloudBatteryModRInt4 = (dirtyFlags & 0x200000000L) != 0 && cloudBatteryModRGet == 4;
            // Either the type-2 bit 0x20000 or the type-4 bit 0x200000000000 enables this test, so
            // mod_r 1 serves both the (2,1) and (4,1) tiles.
            cloudBatteryModRInt1 = (dirtyFlags & 0x200000020000L) != 0 && cloudBatteryModRGet == 1;
        }

        // Each tile gets a text colour, a marker visibility and a border drawable; they are
        // applied only under the same 0x39 mask that computes them, so these defaults never reach
        // a view.
        int modeOneTwoTextColor = 0;
        int modeOneTwoVisibility = 0;
        Drawable modeOneTwoBackground = null;
        int modeOneThreeTextColor = 0;
        int modeOneThreeVisibility = 0;
        Drawable modeOneThreeBackground = null;
        int modeOneFourTextColor = 0;
        int modeOneFourVisibility = 0;
        Drawable modeOneFourBackground = null;
        int modeTwoOneTextColor = 0;
        int modeTwoOneVisibility = 0;
        Drawable modeTwoOneBackground = null;
        int modeFourOneTextColor = 0;
        int modeFourOneVisibility = 0;
        Drawable modeFourOneBackground = null;
        // Example: type 4 and mod_r 1 make only modeFourOneSelected true, so mboundView18 gets the
        // orange border, mboundView19 orange text and mboundView20 turns VISIBLE, while the other
        // four tiles get the white border, black_40 text and GONE markers. Type holds one value,
        // so at most one tile is selected.
        if ((dirtyFlags & 0x39L) != 0) {
            // CloudBattery.type.get() == 1 && CloudBattery.mod_r.get() == 2
            boolean modeOneTwoSelected = cloudBatteryTypeInt1 && cloudBatteryModRInt2;
            // CloudBattery.type.get() == 2 && CloudBattery.mod_r.get() == 1
            boolean modeTwoOneSelected = cloudBatteryTypeInt2 && cloudBatteryModRInt1;
            // CloudBattery.type.get() == 1 && CloudBattery.mod_r.get() == 3
            boolean modeOneThreeSelected = cloudBatteryTypeInt1 && cloudBatteryModRInt3;
            // CloudBattery.type.get() == 1 && CloudBattery.mod_r.get() == 4
            boolean modeOneFourSelected = cloudBatteryTypeInt1 && cloudBatteryModRInt4;
            // CloudBattery.type.get() == 4 && CloudBattery.mod_r.get() == 1
            boolean modeFourOneSelected = cloudBatteryTypeInt4 && cloudBatteryModRInt1;

            if (modeOneTwoSelected) {
                dirtyFlags |= 0x800L | 0x2000000000L | 0x8000000000L;
            } else {
                dirtyFlags |= 0x400L | 0x1000000000L | 0x4000000000L;
            }
            if (modeTwoOneSelected) {
                dirtyFlags |= 0x200000L | 0x8000000L | 0x800000000L;
            } else {
                dirtyFlags |= 0x100000L | 0x4000000L | 0x400000000L;
            }
            if (modeOneThreeSelected) {
                dirtyFlags |= 0x200L | 0x80000L | 0x20000000000L;
            } else {
                dirtyFlags |= 0x100L | 0x40000L | 0x10000000000L;
            }
            if (modeOneFourSelected) {
                dirtyFlags |= 0x2000L | 0x2000000L | 0x20000000L;
            } else {
                dirtyFlags |= 0x1000L | 0x1000000L | 0x10000000L;
            }
            if (modeFourOneSelected) {
                dirtyFlags |= 0x8000L | 0x80000000L | 0x80000000000L;
            } else {
                dirtyFlags |= 0x4000L | 0x40000000L | 0x40000000000L;
            }

            // Colours are resolved through the view passed in; drawables come from
            // AppCompatResources with the tile's context.
            modeOneTwoTextColor = modeOneTwoSelected ? getColorFromResource(mboundView7, R.color.orange_f45e1b) : getColorFromResource(mboundView7, R.color.black_40);
            modeOneTwoVisibility = modeOneTwoSelected ? View.VISIBLE : View.GONE;
            Context modeOneTwoContext = mboundView6.getContext();
            modeOneTwoBackground = modeOneTwoSelected ? AppCompatResources.getDrawable(modeOneTwoContext, R.drawable.shape_border_orange_r4) : AppCompatResources.getDrawable(modeOneTwoContext, R.drawable.shape_border_white_r3);

            modeTwoOneTextColor = modeTwoOneSelected ? getColorFromResource(mboundView16, R.color.orange_f45e1b) : getColorFromResource(mboundView16, R.color.black_40);
            modeTwoOneVisibility = modeTwoOneSelected ? View.VISIBLE : View.GONE;
            modeTwoOneBackground = modeTwoOneSelected ? AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.shape_border_orange_r4) : AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.shape_border_white_r3);

            modeOneThreeVisibility = modeOneThreeSelected ? View.VISIBLE : View.GONE;
            Context modeOneThreeContext = mboundView9.getContext();
            modeOneThreeBackground = modeOneThreeSelected ? AppCompatResources.getDrawable(modeOneThreeContext, R.drawable.shape_border_orange_r4) : AppCompatResources.getDrawable(modeOneThreeContext, R.drawable.shape_border_white_r3);
            modeOneThreeTextColor = modeOneThreeSelected ? getColorFromResource(mboundView10, R.color.orange_f45e1b) : getColorFromResource(mboundView10, R.color.black_40);

            modeOneFourTextColor = modeOneFourSelected ? getColorFromResource(mboundView13, R.color.orange_f45e1b) : getColorFromResource(mboundView13, R.color.black_40);
            modeOneFourBackground = modeOneFourSelected ? AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.shape_border_orange_r4) : AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.shape_border_white_r3);
            modeOneFourVisibility = modeOneFourSelected ? View.VISIBLE : View.GONE;

            modeFourOneTextColor = modeFourOneSelected ? getColorFromResource(mboundView19, R.color.orange_f45e1b) : getColorFromResource(mboundView19, R.color.black_40);
            modeFourOneVisibility = modeFourOneSelected ? View.VISIBLE : View.GONE;
            // Same outcome as the other tiles, written as one getDrawable call with the resource
            // id chosen inline.
            modeFourOneBackground = AppCompatResources.getDrawable(mboundView18.getContext(), modeFourOneSelected ? R.drawable.shape_border_orange_r4 : R.drawable.shape_border_white_r3);
        }

        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only when 0x20 is set, that is after invalidateAll; they read
            // mCloudBattery at click time, so swapping the activity needs no reattachment.
            this.mboundView1.setOnClickListener(mCallback53);
            this.mboundView12.setOnClickListener(mCallback58);
            this.mboundView15.setOnClickListener(mCallback59);
            this.mboundView18.setOnClickListener(mCallback60);
            this.mboundView21.setOnClickListener(mCallback61);
            this.mboundView22.setOnClickListener(mCallback62);
            this.mboundView3.setOnClickListener(mCallback54);
            this.mboundView5.setOnClickListener(mCallback55);
            this.mboundView6.setOnClickListener(mCallback56);
            this.mboundView9.setOnClickListener(mCallback57);
        }
        // Uses the same 0x39 mask that computed the tile values, so every view here gets values
        // from this pass.
        if ((dirtyFlags & 0x39L) != 0) {
            this.mboundView10.setTextColor(modeOneThreeTextColor);
            this.mboundView11.setVisibility(modeOneThreeVisibility);
            ViewBindingAdapter.setBackground(this.mboundView12, modeOneFourBackground);
            this.mboundView13.setTextColor(modeOneFourTextColor);
            this.mboundView14.setVisibility(modeOneFourVisibility);
            ViewBindingAdapter.setBackground(this.mboundView15, modeTwoOneBackground);
            this.mboundView16.setTextColor(modeTwoOneTextColor);
            this.mboundView17.setVisibility(modeTwoOneVisibility);
            ViewBindingAdapter.setBackground(this.mboundView18, modeFourOneBackground);
            this.mboundView19.setTextColor(modeFourOneTextColor);
            this.mboundView20.setVisibility(modeFourOneVisibility);
            ViewBindingAdapter.setBackground(this.mboundView6, modeOneTwoBackground);
            this.mboundView7.setTextColor(modeOneTwoTextColor);
            this.mboundView8.setVisibility(modeOneTwoVisibility);
            ViewBindingAdapter.setBackground(this.mboundView9, modeOneThreeBackground);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, cloudBatteryBatteryTypeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Written from the string built above, e.g. batteryNum 12 shows "12".
            TextViewBindingAdapter.setText(this.mboundView4, stringValueOfCloudBatteryBatteryNum);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Dispatches on the id each listener was built with; every case copies mCloudBattery into
        // a local and does nothing when it is null, so clicks before setCloudBattery are ignored.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                // CloudBattery != null
                boolean CloudBatteryJavaLangObjectNull = false;
                // CloudBattery
                BatterySettingActivity CloudBattery = mCloudBattery;
                // CloudBattery != null
                CloudBatteryJavaLangObjectNull = (CloudBattery) != (null);
                if (CloudBatteryJavaLangObjectNull) {
                    // Id 7 comes from mboundView15, the (2,1) tile.
                    CloudBattery.selectMode(2, 1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // CloudBattery != null
                boolean CloudBatteryJavaLangObjectNull = false;
                // CloudBattery
                BatterySettingActivity CloudBattery = mCloudBattery;
                // CloudBattery != null
                CloudBatteryJavaLangObjectNull = (CloudBattery) != (null);
                if (CloudBatteryJavaLangObjectNull) {
                    // Id 3 comes from mboundView5; mboundView4 changes only if batteryNum's
                    // observable is updated, which then arrives through
                    // onChangeCloudBatteryBatteryNum.
                    CloudBattery.plus();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // CloudBattery != null
                boolean CloudBatteryJavaLangObjectNull = false;
                // CloudBattery
                BatterySettingActivity CloudBattery = mCloudBattery;
                // CloudBattery != null
                CloudBatteryJavaLangObjectNull = (CloudBattery) != (null);
                if (CloudBatteryJavaLangObjectNull) {
                    // Id 10 comes from mboundView22.
                    CloudBattery.weekup();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // CloudBattery != null
                boolean CloudBatteryJavaLangObjectNull = false;
                // CloudBattery
                BatterySettingActivity CloudBattery = mCloudBattery;
                // CloudBattery != null
                CloudBatteryJavaLangObjectNull = (CloudBattery) != (null);
                if (CloudBatteryJavaLangObjectNull) {
                    // Id 4 comes from the (1,2) tile mboundView6; its highlight changes only once
                    // type or mod_r is updated.
                    CloudBattery.selectMode(1, 2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // CloudBattery != null
                boolean CloudBatteryJavaLangObjectNull = false;
                // CloudBattery
                BatterySettingActivity CloudBattery = mCloudBattery;
                // CloudBattery != null
                CloudBatteryJavaLangObjectNull = (CloudBattery) != (null);
                if (CloudBatteryJavaLangObjectNull) {
                    // Id 5 comes from the (1,3) tile mboundView9.
                    CloudBattery.selectMode(1, 3);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // CloudBattery != null
                boolean CloudBatteryJavaLangObjectNull = false;
                // CloudBattery
                BatterySettingActivity CloudBattery = mCloudBattery;
                // CloudBattery != null
                CloudBatteryJavaLangObjectNull = (CloudBattery) != (null);
                if (CloudBatteryJavaLangObjectNull) {
                    // Id 8 comes from the (4,1) tile mboundView18.
                    CloudBattery.selectMode(4, 1);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // CloudBattery != null
                boolean CloudBatteryJavaLangObjectNull = false;
                // CloudBattery
                BatterySettingActivity CloudBattery = mCloudBattery;
                // CloudBattery != null
                CloudBatteryJavaLangObjectNull = (CloudBattery) != (null);
                if (CloudBatteryJavaLangObjectNull) {
                    // Id 1 comes from mboundView1.
                    CloudBattery.selectBattery();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // CloudBattery != null
                boolean CloudBatteryJavaLangObjectNull = false;
                // CloudBattery
                BatterySettingActivity CloudBattery = mCloudBattery;
                // CloudBattery != null
                CloudBatteryJavaLangObjectNull = (CloudBattery) != (null);
                if (CloudBatteryJavaLangObjectNull) {
                    // Id 9 comes from mboundView21.
                    CloudBattery.confirm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // CloudBattery != null
                boolean CloudBatteryJavaLangObjectNull = false;
                // CloudBattery
                BatterySettingActivity CloudBattery = mCloudBattery;
                // CloudBattery != null
                CloudBatteryJavaLangObjectNull = (CloudBattery) != (null);
                if (CloudBatteryJavaLangObjectNull) {
                    // Id 2 comes from mboundView3.
                    CloudBattery.minus();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // CloudBattery != null
                boolean CloudBatteryJavaLangObjectNull = false;
                // CloudBattery
                BatterySettingActivity CloudBattery = mCloudBattery;
                // CloudBattery != null
                CloudBatteryJavaLangObjectNull = (CloudBattery) != (null);
                if (CloudBatteryJavaLangObjectNull) {
                    // Id 6 comes from the (1,4) tile mboundView12.
                    CloudBattery.selectMode(1, 4);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): CloudBattery.type
        flag 1 (0x2L): CloudBattery.batteryNum
        flag 2 (0x4L): CloudBattery.batteryType
        flag 3 (0x8L): CloudBattery.mod_r
        flag 4 (0x10L): CloudBattery
        flag 5 (0x20L): null
    flag mapping end*/
}
