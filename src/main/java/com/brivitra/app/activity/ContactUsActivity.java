/*
 * Contact screen with no logic of its own: the layout is bound to the activity through
 * setContactUs(this) and reads the phone numbers and email addresses held in the public observable
 * fields, which nothing here changes after construction.
 */
package com.brivitra.app.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.databinding.ActivityContactUsBinding;

public class ContactUsActivity extends BaseActivity {

    private ActivityContactUsBinding binding;
    /**
     * Support phone numbers per region, held as observable fields so bound text would refresh if a
     * value were set later.
     */
    public ObservableField<String> numberCN = new ObservableField<>("000-000-0001");
    public ObservableField<String> numberAU = new ObservableField<>("+00 000-000-002");
    public ObservableField<String> numberEU = new ObservableField<>("+00 000-000-003");
    public ObservableField<String> numberPL = new ObservableField<>("+00 000-000-003 (PL)");
    public ObservableField<String> numberNL = new ObservableField<>("+00 000-000-004 (NL)");
    public ObservableField<String> numberTW = new ObservableField<>("+00 000000005");
    public ObservableField<String> emailCN = new ObservableField<>("service.china@vendor.example");
    public ObservableField<String> emailAU = new ObservableField<>("service.au@vendor.example");
    public ObservableField<String> emailEU = new ObservableField<>("service.eu@vendor.example");
    public ObservableField<String> emailTW = new ObservableField<>("service.taiwan@vendor.example");
    public ObservableField<String> emailROW = new ObservableField<>("service.row@vendor.example");

    /**
     * Sales email addresses per region, kept apart from the service addresses above so the layout
     * can show both groups.
     */
    public ObservableField<String> emailSCN = new ObservableField<>("sales.china@vendor.example");
    public ObservableField<String> emailSAU = new ObservableField<>("sales.au@vendor.example");
    public ObservableField<String> emailSEU = new ObservableField<>("sales.eu@vendor.example");
    public ObservableField<String> emailSTW = new ObservableField<>("sales.row@vendor.example");
    public ObservableField<String> emailSROW = new ObservableField<>("sales.row@vendor.example");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        binding.setContactUs(this);
    }

}
