/*
 * Device settings screen for one inverter, reached with the station and device identifiers plus
 * online and 4G flags passed as intent extras. The title bar menu leads to rename and delete, each
 * confirmed in a dialog and sent through HttpApi, with the outcome returned to the caller as an
 * activity result. Safety selection and on/off switching are gated on the online and 4G flags and
 * open a picker for a result. onActivityResult then turns that result into a remoteControl call,
 * while upgrade opens its own screen.
 */
package com.brivitra.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.customview.CommonTipDialog;
import com.brivitra.app.databinding.ActivityCloudInverterSettingLayoutBinding;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.https.HttpCode;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CloudInverterSettingActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell the safety picker's result (8) from the
     * switch screen's result (7); they must stay distinct or one result would be sent as the other
     * command.
     */
    public static final int SAFE_SELECT = 8;
    public static final int SWITCH_ON_OFF = 7;
    private ActivityCloudInverterSettingLayoutBinding binding;
    /**
     * Shown for the duration of a remoteControl request and dismissed in both its error and
     * response callbacks.
     */
    private ProgressDialogManager progressDialogManager;
    /**
     * Built once in initView and reused by every gated action when the device is online but not on
     * 4G.
     */
    private CommonTipDialog noSupport;
    /**
     * Identifiers read from the launching intent; they are null when the extra is absent and are
     * passed to the server calls as they are.
     */
    private String stationID, isno, psno;
    private CommonTipDialog offlineTip;
    /**
     * Both flags default to false when the extra is missing, so such a launch makes every gated
     * action show the offline tip.
     */
    private boolean is4G;
    private boolean isOnline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cloud_inverter_setting_layout);
        // Hands the activity to the layout's binding variable so bound views can reach its public
        // methods and fields.
        binding.setInverterSetting(this);

        initView();
    }

    private void initView() {
        findViewById(R.id.iv_titlebar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_titlebar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(Utils.getString(R.string.inverter));

        ImageView ivRight = findViewById(R.id.iv_titlebar_right);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.device_more);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renameDeleteDialog();
            }
        });
        progressDialogManager = new ProgressDialogManager(this);
        noSupport = new CommonTipDialog(this,
                Utils.getString(R.string.brivitra_alert_device_unsupport_action));
        offlineTip = new CommonTipDialog(this,
                Utils.getString(R.string.brivitra_alert_device_offline));
        is4G = getIntent().getBooleanExtra("is4G", false);
        isOnline = getIntent().getBooleanExtra("isOnline", false);
        psno = getIntent().getStringExtra("psno");
        isno = getIntent().getStringExtra("isno");
        stationID = getIntent().getStringExtra("stationID");

    }

    /**
     * Bottom sheet offering rename and delete; each option opens its own confirmation dialog and
     * then closes the sheet.
     */
    private void renameDeleteDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_monitor_operate_layout, null);
        dialog.setContentView(layout);

        TextView tvRename = (TextView) layout.findViewById(R.id.tv_rename);
        TextView tvDelete = (TextView) layout.findViewById(R.id.tv_delete);

        tvRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renameDialog();
                dialog.dismiss();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Name entry dialog; a blank entry shows a prompt and sends nothing, and the dialog closes
     * after confirm in both cases.
     */
    public void renameDialog() {
        Dialog builder = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit, null);
        builder.setTitle("");
        builder.setContentView(view);
        TextView title = (TextView) view.findViewById(R.id.title);
        EditText change_name = view.findViewById(R.id.change_name);
        title.setText(Utils.getString(R.string.change_this));
        View tv_sure = view.findViewById(R.id.confirm);
        View tv_cancle = view.findViewById(R.id.cancel);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means an input of only spaces counts as empty.
                String name = change_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showShort(Utils.getString(R.string.enter_name));
                } else {
                    changeDeviceName(name);
                }
                builder.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Confirmation dialog; only the confirm button calls deleteInv, while cancel just closes it.
     */
    public void deleteDialog() {
        Dialog builder = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete2, null);
        builder.setTitle("");
        builder.setContentView(view);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView content = (TextView) view.findViewById(R.id.textView1);
        title.setText(Utils.getString(R.string.delete_in));
        content.setText(Utils.getString(R.string.delete_after));
        View tv_sure = view.findViewById(R.id.confirm);
        View tv_cancle = view.findViewById(R.id.cancel);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteInv();
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 修改设备名称
     */
    private void changeDeviceName(final String newName) {

        // Sends the stored value SPUtil returns for "-1" together with the station and device
        // identifiers and the new name; both callbacks post to the UI thread before showing toasts
        // or setting the result.
        HttpApi.getInstance().changedevicename(
                SPUtil.getInstance().getString("-1"),
                stationID, isno, newName, new BaseCall() {
                    @Override
                    public void onError(ApiRequest request, Exception ex) {
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showShort(Utils.getString(R.string.delivery_fail));
                            }
                        });
                    }

                    @Override
                    public void onNetWorkResponse(final CallBackModule response,
                                                  ApiRequest request, ApiResponse apiResponse) {
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (response.isSuccess()) {
                                    showShort(Utils.getString(R.string.add_success));
                                    Intent intent = new Intent();
                                    intent.putExtra("newName", newName);
                                    // Result code 2 carries the new name back to the caller; the
                                    // activity stays open, so the caller receives it when the user
                                    // leaves this screen.
                                    setResult(2, intent);
                                } else {
                                    showShort(ErrorCode
                                            .getInstance().errorMsg(response.getStatus_code()));
                                }
                            }
                        });
                    }
                });

    }

    /**
     * 删除设备
     */
    private void deleteInv() {
        // Deletes the device for this station, passing an empty string and the app's language
        // resource string alongside the identifiers.
        HttpApi.getInstance().deleteinv(
                SPUtil.getInstance().getString("-1"),
                stationID, isno, "", Utils.getString(R.string.language),
                new BaseCall() {
                    @Override
                    public void onError(ApiRequest request, Exception ex) {
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showShort(Utils.getString(R.string.delivery_fail));
                            }
                        });
                    }

                    @Override
                    public void onNetWorkResponse(final CallBackModule response,
                                                  ApiRequest request, ApiResponse apiResponse) {
                            Utils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (response.isSuccess()) {
                                        // The result is set before finish so the caller receives
                                        // code 1 once this screen closes.
                                        setResult(1);
                                        showShort(Utils.getString(R.string.delete_success));
                                        finish();
                                    } else {
                                        showShort(ErrorCode
                                                .getInstance().errorMsg(response.getStatus_code()));
                                    }
                                }
                            });
                    }
                });

    }


    /**
     * All three gated actions check in the same order, offline first and then lack of 4G; for
     * example an online device with is4G false shows the unsupported tip and opens nothing.
     */
    public void safetySelect() {
        if (!isOnline) {
            offlineTip.show();
        } else if (!is4G) {
            noSupport.show();
        } else {
            // Started for a result so the chosen safety code comes back through onActivityResult
            // under SAFE_SELECT.
            startActivityForResult(new Intent(this, SafetyListActivityNew.class), SAFE_SELECT);
        }
    }

    public void upgrade() {
        if (!isOnline) {
            offlineTip.show();
        } else if (!is4G) {
            noSupport.show();
        } else {
            // Upgrade runs on its own screen with the three identifiers passed along, and no
            // result is expected back.
            startActivity(new Intent(this, InverterCloudUpgradeActivity.class).putExtra("stationId", stationID).putExtra("psno", psno)
                    .putExtra("isno", isno));
        }

    }

    public void switchOnOff() {
        if (!isOnline) {
            offlineTip.show();
        } else if (!is4G) {
            noSupport.show();
        } else {
            startActivityForResult(new Intent(this, InverterSwitchActivity.class), SWITCH_ON_OFF);
        }
    }


    /**
     * Sends a command to the device: cmd names it, cmdData holds its value and orderId carries the
     * verification id returned by the picker screen.
     */
    public void remoteControl(String cmd, String cmdData, String orderId) {
        progressDialogManager.show();
        HttpApi.getInstance().remoteControl(stationID, psno, isno, cmd, cmdData, orderId,
                new BaseCall() {
                    @Override
                    public void onError(ApiRequest request, Exception ex) {
                        CloudInverterSettingActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialogManager.dismiss();
                                showShort(Utils.getString(R.string.delivery_fail));
                            }
                        });
                    }

                    @Override
                    public void onNetWorkResponse(final CallBackModule response,
                                                  ApiRequest request, ApiResponse apiResponse) {
                        CloudInverterSettingActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialogManager.dismiss();
                                // Success here means the status code string equals "200", and
                                // failures are translated through HttpCode rather than ErrorCode
                                // as in the rename and delete calls; comparing from the literal
                                // also handles a null code.
                                if ("200".equals(response.getStatus_code())) {
                                    showShort(Utils.getString(R.string.delivery_success));
                                } else {
                                    showShort(HttpCode.getInstance().
                                            getErrorMsg(response.getStatus_code()));
                                }

                            }
                        });
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers send nothing; on RESULT_OK the picker must supply data, since it is
        // read without a null check.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SAFE_SELECT) {
                String verifyId = data.getStringExtra("verify");
                // For example a safety pick returning safeyCode X and verify Y becomes
                // remoteControl("safety", X, Y); the switch branch does the same with switchState
                // under "switch".
                remoteControl("safety", data.getStringExtra("safeyCode"), verifyId);
            } else if (requestCode == SWITCH_ON_OFF) {
                String verifyId = data.getStringExtra("verify");
                remoteControl("switch", data.getStringExtra("switchState"), verifyId);
            }
        }
    }
}
