/*
 * Two-way binds an IP settings form to an IPDNSSettingActivity. A checkbox follows view.checked,
 * and four edit texts show ipAddress, mask, gateway and dnsAddress. Each edit text's text watcher
 * writes typed text back into its ObservableField. Field changes, setView and invalidateAll OR
 * bits into the shared mDirtyFlags mask and request a rebind. executeBindings then takes and
 * clears the mask under the lock and pushes only the changed values into the views. Typing
 * therefore makes a round trip: the watcher sets the field, the field notifies onFieldChange, and
 * the next pass writes the same text back to the edit text.
 */
package com.brivitra.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Has no click callbacks; user input reaches the activity only through the four inverse listeners
 * on the edit texts.
 */
public class ActivityIpSettingBindingImpl extends ActivityIpSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only lookups; the six bound views all come from
        // mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The checkbox is bound one way: view.checked drives it, but no listener writes its state
     * back.
     */
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of view.ipAddress.get()
            //         is view.ipAddress.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // view.ipAddress != null
            boolean viewIpAddressJavaLangObjectNull = false;
            // view.ipAddress
            androidx.databinding.ObservableField<java.lang.String> viewIpAddress = null;
            // view != null
            boolean viewJavaLangObjectNull = false;
            // view
            com.brivitra.app.dianduidian.activity.IPDNSSettingActivity view = mView;



            // mView is read once into a local so a concurrent setView cannot swap the object
            // between the null check and the set call.
            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {


                viewIpAddress = view.ipAddress;

                viewIpAddressJavaLangObjectNull = (viewIpAddress) != (null);
                if (viewIpAddressJavaLangObjectNull) {




                    // Setting the field makes it notify slot 4, which sets bit 0x10 and schedules
                    // a pass that writes this same text back to mboundView2.
                    viewIpAddress.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse flow for mboundView3 into view.mask (slot 1, bit 0x2).
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of view.mask.get()
            //         is view.mask.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // view.mask != null
            boolean viewMaskJavaLangObjectNull = false;
            // view.mask
            androidx.databinding.ObservableField<java.lang.String> viewMask = null;
            // view != null
            boolean viewJavaLangObjectNull = false;
            // view
            com.brivitra.app.dianduidian.activity.IPDNSSettingActivity view = mView;



            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {


                viewMask = view.mask;

                viewMaskJavaLangObjectNull = (viewMask) != (null);
                if (viewMaskJavaLangObjectNull) {




                    viewMask.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse flow for mboundView4 into view.gateway (slot 2, bit 0x4).
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of view.gateway.get()
            //         is view.gateway.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // view.gateway
            androidx.databinding.ObservableField<java.lang.String> viewGateway = null;
            // view.gateway != null
            boolean viewGatewayJavaLangObjectNull = false;
            // view != null
            boolean viewJavaLangObjectNull = false;
            // view
            com.brivitra.app.dianduidian.activity.IPDNSSettingActivity view = mView;



            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {


                viewGateway = view.gateway;

                viewGatewayJavaLangObjectNull = (viewGateway) != (null);
                if (viewGatewayJavaLangObjectNull) {




                    viewGateway.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse flow for mboundView5 into view.dnsAddress (slot 0, bit 0x1).
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of view.dnsAddress.get()
            //         is view.dnsAddress.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // view.dnsAddress != null
            boolean viewDnsAddressJavaLangObjectNull = false;
            // view.dnsAddress
            androidx.databinding.ObservableField<java.lang.String> viewDnsAddress = null;
            // view != null
            boolean viewJavaLangObjectNull = false;
            // view
            com.brivitra.app.dianduidian.activity.IPDNSSettingActivity view = mView;



            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {


                viewDnsAddress = view.dnsAddress;

                viewDnsAddressJavaLangObjectNull = (viewDnsAddress) != (null);
                if (viewDnsAddressJavaLangObjectNull) {




                    viewDnsAddress.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 dnsAddress, 0x2 mask, 0x4 gateway, 0x8 checked, 0x10 ipAddress, 0x20 view
     * replaced, 0x40 full invalidation. All bits start set, so a pass is pending from
     * construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityIpSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views, indexes 0 to 5, are expected back from mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityIpSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the five observable registration slots, 0 to 4, used in
        // executeBindings.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Triggers the first full pass, which also installs the four text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask tested later (0x61 to 0x70 and 0x40 itself), so
                // every view is refreshed and the watchers are reattached.
                mDirtyFlags = 0x40L;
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
        // Only variable id 29 belongs to this layout. Any other id returns false and leaves the
        // binding unchanged.
        if (29 == variableId) {
            setView((com.brivitra.app.dianduidian.activity.IPDNSSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.brivitra.app.dianduidian.activity.IPDNSSettingActivity View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x20 appears in all five field masks, so a new activity causes every field to be
            // re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match updateRegistration calls: 0 dnsAddress, 1 mask, 2 gateway, 3 checked, 4
        // ipAddress. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDnsAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewMask((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewGateway((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewIpAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDnsAddress(androidx.databinding.ObservableField<java.lang.String> ViewDnsAddress, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports on set. Other ids are
        // ignored and no rebind is asked for. The handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewMask(androidx.databinding.ObservableField<java.lang.String> ViewMask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewGateway(androidx.databinding.ObservableField<java.lang.String> ViewGateway, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewIpAddress(androidx.databinding.ObservableField<java.lang.String> ViewIpAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is swapped out inside the lock, so changes made while views are written,
            // such as a watcher firing on setText, set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDnsAddressGet = null;
        java.lang.String viewMaskGet = null;
        java.lang.String viewIpAddressGet = null;
        java.lang.String viewGatewayGet = null;
        boolean viewCheckedGet = false;
        com.brivitra.app.dianduidian.activity.IPDNSSettingActivity view = mView;
        androidx.databinding.ObservableField<java.lang.String> viewIpAddress = null;
        androidx.databinding.ObservableField<java.lang.String> viewMask = null;
        androidx.databinding.ObservableField<java.lang.String> viewDnsAddress = null;
        java.lang.Boolean viewCheckedJavaLangBooleanFalse = null;
        java.lang.String viewIpAddressGetViewIpAddress1 = null;
        java.lang.String viewMaskGetViewMaskGet1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewChecked = null;
        androidx.databinding.ObservableField<java.lang.String> viewGateway1 = null;
        java.lang.String viewGatewayGetViewGateway = null;

        // 0x7f covers every bit, so nothing is read when the mask is empty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is dnsAddress | view | invalidate. Typing in the DNS field sets only 0x1, so
            // this branch runs and the other four are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (view != null) {
                        // read view.dnsAddress
                        viewDnsAddress = view.dnsAddress;
                    }
                    // A null field (no activity, or activity field null) unregisters slot 0's
                    // earlier listener.
                    updateRegistration(0, viewDnsAddress);


                    if (viewDnsAddress != null) {
                        // read view.dnsAddress.get()
                        viewDnsAddressGet = viewDnsAddress.get();
                    }
            }



            if ((dirtyFlags & 0x62L) != 0) {

                    if (view != null) {
                        // read view.mask
                        viewMask = view.mask;
                    }
                    updateRegistration(1, viewMask);


                    if (viewMask != null) {
                        // read view.mask.get()
                        viewMaskGetViewMaskGet1 = viewMask.get();
                    }
            }

                // Copied outside the branch. When the mask bit is unset it stays null, but then
                // the 0x62 test below skips setText, so the null never reaches the view.
                viewMaskGet = viewMaskGetViewMaskGet1;


            if ((dirtyFlags & 0x64L) != 0) {

                    if (view != null) {
                        // read view.gateway
                        viewGateway1 = view.gateway;
                    }
                    updateRegistration(2, viewGateway1);


                    if (viewGateway1 != null) {
                        // read view.gateway.get()
                        viewGatewayGetViewGateway = viewGateway1.get();
                    }
            }

                viewGatewayGet = viewGatewayGetViewGateway;


            if ((dirtyFlags & 0x68L) != 0) {

                    if (view != null) {
                        // read view.checked
                        viewChecked = view.checked;
                    }
                    // Slot 3 holds an ObservableField<Boolean>, which onFieldChange casts
                    // accordingly.
                    updateRegistration(3, viewChecked);


                    if (viewChecked != null) {
                        // read view.checked.get()
                        viewCheckedJavaLangBooleanFalse = viewChecked.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(view.checked.get())
                    viewCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewCheckedJavaLangBooleanFalse);
            }


            if ((dirtyFlags & 0x70L) != 0) {

                    if (view != null) {
                        // read view.ipAddress
                        viewIpAddress = view.ipAddress;
                    }
                    updateRegistration(4, viewIpAddress);


                    if (viewIpAddress != null) {
                        // read view.ipAddress.get()
                        viewIpAddressGetViewIpAddress1 = viewIpAddress.get();
                    }
            }

                viewIpAddressGet = viewIpAddressGetViewIpAddress1;
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Runs only for 0x68 (checked, view or invalidate), so text edits never touch the
            // checkbox.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewCheckedGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, which stops the round trip from the inverse listener from resetting the cursor
            // or looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewIpAddressGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attaches the inverse listener as mboundView2's after-change hook; the three null
            // callbacks mean no other text events are handled.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        // Mask text updates on 0x62: mask change, new activity or invalidation.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewMaskGet);
        }
        // Gateway text updates on 0x64.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewGatewayGet);
        }
        // DNS text updates on 0x61.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewDnsAddressGet);
        }
    }
}
