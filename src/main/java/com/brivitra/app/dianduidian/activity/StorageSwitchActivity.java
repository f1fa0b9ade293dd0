/*
 * Shows a checkbox reflecting whether the battery status reported by the monitor equals 2, and
 * sends a switch command each time the user toggles it. onCreate binds the layout and requests
 * battery info. The change listener is attached only after that request completes, whether it
 * succeeds or fails.
 */
package com.brivitra.app.dianduidian.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseP2pActivity;
import com.brivitra.app.bean.BatteryInfoBean;
import com.brivitra.app.databinding.ActivityStorageSwitchLayoutBinding;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class StorageSwitchActivity extends BaseP2pActivity {
    private ProgressDialogManager mProgressDialogManager;
    private ActivityStorageSwitchLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_storage_switch_layout);
        mProgressDialogManager = new ProgressDialogManager(this);
        getBatteryInfo();

    }

    private void checkListener(){
        binding.cbActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setEnable();
            }
        });
    }

    private void getBatteryInfo() {
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().getBatteryInfo(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                mProgressDialogManager.dismiss();
                BatteryInfoBean batteryInfoBean = JSON.toJavaObject(obj, BatteryInfoBean.class);
                // Status 2 checks the box and any other value clears it; no listener is attached
                // yet, so setting this initial state sends no command.
                binding.cbActive.setChecked(batteryInfoBean.stu_r == 2);
                checkListener();
            }

            @Override
            public void onFail(String error) {
                mProgressDialogManager.dismiss();
                // The listener is attached after a failed read too, leaving the box as it was
                // while still letting the user toggle it.
                checkListener();

            }
        });
    }

    private void setEnable() {
        mProgressDialogManager.show();
        // Sends the box's new state; a failed request leaves the box in that state and only shows
        // an error toast.
        BrivitraResposity.getInstance().switchInverter(binding.cbActive.isChecked(), new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_success));
            }

            @Override
            public void onFail(String error) {
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_error));
            }
        });
    }
}
