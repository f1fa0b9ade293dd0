/*
 * Acts as a menu that forwards the "host" extra, and for MQTT also the "psn" extra, to the tool
 * screens. initData reads both extras once in onCreate and keeps them in fields, so every start
 * method passes what this screen received; the log tool gets neither. isNewVersion is read from
 * the repository's current device, so that device has to be set before this screen opens.
 */
package com.brivitra.app.dianduidian.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.databinding.ActivityWlanToolBinding;

public class WlanToolActivity extends BaseActivity {

    private ActivityWlanToolBinding binding;
    private String host;
    private String psn;
    /**
     * Bound by the layout. It starts false and is set only once, in initData.
     */
    public ObservableBoolean isNewVersion = new ObservableBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(WlanToolActivity.this,R.layout.activity_wlan_tool);
        binding.setWlanTool(WlanToolActivity.this);
        initData();
    }

    public void startTimeTool() {
        Intent intent = new Intent(mContext,TimeToolActivity.class);
        intent.putExtra("host",host);
        startActivity(intent);
    }

    public void startWifiTool() {
        Intent intent = new Intent(mContext,WifiToolActivity.class);
        intent.putExtra("host", host);
        startActivity(intent);
    }

    public void startLogTool() {
        startActivity(new Intent(mContext,LogToolActivity.class));
    }

    public void startMqttTool() {
        Intent intent = new Intent(mContext,MqttToolActivity.class);
        intent.putExtra("psn",psn);
        intent.putExtra("host", host);
        startActivity(intent);
    }

    private void initData() {
        host = getIntent().getStringExtra("host");
        psn = getIntent().getStringExtra("psn");
        isNewVersion.set(BrivitraResposity.getInstance().getCurrentDeviceInfo().isNewVersion());
    }

}
