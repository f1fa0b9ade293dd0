/*
 * Shows the device details returned by a WLAN configuration run and lets the user continue to
 * near-field monitoring. onCreate binds the layout to this activity and then calls init. init
 * reads the "mode" and "info" extras: the mode picks the title, and the info JSON is parsed into a
 * PmuInfoBean whose values fill the observable fields shown by the layout. setting() stores that
 * same bean as the repository's current device before opening NearMonitorActivity, so it relies on
 * init having run.
 */
package com.brivitra.app.dianduidian.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.PmuInfoBean;
import com.brivitra.app.databinding.ActivityWlanConfigSuccessLayoutBinding;
import com.brivitra.app.utils.Utils;
import com.alibaba.fastjson.JSON;

public class WlanConfigSuccessActivity extends BaseActivity {

    private ActivityWlanConfigSuccessLayoutBinding binding;
    private PmuInfoBean pmuInfo;
    public ObservableField<String> psno = new ObservableField<>();
    public ObservableField<String> idex = new ObservableField<>();
    public ObservableField<String> version = new ObservableField<>();
    public ObservableField<String> node = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(WlanConfigSuccessActivity.this, R.layout.activity_wlan_config_success_layout);
        binding.setConfigSuccess(WlanConfigSuccessActivity.this);
        init();
    }

    private void init() {
        // A missing "mode" extra defaults to 1, so only an explicit value other than 1 selects the
        // second title.
        int mode = getIntent().getIntExtra("mode",1);
        if (mode == 1) {
            binding.title.setTitleText(Utils.getString(R.string.brivitra_wlan_config_mode1));
        } else {
            binding.title.setTitleText(Utils.getString(R.string.brivitra_wlan_config_mode2));
        }

        // The parsed bean is kept in pmuInfo because setting() later hands this same object to the
        // repository.
        pmuInfo = JSON.parseObject(getIntent().getStringExtra("info"),PmuInfoBean.class);
        psno.set(pmuInfo.getPsn());
        idex.set(pmuInfo.getKey());
        version.set(pmuInfo.getSw());
        node.set(pmuInfo.getNode());
        time.set(pmuInfo.getTim());
    }

    public void setting() {
        BrivitraResposity.getInstance().setCurrentDeviceInfo(pmuInfo);
        startActivity(new Intent(WlanConfigSuccessActivity.this, NearMonitorActivity.class));
    }

}
