/*
 * Provisions a device while the phone stays on the target Wi-Fi, by broadcasting the credentials.
 * The serial, the AP key and the module type come from intent extras, and the SSID field is
 * refilled from the phone's current network on every resume. wlanConfig uses EspTouch when the
 * module name contains ESP32 and EasyLink otherwise. Whichever way the broadcast ends, the flow
 * waits ten seconds and runs the same five-round subnet scan for the serial, opening the success
 * screen with mode 1 on a match. If every round fails, a dialog offers a retry, or joins the
 * device AP and opens WlanConfigApActivity.
 */
package com.brivitra.app.dianduidian.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.PmuInfoBean;
import com.brivitra.app.databinding.ActivityWlanConfigEasylinkLayoutBinding;
import com.brivitra.app.dianduidian.dialog.DeviceWlanConfigEasylinkDialog;
import com.brivitra.app.utils.StringUtils;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.utils.WifiControlUtils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.espressif.iot.esptouch.util.ByteUtil;
import com.espressif.iot.esptouch.util.TouchNetUtil;

import io.fogcloud.sdk.easylink.api.EasylinkP2P;
import io.fogcloud.sdk.easylink.helper.EasyLinkCallBack;
import io.fogcloud.sdk.easylink.helper.EasyLinkParams;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WlanConfigEasylinkActivity extends BaseActivity implements View.OnClickListener {

    private ProgressDialogManager progressDialogManager;

    private ActivityWlanConfigEasylinkLayoutBinding binding;

    /**
     * Both start as empty strings, so the trim calls in wlanConfig have a value before anything is
     * typed.
     */
    public ObservableField<String> ssid = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");

    private WifiControlUtils wifiControl;
    private String psno;// 设备序列号
    /**
     * Passed as the network key when the phone joins the device AP in onClick.
     */
    private String idex;
    /**
     * Set in onClick from Utils.getSsid(psno) just before the AP join, and read by the join poll.
     */
    private String apSsid;
    private String module;// 模块型号

    private DeviceWlanConfigEasylinkDialog configDialog;// 配网流程进度
    private EasylinkP2P elp2p;

    private Timer timer;// 创建定时器
    private TimerTask timerTask;// 创建定时任务
    private int checkNum = 0; // 模块切换网络时 wifi检测次数
    private int scanNum;// 搜索次数
    private boolean scanFinish;// 搜索是否完成

    /**
     * Holds the failure dialog so that onClick can dismiss it.
     */
    private Dialog mguideDialog;

    private static final int SCAN_INTERVEL = 10 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wlan_config_easylink_layout);
        binding.setEasylink(this);
        initData();
    }

    private void initData() {
        psno = getIntent().getStringExtra("psno");
        idex = getIntent().getStringExtra("idex");
        module = getIntent().getStringExtra("module");
        wifiControl = new WifiControlUtils(this);
        progressDialogManager = new ProgressDialogManager(this);
        elp2p = new EasylinkP2P(mContext);
    }

    public void wlanConfig() {
        // An SSID equal to the literal "unknown id" is refused, as is an empty SSID or password.
        // None of these returns shows a message.
        if("unknown id".equals(ssid.get())){
            return;
        }
        if(StringUtils.isEmpty(ssid.get().trim())){
            return;
        }
        if(StringUtils.isEmpty(password.get().trim())){
            return;
        }
        configDialog = new DeviceWlanConfigEasylinkDialog(this);
        configDialog.show();
        configDialog.setProgress(1);
        // The module comes from the launching intent. Names containing ESP32 take the EspTouch
        // path; all others use EasyLink.
        if(module.contains("ESP32")){
            executeEsptouch();
        }else{
            setEasyLink();
        }
    }

    public Thread myThread;
    private void executeEsptouch(){
        final byte[] apSsid = ByteUtil.getBytesByString(ssid.get().trim());
        final byte[] apPassword = ByteUtil.getBytesByString(password.get().trim());
        // The BSSID comes from the network the phone is currently on, so the phone must be
        // connected to the target network.
        final byte[] apBssid = TouchNetUtil.parseBssid2bytes(wifiControl.getConnectWifiBssid());
        final byte[] deviceCount = "1".getBytes();
        myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // deviceCount is always "1", so taskResultCount is 1 and the task is asked for a
                // single device's result.
                int taskResultCount = deviceCount.length == 0 ? -1 : Integer.parseInt(new String(deviceCount));
                IEsptouchTask esptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, WlanConfigEasylinkActivity.this);
                esptouchTask.setPackageBroadcast(true);
                // executeForResults blocks until it has results, which is why it runs on myThread
                // rather than the UI thread.
                List<IEsptouchResult> result = esptouchTask.executeForResults(taskResultCount);
                // UI work is skipped once the screen is closing, while the result log below still
                // runs.
                if(!isDestroyed() && !isFinishing()){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both branches move to step 2 and scan after ten seconds. Only the
                            // subnet scan decides whether provisioning succeeded.
                            if(result.get(0).isSuc()){
                                Log.e("WlanConfig", "esp32 success");
                                configDialog.setProgress(2);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        scan();
                                    }
                                }, SCAN_INTERVEL);
                            }else{
                                Log.e("WlanConfig", "esp32 failed");
                                configDialog.setProgress(2);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        scan();
                                    }
                                }, SCAN_INTERVEL);
                            }
                        }
                    });
                }
                Log.e("WlanConfig", JSON.toJSONString(result));
            }
        });
        myThread.start();
    }

    public void setEasyLink(){
        EasyLinkParams params = new EasyLinkParams();
        params.ssid = ssid.get().trim();
        params.password = password.get().trim();
        params.runSecond = 20;
        params.sleeptime = 200;
        elp2p.startEasyLink(params, new EasyLinkCallBack() {
            @Override
            public void onSuccess(int code, String message) {
                Log.e("WlanConfig", "easylink success");
                // The EasyLink broadcast is stopped on both outcomes, and the UI work is then
                // moved to the main thread.
                stopEasyLink();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        configDialog.setProgress(2);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scan();
                            }
                        }, SCAN_INTERVEL);
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                Log.e("WlanConfig", "easylink failed");
                stopEasyLink();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        configDialog.setProgress(2);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scan();
                            }
                        }, SCAN_INTERVEL);
                    }
                });
            }
        });
    }

    private void scan(){
        // 检测设备并跳转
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
            BrivitraResposity.getInstance().getMonitorInfo(device_ip, new BrivitraResposity.CgiCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    // 当前IP不为设备IP 忽略当前搜索
                    PmuInfoBean bean = result.toJavaObject(PmuInfoBean.class);
                    // Every other host that answers is skipped here, so only the device with the
                    // serial from the intent ends the search.
                    if (!psno.equalsIgnoreCase(bean.getPsn())) {
                        return;
                    }
                    // 已找到设备 的结果
                    scanFinish = true;
                    configDialog.setProgress(3);
                    configDialog.dismiss();
                    showShort(Utils.getString(R.string.net_config_success));
                    bean.setIpAddr(device_ip);
                    // 找到设备后 进入下一个页面
                    Intent intent = new Intent(WlanConfigEasylinkActivity.this, WlanConfigSuccessActivity.class);
                    // Mode 1 marks this broadcast flow, while the AP screen passes 2.
                    intent.putExtra("mode", 1);
                    intent.putExtra("info", JSON.toJSONString(bean));
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFail(String error) {

                }
            });
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The finishing and destroyed checks stop further rounds, and the failure dialog,
                // after the screen has gone.
                if(!scanFinish && !isFinishing() && !isDestroyed()){
                    if(scanNum == 5){
                        configDialog.dismiss();
                        // Reached when round 5 ends without a match, about 50 s after the first
                        // round starts.
                        showDialog();
                    }else{
                        scanNum++;
                        scanDevice();
                    }
                }
            }
        }, SCAN_INTERVEL);
    }

    public void stopEasyLink(){
        // Both callbacks are empty, so the outcome of stopping is ignored.
        elp2p.stopEasyLink(new EasyLinkCallBack() {
            @Override
            public void onSuccess(int code, String message) {

            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    public void showDialog(){
        mguideDialog = new Dialog(this, R.style.MyDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_guide_scan, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent1 = view.findViewById(R.id.tv_content1);
        TextView tvContent2 = view.findViewById(R.id.tv_content2);
        TextView tvSkip = view.findViewById(R.id.tv_skip);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        mguideDialog.setContentView(view);
        tvTitle.setText(R.string.warm_tip);
        tvContent1.setVisibility(View.GONE);
        tvContent2.setText(R.string.brivitra_wlan_config_easylink_fail);
        // The tv_skip button is relabelled "confirm" and leads to the AP fallback, while
        // tv_confirm is relabelled "retry". Both are handled in onClick.
        tvSkip.setText(R.string.confirm);
        tvConfirm.setText(R.string.retry);
        tvSkip.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        mguideDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so any SSID the user typed is replaced by the phone's current
        // network.
        ssid.set(wifiControl.getConnectWifiSsid());
    }

    @Override
    protected void onDestroy() {
        // Only the AP-join poll in onClick uses the timer. Pending scan rounds stop through their
        // own isFinishing check instead.
        if(timer != null){
            timer.cancel();
        }
        super.onDestroy();
    }

    public void confirm(){
        // Only a warning: configuration still proceeds on a network that is not 2.4 GHz.
        if(!wifiControl.is24GHzWifi()){
            showShort(Utils.getString(R.string.brivitra_24g_tip));
        }
        wlanConfig();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip:
                mguideDialog.dismiss();
                // The AP name is derived from the serial, and idex is the key used to join it.
                apSsid = Utils.getSsid(psno);
                if(Build.VERSION.SDK_INT >= 29){
                    // On API 29 and above, reaching the AP opens the AP screen straight away.
                    // onUnavailable adds nothing, so a failed join gives no message.
                    wifiControl.addNetWork(apSsid, idex, new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            super.onAvailable(network);
                            Intent intent = new Intent(WlanConfigEasylinkActivity.this, WlanConfigApActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onUnavailable() {
                            super.onUnavailable();
                        }
                    });
                }else{
                    progressDialogManager.show();
                    // 创建定时器
                    timer = new Timer();
                    checkNum = 0;
                    // The numeric argument is passed as it stands. The poll below starts after 1 s
                    // and runs once a second.
                    wifiControl.addNetWork(apSsid, idex, 2);
                    // 创建定时任务
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // 判断是否连接到配网的AP
                            if(wifiControl.isConnected(apSsid)){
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
                                            progressDialogManager.dismiss();
                                            Intent intent = new Intent(WlanConfigEasylinkActivity.this, WlanConfigApActivity.class);
                                            // This screen is not finished, so it stays on the back
                                            // stack behind the AP screen.
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        }
                    };
                    // 添加任务到定时器
                    timer.schedule(timerTask, 1000,  1000);
                }
                break;
            case R.id.tv_confirm:
                // 重新配网
                mguideDialog.dismiss();
                // Retries with the current ssid and password, creating a new progress dialog and
                // broadcast.
                wlanConfig();
                break;
            default:
                break;
        }
    }
}
