/*
 * Lets the user upgrade four firmware parts of one inverter, named by the "isn" intent extra,
 * either from a downloaded file or from a local .bin file. The inverter info query fills four
 * fixed rows (master, slave, safety, HMI) with their current versions for the adapter. Tapping
 * upgrade downloads the file from the URL held in that row's bean through DownloadUpgrade, and
 * download success hands the file to DeviceUpgrade. DeviceUpgrade success sends the app to a fresh
 * login task. A start time saved through SPUtil enforces a six-minute cooldown between upgrades. A
 * self-rescheduling Handler shows that cooldown as a countdown on the cooldown dialog's button.
 */
package com.brivitra.app.dianduidian.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.app.BrivitraResposity;
import com.brivitra.app.R;
import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.P2PInvInfoBean;
import com.brivitra.app.bean.PmuUpgradeBean;
import com.brivitra.app.dianduidian.DeviceUpgrade;
import com.brivitra.app.dianduidian.DownloadUpgrade;
import com.brivitra.app.dianduidian.adapter.PmuUpgradeAdapter;
import com.brivitra.app.utils.L;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.ToastUtil;
import com.brivitra.app.utils.UriParseUtils;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Queue;
import java.util.TimeZone;

public class InvUpgradeActivity extends BaseActivity {
    /**
     * Row indices into mPmuUpgradeBeans. initData adds exactly four beans, so indices 0 to 3 exist
     * before setVersion fills them.
     */
    private static final int SLAVE = 1;
    private static final int MASTER = 0;
    private static final int SAFETY = 2;
    private static final int HMI = 3;

    private String invSN;
    private Dialog mLocalUpgradeDialog;
    private Dialog mCooldownDialog;
    private RecyclerView recPMUUpgrade;
    private List<PmuUpgradeBean> mPmuUpgradeBeans;
    private PmuUpgradeAdapter mPumUpgradeAdapter;
    private DeviceUpgrade mDeviceUpgrade;
    private DownloadUpgrade mDownloadUpgrade;
    private ProgressDialogManager mProgressDialogManager;
    private Button btnDialogConfirm;
    private String localPath;
    private int upgradePos;
    /**
     * 6 minutes is 360000 ms, measured from the start time saved under COOLDWON_KEY_ZERO.
     */
    private static final long coolTime = 1000 * 60 * 6;//冷却时间6分钟

    /**
     * SPUtil key whose value is the upgrade start time in milliseconds, stored as a decimal
     * string. An empty value means no cooldown.
     */
    private static final String COOLDWON_KEY_ZERO = "0";
    /**
     * Redraws the cooldown button once a second. Each message formats the remaining time and posts
     * the next tick only while time remains and the activity is resumed. Otherwise it resets the
     * label to the confirm text.
     */
    Handler cooldown = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Formatting the remaining milliseconds as a UTC Date gives a plain minutes:seconds
            // countdown, so 300000 ms left shows "05:00". The UTC zone keeps the local offset from
            // shifting the digits.
            SimpleDateFormat format = new SimpleDateFormat("mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String time = format.format(new Date(getCurrentCooldwon()));
            btnDialogConfirm.setText(time);
            if (getCurrentCooldwon() > 0 && isVisibleToUser) {
                cooldown.sendEmptyMessageDelayed(0, 1000);
                L.e("计时" + getCurrentCooldwon());
            } else {
                L.e("停止计时");
                btnDialogConfirm.setText(Utils.getString(R.string.confirm));
            }
        }

