/*
 * Lets the user choose between two ways of setting up a device's Wi-Fi, easylink and AP. Both
 * check the camera permission through the dispatcher and then open a QR scanner for a result.
 * onActivityResult reads the scanned JSON: easylink passes its SNO, MARK and MODULE values on to
 * WlanConfigEasylinkActivity, while AP turns SNO into a hotspot SSID and adds that network with
 * MARK as password before opening WlanConfigApActivity. On Android 10 and later the AP join uses a
 * network callback; earlier releases use connect, which polls on a Timer and allows up to five
 * attempts. isConfig records a completed join so onDestroy disconnects, and onDestroy also cancels
 * any remaining timer.
 */
package com.brivitra.app.dianduidian.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitra.app.R;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.databinding.ActivityChooseWlanConfigLayoutBinding;
import com.brivitra.app.listener.ConfirmListener;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.utils.WifiControlUtils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.brivitra.app.widgets.dialog.CommonConfirmDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * wifi配置方式选择
 */
public class ChooseWlanConfigActivity extends BaseActivity {

    /**
     * Request codes for the scanner; the code given to startActivityForResult comes back in
     * onActivityResult and selects which configuration path handles the scanned text.
     */
    public static final int EASYLINK_MODE = 1;
    public static final int AP_MODE = 2;
    /**
     * Hotspot name; the AP path replaces it with Utils.getSsid(sno) before connect uses it, and
     * the timer task polls against it.
     */
    private String ssid = "unknown ssid";
    /**
     * Request code for the system Wi-Fi settings screen, distinct from 1 and 2 so onActivityResult
     * can tell a settings return from a scan return.
     */
    private static final int WIFI_REQUEST_CODE = 10;
    private CommonConfirmDialog confirmDialog;
    private WifiControlUtils wifiControl;
    private ActivityChooseWlanConfigLayoutBinding binding;
    private ProgressDialogManager progressDialogManager;

