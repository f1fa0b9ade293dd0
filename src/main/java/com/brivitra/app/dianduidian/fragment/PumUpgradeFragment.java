/*
 * Shows a one-row list for the device's main firmware and upgrades it either by downloading the
 * file from the row's URL or by sending a `.bin` file the user picks from local storage. The
 * device's current software version comes from a CGI query and fills the row. For an online
 * upgrade, `DownloadUpgrade` fetches the file into the cache directory, then `DeviceUpgrade` sends
 * that same cached file to the device, and a shared progress dialog reports each stage. Each
 * upgrade stores a start timestamp in preferences, which starts a six-minute cooldown, and a
 * `Handler` counts it down on the cooldown dialog's button.
 */
package com.brivitra.app.dianduidian.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import com.brivitra.app.base.BaseFragment;
import com.brivitra.app.bean.P2PGetDevCGI;
import com.brivitra.app.bean.PmuUpgradeBean;
import com.brivitra.app.dianduidian.DeviceUpgrade;
import com.brivitra.app.dianduidian.DownloadUpgrade;
import com.brivitra.app.dianduidian.activity.UpgradeActivity;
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

public class PumUpgradeFragment extends BaseFragment {
    private static final int TYPE_APP = 0;
    private static final int TYPE_WIFI = 1;
    /**
     * Cleared in onPause so the cooldown handler stops rescheduling itself while the fragment is
     * hidden; onResume sets it again and restarts the tick.
     */
    private Boolean isVisibleToUser = true;
    private RecyclerView recPMUUpgrade;
    private PmuUpgradeAdapter mPumUpgradeAdapter;
    private List<PmuUpgradeBean> mPmuUpgradeBeans;
    private Dialog mCooldownDialog;
    private Dialog mLocalUpgradeDialog;
    /**
     * Written by every cooldown tick, so initShowCooldown must run before the first cooldown
     * message is handled.
     */
    private Button btnDialogConfirm;
    //升级后的冷却时间（毫秒）
    private static final long coolTime = 6 * 60 * 1000;
    private ProgressDialogManager mProgressDialogManager;

    private DeviceUpgrade mDeviceUpgrade;
    private DownloadUpgrade mDownloadUpgrade;
    /**
     * File-system path resolved from the picker result, read by getFileNameWithSuffix and passed
     * to DeviceUpgrade.localUpgrade on confirm.
     */
    private String localPath;
    /**
     * Index into mPmuUpgradeBeans whose URL request and upgrade read, so it must be set before
     * either is called.
     */
    private int upgradePos;

    @Override
    protected void initView() {
        recPMUUpgrade = mRootView.findViewById(R.id.recPMUUpgrade);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_pmu_upgrade;
    }

    @Override
    protected void initData() {
        // The list always holds exactly one bean, so the adapter shows one row, and getUpgradeInfo
        // writes to index 0.
        mPmuUpgradeBeans = new ArrayList<>();
        mDownloadUpgrade = new DownloadUpgrade();
        mDeviceUpgrade = new DeviceUpgrade();
        PmuUpgradeBean bean = new PmuUpgradeBean();
        mPmuUpgradeBeans.add(bean);
        mProgressDialogManager = new ProgressDialogManager(mContext);
        mProgressDialogManager.getProgressDialog().setCanceledOnTouchOutside(false);
        mPumUpgradeAdapter = new PmuUpgradeAdapter(mContext);
        recPMUUpgrade.setAdapter(mPumUpgradeAdapter);
        recPMUUpgrade.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // getUpgradeInfo only fills the row when its callback returns; the cooldown dialog is
        // built right after, before any tick can touch its button.
        getUpgradeInfo();
        initShowCooldown();
    }

    @Override
    protected void initListener() {
        mPumUpgradeAdapter.setOnClickListener(new PmuUpgradeAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {

            }


            @Override
            public void onLocalFile(int position) {
                // The file picker opens only when storage permission is already granted; otherwise
                // the permission is requested with code 5000 and nothing else happens here.
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            mActivity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            5000
                    );
                } else {
                    toTakeFile();
                }
            }

            @Override
            public void onUpgrade(int position) {
                // Any positive remaining time blocks the upgrade and shows the countdown dialog
                // instead.
                if (getCurrentCooldwon() > 0) {
                    mCooldownDialog.show();
                    return;
                }
                // Stores the start time in milliseconds as a string under key "0", the same key
                // the local upgrade writes and getCurrentCooldwon reads, so both kinds of upgrade
                // share one cooldown.
                SPUtil.getInstance().addString(TYPE_APP + "", System.currentTimeMillis() + "");
                cooldown.sendEmptyMessageDelayed(0, 1000);
                mProgressDialogManager.show();
                PumUpgradeFragment.this.upgradePos = position;
                request(position);
                // request only queues the download; download() starts it, and its listener then
                // hands the file on to the device.
                mDownloadUpgrade.download();
            }


