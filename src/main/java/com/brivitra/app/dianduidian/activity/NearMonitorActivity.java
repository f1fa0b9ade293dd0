/*
 * Shows a monitoring unit's details and offers actions on it, all bound to the layout through
 * setMonitorSetting(this). Software and time come from the repository's current device info. Wi-Fi
 * SSID and signal strength come from a station-info request. The cloud state is read from device
 * info on new-version units and from a separate cloud query on older ones. The public action
 * methods open sub-screens or send a time sync or reset to the unit through the repository.
 */
package com.brivitra.app.dianduidian.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.PmuInfoBean;
import com.brivitra.app.bean.StaInfo;
import com.brivitra.app.databinding.ActivityMonitorLayoutBinding;
import com.brivitra.app.https.AcApi;
import com.brivitra.app.https.BaseObserver;
import com.brivitra.app.https.SchedulersUtil;
import com.brivitra.app.utils.TimeUtils;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.alibaba.fastjson.JSON;

public class NearMonitorActivity extends BaseActivity {

    private ActivityMonitorLayoutBinding binding;
    private ProgressDialogManager mProgressDialogManager;
    /**
     * ssid, software and time are shown by the layout and are updated from callbacks.
     */
    public ObservableField<String> ssid = new ObservableField<>();
    public ObservableField<String> software = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    /**
     * -1 until a status is known, and also whenever the cloud query returns anything other than
     * "0". The value 0 means connected.
     */
    public ObservableInt connectStatus = new ObservableInt(-1);
    /**
     * Stays null until getStaInfo succeeds, and is forwarded to the detail screen as "srh".
     */
    private String signalStrength;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_layout);
        binding.setMonitorSetting(this);
        mProgressDialogManager = new ProgressDialogManager(this);
        initData();


    }

    private void initData() {

        // Requires the repository to already hold current device info, since it is read without a
        // null check.
        PmuInfoBean pmuInfoBean = BrivitraResposity.getInstance().getCurrentDeviceInfo();
        // Joins the two versions with a space, e.g. "V1.2" and "W3" become "V1.2 W3".
        software.set(pmuInfoBean.getSw() + " " + pmuInfoBean.getWsw());
        time.set(pmuInfoBean.getTim());
        // New-version units report the cloud state in device info, so no separate query is made
        // for them.
        if (BrivitraResposity.getInstance().getCurrentDeviceInfo().isNewVersion()){
            connectStatus.set(pmuInfoBean.getStatus());
        }

        getStaInfo();


    }

    private void getStaInfo() {

        BrivitraResposity.getInstance().getWlanSta(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject jsonObject) {

                StaInfo staInfo = JSON.toJavaObject(jsonObject, StaInfo.class);
                ssid.set(staInfo.getSid());
                signalStrength = staInfo.getSrh();
                // Older units run the cloud query after the station reply arrives, whether or not
                // it succeeded, so a failed station request does not block the status.
                if (!BrivitraResposity.getInstance().getCurrentDeviceInfo().isNewVersion()) {
                    //不支持新接口，
                    getCloudStatus();
                }

            }

            @Override
            public void onFail(String errorInfo) {
                if (!BrivitraResposity.getInstance().getCurrentDeviceInfo().isNewVersion()) {
                    //不支持新接口，
                    getCloudStatus();
                }
            }
        });

    }


    /**
     * 零输出
     */
    public void zeroExport() {
        Intent intent = new Intent(mContext, ZeroExportActivity.class);
        startActivity(intent);
    }

    /**
     * 连接逆变器
     */
    public void inverterList() {
        Intent intent = new Intent(mContext, InverterListActivity.class);
        startActivity(intent);
    }

    /**
     * 监控器通信设置
     */
    public void communication() {
        Intent intent = new Intent(mContext, CommunicationSettingActivity.class);
        startActivity(intent);

    }

    /**
     * 监控器设备升级
     */
    public void deviceUpgrade() {
        startActivity(new Intent(mContext, UpgradeActivity.class));
    }

    /**
     * wlan 工具
     */
    public void tools() {
        Intent intent = new Intent(mContext, WlanToolActivity.class);
        intent.putExtra("host", BrivitraResposity.getInstance().getCurrentDeviceInfo().getIpAddr());
        intent.putExtra("psn",BrivitraResposity.getInstance().getCurrentDeviceInfo().getPsn());
        startActivity(intent);
    }

    /**
     * 电站监控详情
     */
    public void monitorDetail() {
        // srh is null if this runs before the station request has succeeded.
        Intent intent = new Intent(mContext, PmuDetailActivity.class).putExtra("srh", signalStrength);
        startActivity(intent);
    }

    //校时
    public void resetTime() {
        mProgressDialogManager.show();
        // The phone's current time, formatted by dateToString3, is what gets written to the unit.
        String time = TimeUtils.dateToString3(System.currentTimeMillis());
        BrivitraResposity.getInstance().setTime(time, new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject jsonObject) {
                showShort(Utils.getString(R.string.setting_success));
                mProgressDialogManager.dismiss();
                // Re-reads the unit after a successful write so the shown time comes from the
                // device, not the phone.
                getDev();

            }

            @Override
            public void onFail(String errorInfo) {
                showShort(Utils.getString(R.string.setting_error));
                mProgressDialogManager.dismiss();
            }
        });

    }

    //初始化
    public void process(String hw) {

        mProgressDialogManager.show();
        // hw is passed through unchanged. On success the user is sent to LoginActivity and this
        // screen is finished.
        BrivitraResposity.getInstance().resetReboot(hw, new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject jsonObject) {
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_success));
                Intent intent = new Intent(NearMonitorActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(String errorInfo) {
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.setting_error));

            }
        });
    }


    //获取监控器信息
    private void getDev() {
        BrivitraResposity.getInstance().getMonitorInfo(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject jsonObject) {

                PmuInfoBean pmuInfoBean = jsonObject.toJavaObject(PmuInfoBean.class);
                // Written back to the shared device info as well as the bound field, so later
                // reads of the repository see the new time.
                BrivitraResposity.getInstance().getCurrentDeviceInfo().setTim(pmuInfoBean.getTim());
                time.set(pmuInfoBean.getTim());


            }

            @Override
            public void onFail(String errorInfo) {
                showShort(Utils.getString(R.string.read_error));
            }
        });


    }

    private void getCloudStatus() {
        // Old-version path only, called from getStaInfo. SchedulersUtil.schedulers() sets the
        // threads the request and callback run on.
        AcApi.getCloudConnect()
                .compose(SchedulersUtil.schedulers())
                .subscribe(new BaseObserver<com.alibaba.fastjson.JSONObject>() {
                    @SuppressLint("LogNotTimber")
                    @Override
                    public void onNetResponse(com.alibaba.fastjson.JSONObject jsonObject) {

                        String status = jsonObject.getString("cld");

                        // A missing or empty "cld" leaves connectStatus as it was.
                        if (TextUtils.isEmpty(status)) {
                            return;
                        }
                        // "0" maps to 0. Any other non-empty value maps to -1.
                        if ("0".equals(status)) {
                            connectStatus.set(0);

                        } else {
                            connectStatus.set(-1);

                        }


                    }


                });
    }


}
