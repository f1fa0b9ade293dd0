/*
 * Fetches the versions installed on one inverter and lets the user push a firmware update for its
 * Master, Slave or Safety part. checkVersion runs on create with ids from the launching intent; it
 * stores the entry for each type and puts its current version into the bound fields. A later
 * upgrade tap compares that entry's latest and current versions. If an update is offered, it shows
 * a confirm dialog, then asks VerifyCheck for a verification code, then sends the firmware path
 * and file names through remoteControl. Progress and outcome are shown with a progress dialog and
 * a short message.
 */
package com.brivitra.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.CheckVersionBean;
import com.brivitra.app.customview.CommonTipDialog;
import com.brivitra.app.databinding.ActivityInverterUpgradeLayoutBinding;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.https.HttpCode;
import com.brivitra.app.listener.ConfirmListener;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.utils.VerifyCheck;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.brivitra.app.widgets.dialog.CommonConfirmDialog;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class InverterCloudUpgradeActivity extends BaseActivity {

    /**
     * Bound to the layout through setInverterUpgrade(this); checkVersion sets them, so they stay
     * empty if that request fails.
     */
    public ObservableField<String> masterVersion = new ObservableField<>();
    public ObservableField<String> slaveVersion = new ObservableField<>();
    public ObservableField<String> safetyVersion = new ObservableField<>();

    private ActivityInverterUpgradeLayoutBinding binding;
    private VerifyCheck verifyCheck;
    /**
     * Each stays null until checkVersion returns an entry of that type. Until then the matching
     * upgrade method does nothing.
     */
    private CheckVersionBean.DataBean masterBean, slaveBean, safetyBean;
    /**
     * Shown by the upgrade methods when the latest version is not after the current one.
     */
    private CommonTipDialog commonTipDialog;
    /**
     * Each upgrade method replaces this field, and the confirm listener dismisses the dialog
     * through the field, so it always refers to the most recently built dialog.
     */
    private CommonConfirmDialog confirmDialog;
    /**
     * Read from the launching intent; stationId and isno go into the version query, and all three
     * go into the upgrade command.
     */
    private String stationId, psno, isno;
    private ProgressDialogManager progressDialogManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inverter_upgrade_layout);
        binding.setInverterUpgrade(this);
        // initData has to run before checkVersion, because the query uses stationId and isno.
        initData();
        initView();
        checkVersion();
    }

    private void initView() {
        findViewById(R.id.iv_titlebar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_titlebar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(Utils.getString(R.string.inv_update));
        verifyCheck = new VerifyCheck(this);
        commonTipDialog = new CommonTipDialog(this, Utils.getString(R.string.errorcode_10007));
        progressDialogManager = new ProgressDialogManager(this);
    }

    private void initData() {
        stationId = getIntent().getStringExtra("stationId");
        psno = getIntent().getStringExtra("psno");
        isno = getIntent().getStringExtra("isno");
    }

    public void masterUpgrade() {
        // Versions are compared with their runs of digits taken as numbers, so 1.10 is after 1.9.
        // An upgrade is offered only when the latest version is after the current one. An equal
        // version shows the up-to-date tip. Before the version check has listed the entry,
        // nothing happens.
        if (masterBean == null) {
            return;
        }
        if (Utils.compareVersion(masterBean.getLatestver(), masterBean.getCurver()) > 0) {
            String version = Utils.getString(R.string.version_code) + masterBean.getLatestver();
            // Payload of the upgrade command, for example {"path":…,"filenames":…}, serialized
            // only once the verification code has arrived.
            JSONObject json = new JSONObject();
            json.put("path", masterBean.getPath());
            json.put("filenames", masterBean.getFilenames());
            confirmDialog = new CommonConfirmDialog(this, Utils.getString(R.string.inv_update), version, new ConfirmListener() {
                @Override
                public void onConfirm() {
                    confirmDialog.dismiss();
                    // The command is sent only after VerifyCheck has delivered a code; no request
                    // goes out until then.
                    verifyCheck.startSend(verifyCode -> {
                        remoteControl(json.toJSONString(), verifyCode);
                    });
                }

                @Override
                public void onCancel() {

                }
            });
            confirmDialog.show();
        } else {
            // Reached when the latest version equals or comes before the current one.
            commonTipDialog.show();
        }
    }

    /**
     * Same flow as masterUpgrade, but for the Slave entry.
     */
    public void slaveUpgrade() {
        if (slaveBean == null) {
            return;
        }
        if (Utils.compareVersion(slaveBean.getLatestver(), slaveBean.getCurver()) > 0) {
            String version = Utils.getString(R.string.version_code) + slaveBean.getLatestver();
            JSONObject json = new JSONObject();
            json.put("path", slaveBean.getPath());
            json.put("filenames", slaveBean.getFilenames());
            confirmDialog = new CommonConfirmDialog(this, Utils.getString(R.string.inv_update), version, new ConfirmListener() {
                @Override
                public void onConfirm() {
                    confirmDialog.dismiss();
                    verifyCheck.startSend(new VerifyCheck.VerifyCheckListener() {
                        @Override
                        public void onVerify(String verifyCode) {
                            remoteControl(json.toJSONString(), verifyCode);
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
            confirmDialog.show();
        } else {
            commonTipDialog.show();
        }
    }

    /**
     * Same flow as masterUpgrade, but for the Safety entry. Here the confirm dialog stays open
     * until the verification code arrives and is dismissed only then.
     */
    public void safetyUpgrade() {
        if (safetyBean == null) {
            return;
        }
        if (Utils.compareVersion(safetyBean.getLatestver(), safetyBean.getCurver()) > 0) {
            String version = Utils.getString(R.string.version_code) + safetyBean.getLatestver();
            JSONObject json = new JSONObject();
            json.put("path", safetyBean.getPath());
            json.put("filenames", safetyBean.getFilenames());
            confirmDialog = new CommonConfirmDialog(this, Utils.getString(R.string.inv_update), version, new ConfirmListener() {
                @Override
                public void onConfirm() {
                    verifyCheck.startSend(new VerifyCheck.VerifyCheckListener() {
                        @Override
                        public void onVerify(String verifyCode) {
                            confirmDialog.dismiss();
                            remoteControl(json.toJSONString(), verifyCode);
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
            confirmDialog.show();
        } else {
            commonTipDialog.show();
        }
    }

    private void checkVersion() {
        // On error nothing is set, so the version fields stay empty and every upgrade method
        // returns early because its entry is still null.
        HttpApi.getInstance().checkDeviceVersion(stationId, "2", isno, new BaseCall() {
            @Override
            public void onError(ApiRequest call, Exception e) {

            }

            @Override
            public void onNetWorkResponse(CallBackModule response, ApiRequest call, ApiResponse result) {
                // Dialogs and binding updates are applied on the main thread, whatever thread the
                // network callback arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccess()) {
                            try {
                                // A null list, or any failure while parsing, ends in the catch
                                // block; entries stored before the failure are kept.
                                List<CheckVersionBean.DataBean> list = response.toBean(CheckVersionBean.class).getData();
                                for (CheckVersionBean.DataBean dataBean : list) {
                                    // Types other than these three are ignored. If a type appears
                                    // twice, the later entry replaces the earlier one for both the
                                    // displayed version and the upgrade data.
                                    if ("Master".equals(dataBean.getType())) {
                                        masterVersion.set(dataBean.getCurver());
                                        masterBean = dataBean;
                                    }
                                    if ("Slave".equals(dataBean.getType())) {
                                        slaveVersion.set(dataBean.getCurver());
                                        slaveBean = dataBean;
                                    }
                                    if ("Safety".equals(dataBean.getType())) {
                                        safetyVersion.set(dataBean.getCurver());
                                        safetyBean = dataBean;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A failed query maps its status code to a message and shows it in a
                            // fresh tip dialog, not the shared one.
                            new CommonTipDialog(InverterCloudUpgradeActivity.this).showMsg(HttpCode.getInstance().getErrorMsg(response.getStatus_code()));
                        }

                    }
                });
            }
        });
    }

    public void remoteControl(String deviceInfo, String verifyCode) {
        // The progress dialog is dismissed in both callbacks below, so it closes whether the
        // request succeeds, fails or errors.
        progressDialogManager.show();
        HttpApi.getInstance().remoteControl(stationId, psno, isno, "UpdateInvFW", deviceInfo, verifyCode, new BaseCall() {
            @Override
            public void onError(ApiRequest call, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialogManager.dismiss();
                        showShort(Utils.getString(R.string.delivery_fail));
                    }
                });
            }

            @Override
            public void onNetWorkResponse(CallBackModule response, ApiRequest call, ApiResponse result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialogManager.dismiss();
                        // Only the exact status string "200" counts as delivered; any other code
                        // is mapped to its error message.
                        if ("200".equals(response.getStatus_code())) {
                            showShort(Utils.getString(R.string.delivery_success));
                        } else {
                            showShort(HttpCode.getInstance().getErrorMsg(response.getStatus_code()));
                        }
                    }
                });
            }
        });
    }
}