            @Override
            public void onReUpgrade(int position) {
                // Same path as onUpgrade but without the cooldown check and without recording a
                // new start time.
                mProgressDialogManager.show();
                PumUpgradeFragment.this.upgradePos = position;
                request(position);
                mDownloadUpgrade.download();
            }
        });

        mDownloadUpgrade.setDownloadListener(new DownloadUpgrade.DownloadListener() {
            @Override
            public void onSuccess(Queue<DownloadUpgrade.DlRequest> downloadFileInfo) {
                L.e("发送升级文件");
                //开始升级
                Utils.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        mProgressDialogManager.setMessage(Utils.getString(R.string.sending_));
                    }
                });
                // Queues a request with the same cache path and file name as the download, so the
                // device receives the file that was just fetched.
                upgrade(0);
                mDeviceUpgrade.startUpgrade();
            }


            @Override
            public void onFail() {
                showShort(Utils.getString(R.string.xiazai_shibai));
                // Dismissing the dialog also triggers the dismiss listener, which calls cancleAll
                // on the device upgrade.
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
                        ((UpgradeActivity) getActivity()).uploadFileFinish();
                    }
                });
            }

            @Override
            public void transferred(String progress) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialogManager.setMessage(Utils.getString(R.string.sending_) + progress);
                        mProgressDialogManager.show();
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
        });

        // Runs on every dismiss, including those after success or failure, so closing the progress
        // dialog for any reason stops the transfer to the device.
        mProgressDialogManager.getProgressDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //停止上传文件
                mDeviceUpgrade.cancleAll();
            }
        });
    }

    private void request(int index) {
        /**下载升级文件*/
        mProgressDialogManager.setMessage(Utils.getString(R.string.downloading));
        DownloadUpgrade.DlRequest request = new DownloadUpgrade.DlRequest();

        // Reads the URL at upgradePos, not the index argument, so callers set upgradePos first.
        String url = mPmuUpgradeBeans.get(upgradePos).getUrl();
        request.setName(url.substring(url.lastIndexOf("/") + 1));
        request.setPath(Utils.getContext().getCacheDir().getPath() + "/update233");
        request.setUrl(url);
        mDownloadUpgrade.addRequest(request);
    }

    private void upgrade(int index) {
        /**发送升级文件到设备*/
        DownloadUpgrade.DlRequest request = new DownloadUpgrade.DlRequest();
        String url = mPmuUpgradeBeans.get(upgradePos).getUrl();
        request.setName(url.substring(url.lastIndexOf("/") + 1));
        request.setPath(Utils.getContext().getCacheDir().getPath() + "/update233");
        request.setUrl(url);
        mDeviceUpgrade.addRequest(request);
    }

    private void getUpgradeInfo() {
        BrivitraResposity.getInstance().getMonitorInfo(new BrivitraResposity.CgiCallback() {

            @Override
            public void onSuccess(JSONObject object) {
                // Only sw is used: a non-empty value becomes the row's current version, an empty
                // one shows a placeholder, and the type label is the same in both cases.
                P2PGetDevCGI cgi = JSON.toJavaObject(object, P2PGetDevCGI.class);
                String sw = cgi.getSw();
                cgi.getWsw();
                if (!TextUtils.isEmpty(sw)) {
                    mPmuUpgradeBeans.get(0).setOldVersion(sw);
                    mPmuUpgradeBeans.get(0).setType(Utils.getString(R.string.update_app));
                } else {
                    mPmuUpgradeBeans.get(0).setOldVersion(Utils.getString(R.string.wu_));
                    mPmuUpgradeBeans.get(0).setType(Utils.getString(R.string.update_app));
                }

                mPumUpgradeAdapter.setData(mPmuUpgradeBeans);
                mPumUpgradeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                showShort(Utils.getString(R.string.connect_failed));
            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
        // Restarts the countdown that onPause halted, but only while some cooldown remains.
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
     * Each message redraws the remaining time and reposts itself one second later while time
     * remains and the fragment is visible. Once the time has run out, the button goes back to the
     * confirm label.
     */
    Handler cooldown = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
            // The remaining milliseconds are formatted as if they were a date at the epoch, so UTC
            // keeps a local zone offset out of the minutes; for example, 300000 ms shows as 05:00.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            String time = formatter.format(new Date(getCurrentCooldwon()));
            btnDialogConfirm.setText(time);
            if (getCurrentCooldwon() > 0 && isVisibleToUser) {
                cooldown.sendEmptyMessageDelayed(0, 1000);
                L.e("计时" + getCurrentCooldwon());
            } else {
                L.e("停止计时");
                btnDialogConfirm.setText(Utils.getString(R.string.confirm));
            }
        }
    };

    /***
     * @return 获取当前冷却的时间是多少
     */
    private long getCurrentCooldwon() {
        // With no stored timestamp the result is 0, meaning no cooldown; once six minutes have
        // passed the result turns negative.
        long currentCoolDown = 0;
        //根据上次升级时间动态计算剩余时间
        String lastAppSendTime = SPUtil.getInstance().getString(TYPE_APP + "");
        if (!TextUtils.isEmpty(lastAppSendTime)) {
            long appUpgradeTime = Long.valueOf(lastAppSendTime);
            // For example, an upgrade started 60000 ms ago gives 360000 − 60000 = 300000 ms left.
            currentCoolDown = (coolTime) - (System.currentTimeMillis() - appUpgradeTime);
        }


        return currentCoolDown;

    }

    private void initShowCooldown() {
        mCooldownDialog = new Dialog(mContext, R.style.MyDialog);
        mCooldownDialog.setCanceledOnTouchOutside(false);
        mCooldownDialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_colddown, null);
        btnDialogConfirm = view.findViewById(R.id.btnConfirm);
        mCooldownDialog.setContentView(view);
        // The dialog cannot be cancelled or closed by touching outside it; this button closes it
        // only once the remaining time is zero or below.
        btnDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果没有计时了就关闭窗体
                if (getCurrentCooldwon() <= 0) {
                    mCooldownDialog.dismiss();
                }
            }
        });
    }

    private void initLocalUpgrade() {
        // A new dialog is built and shown on each valid file pick.
        mLocalUpgradeDialog = new Dialog(mContext, R.style.MyDialog);
        mLocalUpgradeDialog.setCanceledOnTouchOutside(false);
        mLocalUpgradeDialog.setCancelable(false);

        View view = getLayoutInflater().inflate(R.layout.dialog_show_msg_2, null);
        TextView tvTitle = view.findViewById(R.id.title);
        tvTitle.setText(Utils.getString(R.string.local_update_confirm));
        Button btnLocalUpgradeConfirm = view.findViewById(R.id.confirm);

        mLocalUpgradeDialog.setContentView(view);
        btnLocalUpgradeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传本地文件来进行更新
                mDeviceUpgrade.localUpgrade(localPath);
                // Unlike onUpgrade, confirming here does not check the remaining cooldown; it only
                // restarts the countdown from now.
                mLocalUpgradeDialog.dismiss();
                //本地更新需要冷却
                SPUtil.getInstance().addString(TYPE_APP + "", System.currentTimeMillis() + "");
                cooldown.sendEmptyMessageDelayed(0, 1000);
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocalUpgradeDialog.dismiss();
            }
        });

        mLocalUpgradeDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The request code is not checked; any successful result that carries a URI is treated as
        // a picked upgrade file.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (null != uri) {
                try {
                    //将Uri转换为对应的文件地址
                    localPath = UriParseUtils.getPath(mContext, uri);
                    Log.e("jdoe", localPath);
                    String fileName = getFileNameWithSuffix(localPath);
                    // The suffix check is case-sensitive, so a file named fw.BIN is rejected with
                    // the invalid-format message.
                    if (fileName.endsWith(".bin")) {
                        //展示本地升级确认文件的对话框
                        initLocalUpgrade();
                    } else {
                        //提示
                        Toast.makeText(mContext, R.string.file_format_invalid, Toast.LENGTH_LONG).show();
                    }


                } catch (Exception e) {
                    // Any exception while resolving the path or the name, including a null path,
                    // ends here with a generic failure toast.
                    e.printStackTrace();
                    ToastUtil.showMessage(mContext, "Fail to get file");
                }
            }
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the localPath field rather than the argument and returns the text after its last
     * slash; for example, /sdcard/fw/pmu.bin gives pmu.bin, while an empty path or one with no
     * slash gives an empty string.
     */
    public String getFileNameWithSuffix(String pathandname) {
        if(TextUtils.isEmpty(localPath)) return "";
            int start = localPath.lastIndexOf("/");
            if (start != -1) {
            return localPath.substring(start + 1);
        } else {
            return "";
        }
    }

    private void toTakeFile() {

        // Opens the system content picker for any MIME type, limited to openable files; the result
        // comes back to onActivityResult with request code 1.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//无类型限制
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(intent, 1);

    }
}
