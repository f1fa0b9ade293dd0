/*
 * Binds the station management screen to a StationManageActivityNew held as variable 28. Nine
 * observable fields on it (electrovalency, station icon, status, address, time, capacity, station
 * names, timezone, pr) fill the views, and three buttons call back into it. Setters and
 * field-change listeners only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and rewrites only the views whose bits are set. The
 * status integer is turned into a text, a text color and a state icon through a chain of derived
 * bits, and clicks on share, edit and delete are routed by id through _internalCallbackOnClick.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.app.R;

/**
 * Implementing the callback listener lets the three click listeners made in the constructor
 * forward their id to _internalCallbackOnClick.
 */
public class ActivityStationManageBindingImpl extends ActivityStationManageBinding implements com.brivitra.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings locates every view through
        // its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Dirty bits are as follows: 0x1 to 0x100 are one per observable field, in the order of the
     * onFieldChange slots; 0x200 is the stationManager variable; 0x400 is a full invalidation.
     * Bits above 0x400 are set only on the local copy inside executeBindings. The field starts at
     * -1 (every bit) until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ActivityStationManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds 14 views, and mapBindings returns them in an array indexed by binding
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityStationManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the number of observable fields this binding can listen to, matching local field
        // ids 0 to 8 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.address.setTag(null);
        this.capacity.setTag(null);
        this.delete.setTag(null);
        this.edit.setTag(null);
        this.electrovalency.setTag(null);
        this.imageView.setTag(null);
        this.imgState.setTag(null);
        // Slot 0 is the root LinearLayout, which the base constructor does not take, so it is kept
        // here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pr.setTag(null);
        this.share.setTag(null);
        this.state.setTag(null);
        this.stationName.setTag(null);
        this.time.setTag(null);
        this.timezone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.brivitra.app.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.brivitra.app.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.brivitra.app.generated.callback.OnClickListener(this, 2);
        // This call must come after the listeners exist. It sets bit 0x400, which every mask in
        // executeBindings includes, so the first pass reads all fields and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x400 alone already selects
                // every branch of executeBindings.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a full invalidation, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28: stationManager
        if (28 == variableId) {
            setStationManager((com.brivitra.app.activity.StationManageActivityNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStationManager(@Nullable com.brivitra.app.activity.StationManageActivityNew StationManager) {
        // The field is written before the lock is taken. Bit 0x200 appears in every field mask, so
        // a new manager makes executeBindings re-read and re-register all nine observables.
        this.mStationManager = StationManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Observers of this binding hear that property 28 changed before the rebind is queued.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. A true return
        // makes the base class schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                // The casts follow the type registered in each slot: slot 2 holds the Integer
                // status, and the others hold Strings.
                return onChangeStationManagerElectrovalency((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStationManagerStationIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStationManagerStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeStationManagerAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeStationManagerTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeStationManagerCapacity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeStationManagerStationNames((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeStationManagerTimezone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeStationManagerPr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStationManagerElectrovalency(androidx.databinding.ObservableField<java.lang.String> StationManagerElectrovalency, int fieldId) {
        // Only a whole-value change (field id 0, which ObservableField reports on set) marks the
        // bit. Other field ids return false and queue nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStationManagerStationIcon(androidx.databinding.ObservableField<java.lang.String> StationManagerStationIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A status change sets 0x4, and that single bit drives the whole text, color and icon chain in
     * executeBindings.
     */
    private boolean onChangeStationManagerStatus(androidx.databinding.ObservableField<java.lang.Integer> StationManagerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStationManagerAddress(androidx.databinding.ObservableField<java.lang.String> StationManagerAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStationManagerTime(androidx.databinding.ObservableField<java.lang.String> StationManagerTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStationManagerCapacity(androidx.databinding.ObservableField<java.lang.String> StationManagerCapacity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStationManagerStationNames(androidx.databinding.ObservableField<java.lang.String> StationManagerStationNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStationManagerTimezone(androidx.databinding.ObservableField<java.lang.String> StationManagerTimezone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStationManagerPr(androidx.databinding.ObservableField<java.lang.String> StationManagerPr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are taken and cleared inside the lock, so a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stationManagerElectrovalencyGet = null;
        androidx.databinding.ObservableField<java.lang.String> stationManagerElectrovalency = null;
        java.lang.String stationManagerStationIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> stationManagerStationIcon = null;
        java.lang.String stationManagerAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> stationManagerAddress = null;
        java.lang.String stationManagerTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> stationManagerTime = null;
        java.lang.String stationManagerCapacityGet = null;
        androidx.databinding.ObservableField<java.lang.String> stationManagerCapacity = null;
        java.lang.String stationManagerStationNamesGet = null;
        androidx.databinding.ObservableField<java.lang.String> stationManagerStationNames = null;
        java.lang.String stationManagerTimezoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> stationManagerTimezone = null;
        java.lang.String stationManagerPrGet = null;
        androidx.databinding.ObservableField<java.lang.String> stationManagerPr = null;
        // The manager is read once into a local, so the whole pass works against one manager even
        // if setStationManager runs meanwhile.
        com.brivitra.app.activity.StationManageActivityNew stationManager = mStationManager;
        androidx.databinding.ObservableField<java.lang.Integer> stationManagerStatus = null;
        java.lang.Integer stationManagerStatusGet = null;
        int stationManagerStatusValue = 0;
        boolean statusOnline = false;
        boolean statusWarning = false;
        android.graphics.drawable.Drawable imgStateDrawable = null;
        java.lang.String fallbackStateText = null;
        int fallbackStateColor = 0;
        java.lang.String stateText = null;
        int stateTextColor = 0;

        // All field reads are skipped when none of the input bits 0x1 to 0x400 is set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each field is re-read when its own bit, the variable bit 0x200 or the full bit 0x400
            // is set; for example, 0x601 is the mask for electrovalency.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (stationManager != null) {
                        // read stationManager.electrovalency
                        stationManagerElectrovalency = stationManager.electrovalency;
                    }
                    // Registering slot 0 routes this observable's changes to onFieldChange. With a
                    // null manager, the slot gets null, the earlier listener is dropped and the
                    // text stays null.
                    updateRegistration(0, stationManagerElectrovalency);


                    if (stationManagerElectrovalency != null) {
                        // read stationManager.electrovalency.get()
                        stationManagerElectrovalencyGet = stationManagerElectrovalency.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (stationManager != null) {
                        // read stationManager.stationIcon
                        stationManagerStationIcon = stationManager.stationIcon;
                    }
                    updateRegistration(1, stationManagerStationIcon);


                    if (stationManagerStationIcon != null) {
                        // read stationManager.stationIcon.get()
                        stationManagerStationIconGet = stationManagerStationIcon.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {


                    if (stationManager != null) {
                        // read stationManager.status
                        stationManagerStatus = stationManager.status;
                    }
                    // Slot 2 tracks the status observable, whose value feeds both the direct
                    // online test here and the warning and error tests further down.
                    updateRegistration(2, stationManagerStatus);


                    if (stationManagerStatus != null) {
                        // read stationManager.status.get()
                        stationManagerStatusGet = stationManagerStatus.get();
                    }
                    // read safeUnbox(stationManager.status.get())
                    stationManagerStatusValue = androidx.databinding.ViewDataBinding.safeUnbox(stationManagerStatusGet);
                    // read safeUnbox(stationManager.status.get()) == 1
                    statusOnline = (stationManagerStatusValue) == (1);
                // Derived bits are chosen for the three outputs. Online sets 0x1000, 0x100000 and
                // 0x400000. Any other status sets 0x800 (text), 0x80000 (icon) and 0x200000
                // (color), which request the warning test below. safeUnbox maps a null Integer to
                // 0, so a missing status takes this second path.
                if((dirtyFlags & 0x604L) != 0) {
                    if(statusOnline) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (stationManager != null) {
                        // read stationManager.address
                        stationManagerAddress = stationManager.address;
                    }
                    updateRegistration(3, stationManagerAddress);


                    if (stationManagerAddress != null) {
                        // read stationManager.address.get()
                        stationManagerAddressGet = stationManagerAddress.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (stationManager != null) {
                        // read stationManager.time
                        stationManagerTime = stationManager.time;
                    }
                    updateRegistration(4, stationManagerTime);


                    if (stationManagerTime != null) {
                        // read stationManager.time.get()
                        stationManagerTimeGet = stationManagerTime.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (stationManager != null) {
                        // read stationManager.capacity
                        stationManagerCapacity = stationManager.capacity;
                    }
                    updateRegistration(5, stationManagerCapacity);


                    if (stationManagerCapacity != null) {
                        // read stationManager.capacity.get()
                        stationManagerCapacityGet = stationManagerCapacity.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (stationManager != null) {
                        // read stationManager.stationNames
                        stationManagerStationNames = stationManager.stationNames;
                    }
                    updateRegistration(6, stationManagerStationNames);


                    if (stationManagerStationNames != null) {
                        // read stationManager.stationNames.get()
                        stationManagerStationNamesGet = stationManagerStationNames.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (stationManager != null) {
                        // read stationManager.timezone
                        stationManagerTimezone = stationManager.timezone;
                    }
                    updateRegistration(7, stationManagerTimezone);


                    if (stationManagerTimezone != null) {
                        // read stationManager.timezone.get()
                        stationManagerTimezoneGet = stationManagerTimezone.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (stationManager != null) {
                        // read stationManager.pr
                        stationManagerPr = stationManager.pr;
                    }
                    updateRegistration(8, stationManagerPr);


                    if (stationManagerPr != null) {
                        // read stationManager.pr.get()
                        stationManagerPrGet = stationManagerPr.get();
                    }
            }
        }

        // This block runs only on the non-online path. Status is read again here, preferring the
        // observable's current value over the one read above.
        if ((dirtyFlags & 0x280800L) != 0) {

                if (stationManager != null) {
                    // read stationManager.status
                    stationManagerStatus = stationManager.status;
                }
                updateRegistration(2, stationManagerStatus);


                // read safeUnbox(stationManager.status.get())
                stationManagerStatusValue = androidx.databinding.ViewDataBinding.safeUnbox((stationManagerStatus != null) ? (stationManagerStatus.get()) : (stationManagerStatusGet));
                // read safeUnbox(stationManager.status.get()) == 2
                statusWarning = (stationManagerStatusValue) == (2);
            // Each non-online output splits again. Status 2 (warning) marks 0x10000, 0x40000 and
            // 0x1000000. Anything else marks 0x8000, 0x20000 and 0x800000, which request the error
            // test.
            if((dirtyFlags & 0x800L) != 0) {
                if(statusWarning) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x80000L) != 0) {
                if(statusWarning) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x200000L) != 0) {
                if(statusWarning) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }

        // This block is reached only when status is neither 1 nor 2. stationManagerStatusValue was
        // already set by the block above, which always runs first in that case.
        if ((dirtyFlags & 0x828000L) != 0) {

                // read safeUnbox(stationManager.status.get()) == 3
                boolean statusError = (stationManagerStatusValue) == (3);
            if((dirtyFlags & 0x20000L) != 0) {
                if(statusError) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x8000L) != 0) {
                if(statusError) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x800000L) != 0) {
                if(statusError) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                // read status == 3 ? @drawable/power_plant_error : @drawable/offline
                imgStateDrawable = ((dirtyFlags & 0x20000L) != 0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgState.getContext(), (statusError) ? (R.drawable.power_plant_error) : (R.drawable.offline))) : (null);
                // read status == 3 ? @string/error : @string/offline
                fallbackStateText = ((dirtyFlags & 0x8000L) != 0) ? (this.state.getResources().getString((statusError) ? (R.string.error) : (R.string.offline))) : (null);
                // read status == 3 ? @color/status_3 : @color/status_4
                if ((dirtyFlags & 0x800000L) != 0) {
                    // Status 3 gives the error icon, the error text and status_3. Any other value,
                    // such as 0 from a null status, gives the offline icon, the offline text and
                    // status_4.
                    fallbackStateColor = getColorFromResource(this.state, (statusError) ? (R.color.status_3) : (R.color.status_4));
                }
        }

        // For status 2 the fallback text becomes the alarm string. For other non-online values,
        // the error or offline text from above stays. On the online path 0x800 is never set, so
        // the fallback is null.
        if ((dirtyFlags & 0x800L) != 0) {
            if (statusWarning) {
                // read @string/alarm
                fallbackStateText = this.state.getResources().getString(R.string.alarm);
            }
        }
        else {
            fallbackStateText = null;
        }
        // The icon follows the same pattern: the warning drawable for status 2, otherwise the
        // error or offline drawable chosen above, and null when online.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (statusWarning) {
                // read @drawable/power_plant_warning
                imgStateDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgState.getContext(), R.drawable.power_plant_warning);
            }
        }
        else {
            imgStateDrawable = null;
        }
        // The color follows the same pattern too: status_2 for a warning. A fallback color of 0
        // occurs only on the online path, where the fallback is not used.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (statusWarning) {
                // read @color/status_2
                fallbackStateColor = getColorFromResource(this.state, R.color.status_2);
            }
        }
        else {
            fallbackStateColor = 0;
        }

        // This is the final choice. Status 1 gives the station_online text, the online icon and
        // status_1. For example, status 2 sets 0x800, 0x80000 and 0x200000, makes statusWarning
        // true and ends with the alarm text, the warning icon and status_2.
        if ((dirtyFlags & 0x604L) != 0) {

                stateText = (statusOnline) ? (this.state.getResources().getString(R.string.station_online)) : (fallbackStateText);
                if (statusOnline) {
                    imgStateDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgState.getContext(), R.drawable.power_plant_online);
                }
                stateTextColor = (statusOnline) ? (getColorFromResource(this.state, R.color.status_1)) : (fallbackStateColor);
        }
        else {
            // The icon is applied only under the same 0x604 mask, so clearing it here has no
            // visible effect.
            imgStateDrawable = null;
        }
        // batch finished

        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, stationManagerAddressGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.capacity, stationManagerCapacityGet);
        }
        // Click listeners are attached only on a full invalidation, because they do not depend on
        // any bound data.
        if ((dirtyFlags & 0x400L) != 0) {

            this.delete.setOnClickListener(mCallback32);
            this.edit.setOnClickListener(mCallback31);
            this.share.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.electrovalency, stationManagerElectrovalencyGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The icon string goes to the activity's static showStationIcon, which decides how the
            // image view displays it.
            com.brivitra.app.activity.StationManageActivityNew.showStationIcon(this.imageView, stationManagerStationIconGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Icon, text and text color are written together under one mask, so all three reflect
            // the same status value. A null drawable clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgState, imgStateDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.state, stateText);
            this.state.setTextColor(stateTextColor);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pr, stationManagerPrGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationName, stationManagerStationNamesGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, stationManagerTimeGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timezone, stationManagerTimezoneGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // stationManager
        com.brivitra.app.activity.StationManageActivityNew stationManager = null;
        // stationManager != null
        boolean stationManagerJavaLangObjectNull = false;

        // sourceId is the id given to each listener in the constructor. The manager is read on
        // every click so the current one is used, and a click made while no manager is bound does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // stationManager
                stationManager = mStationManager;

                stationManagerJavaLangObjectNull = (stationManager) != (null);
                if (stationManagerJavaLangObjectNull) {

                    stationManager.share();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // stationManager
                stationManager = mStationManager;

                stationManagerJavaLangObjectNull = (stationManager) != (null);
                if (stationManagerJavaLangObjectNull) {

                    stationManager.delete();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // stationManager
                stationManager = mStationManager;

                stationManagerJavaLangObjectNull = (stationManager) != (null);
                if (stationManagerJavaLangObjectNull) {

                    stationManager.edit();
                }
                break;
            }
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback30;
    /**
     * mCallback30 has id 1 (share), mCallback31 has id 2 (edit) and this listener has id 3
     * (delete). Each is created once and attached to its button during a full rebind.
     */
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
}
