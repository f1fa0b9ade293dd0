/*
 * Shows details of the device last stored with setCurrentDeviceInfo, as PmuDeviceListActivity does
 * when a list item is tapped. It fills observable fields that the data-binding layout reads
 * through setPmuDetail(this). Only the signal strength comes from the "srh" intent extra instead.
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
import com.brivitra.app.databinding.ActivityPumDetailBinding;

public class PmuDetailActivity extends BaseActivity {

    private ActivityPumDetailBinding binding;

    /**
     * Public so the generated binding can read them; setting one updates the bound view.
     */
    public ObservableField<String> registerId = new ObservableField<>();
    public ObservableField<String> registerKey = new ObservableField<>();
    public ObservableField<String> hardVersion = new ObservableField<>();
    public ObservableField<String> softVersion = new ObservableField<>();
    public ObservableField<String> ipAddress = new ObservableField<>();
    public ObservableField<String> signalStrength = new ObservableField<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_pum_detail);
        binding.setPmuDetail(this);

        getDev();
    }

    /**
     * Opens IPDNSSettingActivity with no extras.
     */
    public void ipSetting(){
        startActivity(new Intent(mContext,IPDNSSettingActivity.class));
    }

    /**
     * Expects a stored device whose address is at least 12 characters long, as the trimming below
     * assumes. A shorter address makes substring throw.
     */
    private void getDev(){
        PmuInfoBean pmuInfoBean = BrivitraResposity.getInstance().getCurrentDeviceInfo();
        registerId.set(pmuInfoBean.getPsn());
        registerKey.set(pmuInfoBean.getKey());
        hardVersion.set(pmuInfoBean.getHw());
        // Joins getSw and getWsw with a single space.
        softVersion.set(pmuInfoBean.getSw()+" "+pmuInfoBean.getWsw());
        // strip the "http://" prefix and the ":8484" suffix
        ipAddress.set(pmuInfoBean.getIpAddr().substring(7,pmuInfoBean.getIpAddr().length()-5));
        // Null when the starting intent carried no "srh" extra.
        signalStrength.set(getIntent().getStringExtra("srh"));


    }
}
