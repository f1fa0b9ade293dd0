/*
 * Provisions a device through its own access point. On the first resume it asks the device at the
 * AP host for its serial, lets the user pick a network from the list the device reports, and sends
 * that SSID and password to the device. It then polls once a second until the phone has been off
 * the device AP on three checks, and joins the chosen network. After ten seconds it probes every
 * host of the phone's /24 subnet on port 8484 for a device reporting the same serial, for up to
 * five rounds. The psno field, the shared timer/timerTask pair and the configDialog progress steps
 * 1 to 4 tie these stages together.
 */
package com.brivitra.app.dianduidian.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.PmuInfoBean;
import com.brivitra.app.bean.WifiListBean;
import com.brivitra.app.databinding.ActivityWlanConfigApLayoutBinding;
import com.brivitra.app.dianduidian.adapter.WifiListAdapter;
import com.brivitra.app.dianduidian.dialog.DeviceWlanConfigApDialog;
import com.brivitra.app.utils.StringUtils;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.utils.WifiControlUtils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class WlanConfigApActivity extends BaseActivity {

    /**
     * Resolved once, when the class is initialised. It is both the query target in getDevInfo and
     * the address stored for the device while the phone is on its AP.
     */
    public static final String AP_MODE_HOST = Utils.getString(R.string.ap_mode_host);

    private ProgressDialogManager progressDialogManager;

    private ActivityWlanConfigApLayoutBinding binding;

    /**
     * True while a network is being picked. selectWifi sets it; a tap on a list row, a tap on
     * llWifi or the Back key clears it.
     */
    public ObservableBoolean select = new ObservableBoolean();
    /**
     * Filled by a tap on a list row, whose view tag carries the network name; startConfig and
     * switchWifi read it.
     */
    public ObservableField<String> ssid = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();

    private WifiListAdapter adapter;

    private WifiControlUtils wifiControl;
    private String psno;// 设备序列号

    private DeviceWlanConfigApDialog configDialog;// 配网流程进度

    /**
     * checkApClose and switchWifi each replace this pair with a new Timer, so onDestroy cancels
     * only the one created last.
     */
    private Timer timer;// 创建定时器
    private TimerTask timerTask;// 创建定时任务
    /**
     * Counts ticks on which the phone is not on the device AP. The ticks need not be consecutive;
     * the count is reset to 0 on each checkApClose.
     */
    private int checkNum = 0; // 模块切换网络时 wifi检测次数
    /**
     * Round number, from 1 to 5, of the subnet scan.
     */
    private int scanNum;// 搜索次数
    private boolean scanFinish;// 搜索是否完成

    /**
     * Used both as the wait before the first scan round and as the gap between rounds. Five rounds
     * therefore end about 50 s after the first one starts.
     */
    private static final int SCAN_INTERVEL = 10 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wlan_config_ap_layout);
        binding.setApConfig(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs on resume until the device's serial is known. A return mid-provisioning, e.g.
        // from the system's network prompt after the phone left the device AP, keeps the flow.
        if (psno == null) {
            init();
        }
    }

    private void init() {
        progressDialogManager = new ProgressDialogManager(this);
        wifiControl = new WifiControlUtils(this);
        binding.rvWifi.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WifiListAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select.set(false);
                String text = (String) v.getTag();
                ssid.set(text);
            }
        });
        binding.rvWifi.setAdapter(adapter);
        binding.llWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select.set(false);
            }
        });
        // getDevInfo sets psno on success. Because of that, later resumes skip init and do not
        // rebuild the adapter.
        getDevInfo();
    }

    /**
     * 获取设备信息
     * 主要获取设备序列号 用于在配置联网成功后
     * 通过其他IP获取同样设备序列号的设备ip地址
     */
    private void getDevInfo(){
        progressDialogManager.show();
        // The phone must already be on the device AP for this request to answer. The
        // current-device entry it stores uses AP_MODE_HOST as its address.
        BrivitraResposity.getInstance().getMonitorInfo(AP_MODE_HOST, new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                progressDialogManager.dismiss();
                PmuInfoBean bean = result.toJavaObject(PmuInfoBean.class);
                psno = bean.getPsn();
                bean.setIpAddr(AP_MODE_HOST);
                BrivitraResposity.getInstance().setCurrentDeviceInfo(bean);
            }

            @Override
            public void onFail(String error) {
                progressDialogManager.dismiss();
                // Without a serial the later subnet scan could not recognise the device, so the
                // screen closes.
                finish();
            }
        });
    }

    public void selectWifi() {
        select.set(true);
        progressDialogManager.show();
        BrivitraResposity.getInstance().getWifiList(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                progressDialogManager.dismiss();
                WifiListBean bean = JSON.toJavaObject(result, WifiListBean.class);
                // A null or empty list returns early and leaves the adapter's previous rows in
                // place.
                if (bean == null || bean.getWif() == null || bean.getWif().isEmpty()) return;
                // Rows without an SSID are removed through the iterator, which avoids a
                // ConcurrentModificationException while looping.
                for (Iterator<WifiListBean.WifBean> iterator = bean.getWif().iterator(); iterator.hasNext();) {
                    WifiListBean.WifBean wifBean = iterator.next();
                    if (StringUtils.isEmpty(wifBean.getSid())) {
                        iterator.remove();
                    }
                }
                adapter.setData(bean.getWif());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                progressDialogManager.dismiss();
            }
        });
    }

    public void startConfig() {
        // Both fields must be non-empty, so a network without a password is refused. The return
        // shows no message.
        if (StringUtils.isEmpty(ssid.get())) {
            return;
        }
        if (StringUtils.isEmpty(password.get())) {
            return;
        }
        configDialog = new DeviceWlanConfigApDialog(this);
        configDialog.show();
        // 1、连接上AP网络
        // 2、设置需要连接的WIFI
        setWlan();
    }

    /**
     * AP网络设置wifi联网
     */
    private void setWlan() {
        configDialog.setProgress(1);
        BrivitraResposity.getInstance().setWifiSta(ssid.get(), password.get().trim(), new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject result) {

                // The device accepted the credentials, so the next stage waits for it to drop its
                // AP.
                checkApClose();
            }

            @Override
            public void onFail(String error) {
                configDialog.dismiss();
                showShort(Utils.getString(R.string.setting_error));
            }
        });
    }

    /**
     * 循环检测模块关闭AP网络
     */
    private void checkApClose() {
        configDialog.setProgress(2);

        checkNum = 0;
        // 创建定时器
        timer = new Timer();
        // 得到配网AP的SSID
        final String ap = Utils.getSsid(psno);
        // 创建定时任务
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // 判断是否连接到配网的AP
                if(!wifiControl.isConnected(ap)){
                    checkNum++;
                    // 判断仅限三次确认时 则为WIFI已切换
                    if(checkNum == 3){
                        // 切换到主线程来执行更新UI操作
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 关闭定时器 和 定时任务
                                timer.cancel();
                                timerTask.cancel();
                                switchWifi();
                            }
                        });
                    }
                }
            }
        };
        // 添加任务到定时器
        timer.schedule(timerTask, 1000,  1000);
    }

    private void switchWifi() {
        configDialog.setProgress(3);
        // 再将手机自动连接上设置的网络
        if(Build.VERSION.SDK_INT >= 29){
            // Both callbacks lead to UI work. onAvailable posts to the main looper and
            // onUnavailable uses runOnUiThread.
            wifiControl.addNetWork(ssid.get(), password.get(), new ConnectivityManager.NetworkCallback(){
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scan();
                        }
                    }, SCAN_INTERVEL);
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    runOnUiThread(() -> {
                        configDialog.dismiss();
                        showShort(Utils.getString(R.string.setting_error));
                    });
                }
            });
        }else{
            // The pre-29 path joins the network directly, then polls from 3 s onward, once a
            // second, until the join has taken effect.
            wifiControl.addNetWork(ssid.get(), password.get(), 2);
            // 创建定时器
            timer = new Timer();
            // 创建定时任务
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // 判断是否连接到已选择的网络
                    if(!wifiControl.isConnected(ssid.get()) || StringUtils.isEmpty(wifiControl.getIpv4Address())){
                        return;
                    }
                    // 切换到主线程来执行更新UI操作
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 关闭定时器 和 定时任务
                            timer.cancel();
                            timerTask.cancel();
                            // This code already runs inside runOnUiThread, so the Handler is bound
                            // to the main looper.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scan();
                                }
                            }, SCAN_INTERVEL);
                        }
                    });
                }
            };
            // 添加任务到定时器
            timer.schedule(timerTask, 3000,  1000);
        }
    }

    private void scan(){
        // 检测设备并跳转
        configDialog.setProgress(4);
        // Starts the rounds afresh at 1 with no match found yet.
        scanNum = 1;
        scanFinish = false;
        scanDevice();
    }

    private void scanDevice(){
        // 获取手机IPv4地址
        String ip = wifiControl.getIpv4Address();
        String hostAddress = ip.substring(0,ip.lastIndexOf(".") + 1);
        for (int i = 1; i < 255; i++) {
            String device_ip = "http://" + hostAddress + i + ":8484";
            // All 254 requests of a round are fired without waiting. Failed probes are ignored,
            // and answers from other devices are dropped by the case-insensitive serial
            // comparison.
            BrivitraResposity.getInstance().getMonitorInfo(device_ip, new BrivitraResposity.CgiCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    // 当前IP不为设备IP 忽略当前搜索
                    PmuInfoBean bean = result.toJavaObject(PmuInfoBean.class);
                    if (!psno.equalsIgnoreCase(bean.getPsn())) {
                        return;
                    }
                    // 已找到设备 的结果
                    scanFinish = true;
                    configDialog.dismiss();
                    showShort(Utils.getString(R.string.net_config_success));
                    // The stored address includes the scheme and port, and the success screen
                    // receives it inside the JSON extra.
                    bean.setIpAddr(device_ip);
                    // 找到设备后 进入下一个页面
                    Intent intent = new Intent(WlanConfigApActivity.this, WlanConfigSuccessActivity.class);
                    intent.putExtra("mode", 2);
                    intent.putExtra("info", JSON.toJSONString(bean));
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFail(String error) {

                }
            });
        }
        // Example: rounds start at 0 s, 10 s, 20 s, 30 s and 40 s. At 50 s, with scanNum at 5 and
        // no match, the dialog closes with the error message.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!scanFinish){
                    if(scanNum == 5){
                        configDialog.dismiss();
                        showShort(Utils.getString(R.string.setting_error));
                    }else{
                        scanNum++;
                        scanDevice();
                    }
                }
            }
        }, SCAN_INTERVEL);
    }

    public void skip(){
        // This screen stays on the back stack underneath.
        startActivity(new Intent(this, NearMonitorActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The polling of checkApClose or switchWifi ends with the screen.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves network picking and only closes the screen when no picking is in
        // progress.
        if(select.get()){
            select.set(false);
        }else{
            super.onBackPressed();
        }
    }
}