    /**
     * Timer and task of the current pre-Android-10 connect attempt; each attempt replaces both,
     * and onDestroy cancels whatever is left.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * checkNum counts polls that saw the SSID connected and failNum polls that did not, both reset
     * at the start of each attempt; tryTime counts attempts, and the sixth call to connect gives
     * up.
     */
    private int checkNum = 0;
    private int failNum = 0;
    private int tryTime = 0;
    /**
     * Set once the device network is joined and the AP screen opened; onDestroy then disconnects
     * Wi-Fi.
     */
    private boolean isConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_wlan_config_layout);
        initData();
    }

    private void initData() {
        progressDialogManager = new ProgressDialogManager(this);
        // The user cannot dismiss the dialog during a connect cycle; connect closes it on success
        // or when it gives up after five attempts.
        progressDialogManager.getProgressDialog().setCancelable(false);
        progressDialogManager.getProgressDialog().setCanceledOnTouchOutside(false);
        wifiControl = new WifiControlUtils(this);

        binding.cvEasylink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera permission is checked first; the dispatcher calls easylink at once when
                // granted, or after the user grants it.
                ChooseWlanConfigActivityPermissionsDispatcher.easylinkWithCheck(ChooseWlanConfigActivity.this);
            }
        });




        binding.cvAp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AP mode needs Wi-Fi switched on. Otherwise the user is offered the system Wi-Fi
                // settings, and onActivityResult resumes the AP flow on return if Wi-Fi is then
                // on.
                if (wifiControl.isWifiEnable()) {
                    ChooseWlanConfigActivityPermissionsDispatcher.apModeWithCheck(ChooseWlanConfigActivity.this);
                } else {
                    confirmDialog = new CommonConfirmDialog(mContext, Utils.getString(R.string.warm_tip),
                            Utils.getString(R.string.wifi_ti_shi), new ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            confirmDialog.dismiss();
                            startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), WIFI_REQUEST_CODE);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    confirmDialog.show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen returns no scan data, so its result is handled and returned from
        // before the data null check.
        if (requestCode == WIFI_REQUEST_CODE) {
            if (wifiControl.isWifiEnable()) {//打开wifi开关
                ChooseWlanConfigActivityPermissionsDispatcher.apModeWithCheck(ChooseWlanConfigActivity.this);
            }
            return;
        }
        // Without result data there is no scanned text to parse.
        if (data == null) return;
        try {
            // The scanned text comes in the result_string extra and must be a JSON object with SNO
            // and MARK; MODULE may be absent, giving null. Any exception from parsing or launching
            // below is caught and only printed.
            JSONObject jsonObject = JSON.parseObject(data.getStringExtra("result_string"));
            Log.e("zyq", "scan result == " + jsonObject.toString());
            if (jsonObject.containsKey("SNO") && jsonObject.containsKey("MARK")) {
                String sno = jsonObject.getString("SNO");
                String mark = jsonObject.getString("MARK");
                String module = jsonObject.getString("MODULE");
                Intent intent = new Intent();
                // MARK travels as the idex extra.
                intent.putExtra("psno", sno);
                intent.putExtra("idex", mark);
                intent.putExtra("module", module);
                switch (requestCode) {
                    case EASYLINK_MODE:
                        // Easylink is offered only for module EMW3031 in any letter case, or for a
                        // module containing ESP32. For example "emw3031" passes, but "esp32" fails
                        // because contains is case-sensitive.
                        if (module != null && (module.equalsIgnoreCase("EMW3031") || module.contains("ESP32"))) {
                            intent.setClass(this, WlanConfigEasylinkActivity.class);
                            startActivity(intent);
                        } else {
                            showShort(Utils.getString(R.string.brivitra_dms_method_not_support));
                        }
                        break;
                    case AP_MODE:
                        // SNO is turned into the device hotspot SSID, and MARK serves as its
                        // password.
                        ssid = Utils.getSsid(sno);
                        // From Android 10 the network is requested with a callback instead of
                        // being polled. onAvailable opens the AP screen unless this activity is
                        // already destroyed; onUnavailable shows nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            wifiControl.addNetWork(ssid, mark, new ConnectivityManager.NetworkCallback() {
                                @Override
                                public void onAvailable(Network network) {
                                    super.onAvailable(network);
                                    if (!isDestroyed()) {
                                        Intent intentWlan = new Intent(ChooseWlanConfigActivity.this, WlanConfigApActivity.class);
                                        startActivity(intentWlan);
                                        isConfig = true;
                                    }
                                }

                                @Override
                                public void onUnavailable() {
                                    super.onUnavailable();
                                }
                            });
                        } else {
                            // Older releases start a fresh cycle of up to five polled attempts.
                            progressDialogManager.show();
                            tryTime = 0;
                            connect(mark);
                        }
                        break;
                }
            } else {
                showShort("Wrong Device");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs one join attempt for the current ssid and schedules a poll each second. A third
     * connected poll opens the AP screen; a fifth missed poll cancels this timer and calls connect
     * again on the UI thread. The counts are totals within the attempt, not runs: connected,
     * missed, connected, connected succeeds on the fourth poll. After five attempts tryTime is 5,
     * so the next call gives up with a toast.
     */
    private void connect(String pwd) {
        if (tryTime == 5) {
            progressDialogManager.dismiss();
            showShort("Connect failed");
            return;
        }
        // The shown count is one-based, so the first attempt reads "Connecting (1)...".
        progressDialogManager.setMessage("Connecting (" + (tryTime + 1) + ")...");
        tryTime++;
        checkNum = 0;
        failNum = 0;
        timer = new Timer();
        Log.e("zyq", "connect wifi == " + ssid);
        wifiControl.addNetWork(ssid, pwd, 2);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (wifiControl.isConnected(ssid)) {
                    Log.e("zyq", "connect success");
                    checkNum++;
                    // Testing equality rather than >= posts the success runnable once per attempt,
                    // even if later polls still see the connection before the cancel takes effect.
                    if (checkNum == 3) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Polling for this attempt stops here, before the AP screen opens.
                                timer.cancel();
                                timerTask.cancel();
                                progressDialogManager.dismiss();
                                Intent intentWlan = new Intent(ChooseWlanConfigActivity.this, WlanConfigApActivity.class);
                                startActivity(intentWlan);
                                isConfig = true;
                            }
                        });
                    }
                } else {
                    Log.e("zyq", "connect failed");
                    failNum++;
                }
                // Checked after both branches. On the fifth miss this timer is stopped before the
                // retry, so the old attempt stops polling before the new one starts.
                if (failNum == 5) {
                    timer.cancel();
                    timerTask.cancel();
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // pwd is captured from the enclosing call, so every retry reuses the
                            // password from the scan.
                            connect(pwd);
                        }
                    });
                }
            }
        };
        // First poll after one second, then one every second.
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        ChooseWlanConfigActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher once camera permission is held; opens the scanner with
     * EASYLINK_MODE as the request code.
     */
    public void easylink() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        startActivityForResult(intent, EASYLINK_MODE);
    }

    /**
     * Same as easylink but with AP_MODE as the request code, so the scan result takes the AP path.
     */
    public void apMode() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        startActivityForResult(intent, AP_MODE);
    }

    /**
     * Called by the dispatcher when camera permission is refused in either flow.
     */
    public void onCameraDenied() {
        showShort(getString(R.string.alim_permission_error));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A successful join is undone by disconnecting Wi-Fi, and the timer fields are cancelled
        // so polling stops with the activity.
        if (isConfig)
            wifiControl.disconnectWifi();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

    }
}
