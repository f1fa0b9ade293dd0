/*
 * Shows the device's LAN settings (IP address, gateway, mask, DNS and a DHCP flag) through public
 * observable fields on the activity that is handed to the layout binding. On creation the fields
 * are blanked, a progress dialog is shown, and the repository's WLAN query fills them from the
 * parsed reply. Success and failure both dismiss the dialog.
 */
package com.brivitra.app.dianduidian.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.PmuLanBean;
import com.brivitra.app.databinding.ActivityIpSettingBinding;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class IPDNSSettingActivity extends BaseActivity {

    private ActivityIpSettingBinding binding;
    public ObservableField<String> ipAddress = new ObservableField();
    public ObservableField<String> gateway = new ObservableField();
    public ObservableField<String> mask = new ObservableField();
    public ObservableField<String> dnsAddress = new ObservableField();
    /**
     * DHCP switch state. It is true only when the reply's DHCP value is exactly the string "1",
     * and false after a failed read.
     */
    public ObservableField<Boolean> checked = new ObservableField(false);
    private PmuLanBean mPmuLanBean;
    private ProgressDialogManager mProgressDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ip_setting);
        binding.setView(this);
        mProgressDialogManager = new ProgressDialogManager(mContext);
        pmuLanInfo();
    }

    /**
     * Blanks the four text fields but leaves checked as it was, so old values are not shown while
     * a new read is pending.
     */
    private void cleanData() {
        ipAddress.set("");
        gateway.set("");
        mask.set("");
        dnsAddress.set("");
    }

    private void pmuLanInfo() {
        cleanData();
        mProgressDialogManager.show();
        BrivitraResposity.getInstance().getWlanInfo(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                // Parses the whole reply into the bean and keeps it in mPmuLanBean. The setters
                // below copy its strings as they are, so a value missing from the reply sets the
                // field to null.
                mPmuLanBean = JSON.toJavaObject(object, PmuLanBean.class);
                ipAddress.set(mPmuLanBean.getIp());
                gateway.set(mPmuLanBean.getGtw());
                mask.set(mPmuLanBean.getMsk());
                dnsAddress.set(mPmuLanBean.getDns());
                checked.set("1".equals(mPmuLanBean.getDHCP()));
                mProgressDialogManager.dismiss();
            }

            @Override
            public void onFail(String errmsg) {
                checked.set(false);
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.read_error));
            }
        });
    }

}