        ;
    };
    /**
     * Cleared in onPause so the countdown stops posting ticks while hidden. onResume sets it again
     * and restarts the ticks if cooldown remains.
     */
    private boolean isVisibleToUser = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inv_upgrade);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        recPMUUpgrade = findViewById(R.id.recPMUUpgrade);
    }

    private void initData() {
        // Serial number of the inverter whose versions are shown. getUpgradeInfo calls equals on
        // it for each inverter in the reply, so the extra must be present.
        invSN = mActivity.getIntent().getStringExtra("isn");
        mPmuUpgradeBeans = new ArrayList<>();
        mDownloadUpgrade = new DownloadUpgrade();
        mDeviceUpgrade = new DeviceUpgrade();
        // Four placeholder beans, one per row index constant, so setVersion can address them by
        // index.
        mPmuUpgradeBeans.add(new PmuUpgradeBean());
        mPmuUpgradeBeans.add(new PmuUpgradeBean());
        mPmuUpgradeBeans.add(new PmuUpgradeBean());
        mPmuUpgradeBeans.add(new PmuUpgradeBean());
        mProgressDialogManager = new ProgressDialogManager(mContext);
        // Outside taps must not close the progress dialog, because every dismissal cancels all
        // DeviceUpgrade work through the listener set in initListener.
        mProgressDialogManager.getProgressDialog().setCanceledOnTouchOutside(false);
        mPumUpgradeAdapter = new PmuUpgradeAdapter(mContext);
        recPMUUpgrade.setAdapter(mPumUpgradeAdapter);
        recPMUUpgrade.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        getUpgradeInfo();
        initShowCooldown();
    }

    private void initListener() {

        mPumUpgradeAdapter.setOnClickListener(new PmuUpgradeAdapter.OnClickListener() {
            @Override
            public void onUpgrade(int position) {
                // Inside the cooldown window the tap only shows the non-cancelable cooldown
                // dialog. Its button closes it only once the time has run out.
                if (getCurrentCooldwon() > 0) {
                    mCooldownDialog.show();
                    return;
                }
                // Saves the start time before the request, so a second tap during the download is
                // already blocked. The delayed tick starts the countdown label.
                SPUtil.getInstance().addString(COOLDWON_KEY_ZERO, System.currentTimeMillis() + "");
                cooldown.sendEmptyMessageDelayed(0, 1000);
                mProgressDialogManager.show();
                // request and later upgrade read upgradePos rather than their position argument,
                // so it must be set first.
                upgradePos = position;
                request(position);
            }

            @Override
            public void onReUpgrade(int position) {
                mProgressDialogManager.show();
                upgradePos = position;
                request(position);
                mDownloadUpgrade.download();
            }

            @Override
            public void onClick(int position) {
            }

            @Override
            public void onLocalFile(int position) {
                // Without write permission this tap only asks for it (request code 5000) and does
                // not open the file picker.
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 只是临时申请权限，即使用户禁止，下次仍然会申请
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5000);
                } else {
                    toTakeFile();
                }
            }
        });

        mDownloadUpgrade.setDownloadListener(new DownloadUpgrade.DownloadListener() {
            @Override
            public void onSuccess(Queue<DownloadUpgrade.DlRequest> dlRequests) {
                // upgrade rebuilds its request from upgradePos. The message change is posted to
                // the UI thread, as in the other callbacks here.
                upgrade(0);
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialogManager.setMessage(Utils.getString(R.string.sending_));
                    }
                });
            }

            @Override
            public void onFail() {
                showShort(Utils.getString(R.string.xiazai_shibai));
                // Dismissing also fires the dismiss listener, which calls cancleAll on
                // DeviceUpgrade.
                mProgressDialogManager.dismiss();
            }
        });

        mDeviceUpgrade.setUpgradeCallBack(new DeviceUpgrade.UpgradeCallBack() {
            @Override
            public void onSuccess() {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShort(getString(R.string.upgrade_success));
                        mProgressDialogManager.dismiss();
                        // CLEAR_TASK together with NEW_TASK drops this activity and every other
                        // one in the task, then starts login fresh.
                        Intent intent = new Intent(InvUpgradeActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });

            }

            @Override
            public void onFail(int code) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShort(getString(R.string.upgrade_fail));
                        mProgressDialogManager.dismiss();
                    }
                });
            }

            @Override
            public void transferred(String filePath) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialogManager.setMessage(Utils.getString(R.string.sending_) + filePath);
                        mProgressDialogManager.show();
                    }
                });

            }
        });

        // Every dismissal, including those after success, failure or a failed download, calls
        // cancleAll on DeviceUpgrade.
        mProgressDialogManager.getProgressDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDeviceUpgrade.cancleAll();
            }
        });

    }

    private void request(int position) {
        mProgressDialogManager.setMessage(Utils.getString(R.string.downloading));
        DownloadUpgrade.DlRequest dlRequest = new DownloadUpgrade.DlRequest();
        // Reads the row at upgradePos, whose URL is expected to contain a '/' and a trailing '&'
        // part. For a URL ending in "/fw.bin&v=2" the name is "fw.bin" and the download URL drops
        // "&v=2". Without an '&', lastIndexOf returns -1 and substring throws.
        String url = mPmuUpgradeBeans.get(upgradePos).getUrl();
        dlRequest.setName(url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("&")));
        // upgrade builds the same cache subdirectory and the same name, so both requests point at
        // one file location.
        dlRequest.setPath(Utils.getContext().getCacheDir().getPath() + "/update233");
        dlRequest.setUrl(url.substring(0, url.lastIndexOf("&")));
        mDownloadUpgrade.addRequest(dlRequest);
        mDownloadUpgrade.download();
    }

    private void upgrade(int position) {
        mDeviceUpgrade.clean();
        DownloadUpgrade.DlRequest dlRequest = new DownloadUpgrade.DlRequest();
        String url = mPmuUpgradeBeans.get(upgradePos).getUrl();
        dlRequest.setName(url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("&")));
        dlRequest.setPath(Utils.getContext().getCacheDir().getPath() + "/update233");
        // Unlike request, this keeps the full URL including the '&' part.
        dlRequest.setUrl(url);
        mDeviceUpgrade.addRequest(dlRequest);
        mDeviceUpgrade.startUpgrade();

    }

    private void getUpgradeInfo() {
        BrivitraResposity.getInstance().getInvInfo(new BrivitraResposity.CgiCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                P2PInvInfoBean p2PInvInfoBean = JSON.toJavaObject(object, P2PInvInfoBean.class);
                List<P2PInvInfoBean.InvBean> invBeans = p2PInvInfoBean.getInv();
                // Every inverter whose serial matches updates the rows. If none matches, setData
                // is never called.
                for (P2PInvInfoBean.InvBean invBean : invBeans) {
                    if (invSN.equals(invBean.getIsn())) {
                        setVersion(invBean);
                    }
                }
            }

            @Override
            public void onFail(String failMsg) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShort(failMsg);
                    }
                });
            }
        });
    }

    private void setVersion(P2PInvInfoBean.InvBean invBean) {
        String msw = invBean.getMsw();
        String ssw = invBean.getSsw();
        String tsw = invBean.getTsw();
        String hsw = invBean.getHsw();
        // Each row always gets its type label. An empty or null version is replaced by the
        // placeholder string R.string.wu_.
        if (!TextUtils.isEmpty(msw)) {
            mPmuUpgradeBeans.get(MASTER).setOldVersion(msw);
            mPmuUpgradeBeans.get(MASTER).setType(Utils.getString(R.string.inv_zhu));
        } else {
            mPmuUpgradeBeans.get(MASTER).setOldVersion(Utils.getString(R.string.wu_));
            mPmuUpgradeBeans.get(MASTER).setType(Utils.getString(R.string.inv_zhu));
        }
        if (!TextUtils.isEmpty(ssw)) {
            mPmuUpgradeBeans.get(SLAVE).setOldVersion(ssw);
            mPmuUpgradeBeans.get(SLAVE).setType(Utils.getString(R.string.inv_fu));
        } else {
            mPmuUpgradeBeans.get(SLAVE).setOldVersion(Utils.getString(R.string.wu_));
            mPmuUpgradeBeans.get(SLAVE).setType(Utils.getString(R.string.inv_fu));
        }
        if (!TextUtils.isEmpty(tsw)) {
            mPmuUpgradeBeans.get(SAFETY).setOldVersion(tsw);
            mPmuUpgradeBeans.get(SAFETY).setType(Utils.getString(R.string.inv_an_gui));
        } else {
            mPmuUpgradeBeans.get(SAFETY).setOldVersion(Utils.getString(R.string.wu_));
            mPmuUpgradeBeans.get(SAFETY).setType(Utils.getString(R.string.inv_an_gui));
        }
        if (!TextUtils.isEmpty(hsw)) {
            mPmuUpgradeBeans.get(HMI).setOldVersion(hsw);
            mPmuUpgradeBeans.get(HMI).setType(Utils.getString(R.string.inv_hmi));
        } else {
            mPmuUpgradeBeans.get(HMI).setOldVersion(Utils.getString(R.string.wu_));
            mPmuUpgradeBeans.get(HMI).setType(Utils.getString(R.string.inv_hmi));
        }
        // setData runs on the callback's thread, while the refresh is posted to the UI thread.
        mPumUpgradeAdapter.setData(mPmuUpgradeBeans);
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPumUpgradeAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
        // Restarts the tick chain that onPause stopped, at once rather than after a second.
        if (getCurrentCooldwon() > 0) {
            cooldown.sendEmptyMessage(0);
        }
        L.e("可视");
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    /**
     * 获取当前倒计时
     */
    private long getCurrentCooldwon() {
        // Remaining cooldown in ms is coolTime minus the time since the saved start. Started 60000
        // ms ago, it gives 360000 - 60000 = 300000. Past the window the result is negative, which
        // callers treat like zero through their > 0 and <= 0 checks.
        String lastUpdateTime = SPUtil.getInstance().getString(COOLDWON_KEY_ZERO);
        if (!TextUtils.isEmpty(lastUpdateTime)) {
            long lastUptime = Long.valueOf(lastUpdateTime);
            return coolTime - (System.currentTimeMillis() - lastUptime);
        } else {
            return 0;
        }

    }

    private void initShowCooldown() {
        // Neither the back key nor outside taps close this dialog. Only its button does, and only
        // once the cooldown is over.
        mCooldownDialog = new Dialog(mContext, R.style.MyDialog);
        mCooldownDialog.setCanceledOnTouchOutside(false);
        mCooldownDialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_colddown, null);
        btnDialogConfirm = (Button) view.findViewById(R.id.btnConfirm);
        mCooldownDialog.setContentView(view);
        btnDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCurrentCooldwon() <= 0) {
                    mCooldownDialog.dismiss();
                }
            }
        });

    }

    private void initLocalUpgrade() {
        mLocalUpgradeDialog = new Dialog(mContext, R.style.MyDialog);
        mLocalUpgradeDialog.setCanceledOnTouchOutside(false);
        mLocalUpgradeDialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_show_msg_2, null);
        TextView dismissTips = view.findViewById(R.id.title);
        dismissTips.setText(Utils.getString(R.string.local_update_confirm));
        // Local variable, separate from the field btnDialogConfirm that the countdown Handler
        // updates.
        Button btnDialogConfirm = (Button) view.findViewById(R.id.confirm);
        mLocalUpgradeDialog.setContentView(view);
        btnDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the local upgrade with the path chosen in onActivityResult, then records
                // a new cooldown start the same way onUpgrade does.
                mDeviceUpgrade.localUpgrade(localPath);
                mLocalUpgradeDialog.dismiss();
                SPUtil.getInstance().addString(COOLDWON_KEY_ZERO, System.currentTimeMillis() + "");
                cooldown.sendEmptyMessageDelayed(0, 1000);
            }
        });
        View btnDialogCancel = view.findViewById(R.id.cancel);
        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocalUpgradeDialog.dismiss();
            }
        });
        mLocalUpgradeDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted. With RESULT_OK the chosen URI is turned into a file path,
        // and only names ending in .bin open the confirm dialog.
        if (resultCode == Activity.RESULT_OK) {
            Uri selectedFile = data.getData();
            if (selectedFile != null) {
                try {
                    localPath = UriParseUtils.getPath(mContext, selectedFile);
                    if (!getFileNameWithSuffix(localPath).endsWith(".bin")) {
                        Toast.makeText(mContext, R.string.file_format_invalid, Toast.LENGTH_LONG).show();
                    } else {
                        initLocalUpgrade();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(mContext, "Fail to get file");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the field localPath rather than its argument and returns the text after the last '/'.
     * It returns "" when the path is empty or has no '/', and "" then fails the .bin check.
     */
    public String getFileNameWithSuffix(String pathandname) {
        if (TextUtils.isEmpty(localPath)) {
            return "";
        }
        String name = "";
        int start = localPath.lastIndexOf("/");
        if (start != -1) {
            name = localPath.substring(start + 1);
            return name;
        } else {
            return "";
        }
    }

    private void toTakeFile() {

        // Opens a picker for any openable file. Filtering is left to the .bin check in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 1);

    }


}
