/*
 * Shows the settings screen for one monitoring device, named by the psno and stationID intent
 * extras, and sends commands for it to the server. Scan, zero export and upgrade each check
 * isOnline and then is4G, and show a tip dialog instead of acting when either is false. Scan and
 * upgrade ask the user to confirm, get a key from VerifyCheck, and then pass through
 * remoteControl. Zero export takes its payload and key from ZeroExportSettingActivity by way of
 * onActivityResult. The title-bar button opens a sheet offering rename or delete, and the delete
 * dialog can fill its code from a QR scan that also returns through onActivityResult.
 */
package com.brivitra.app.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.CheckVersionBean;
import com.brivitra.app.customview.CommonTipDialog;
import com.brivitra.app.databinding.ActivityMonitorCloudSetLayoutBinding;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.https.HttpCode;
import com.brivitra.app.listener.ConfirmListener;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.ToastUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.utils.VerifyCheck;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.brivitra.app.widgets.dialog.CommonConfirmDialog;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.json.JSONException;

public class MonitorCloudSettingActivity extends BaseActivity {


    /**
     * Set up in onCreate, which passes this activity to the layout as its monitorSetting variable.
     */
    private ActivityMonitorCloudSetLayoutBinding binding;

    /**
     * Request code for ZeroExportSettingActivity, checked in onActivityResult; it must differ from
     * SCAN_DEVICE_SN (0x01) so the two results are not confused.
     */
    public static final int ZERO_EXPORT = 0x9;

    private String psno;
    /**
     * Comes from the intent and defaults to 0 when the extra is absent; it is passed on unchanged
     * to the zero-export screen.
     */
    private int maxpower;
    private String stationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_monitor_cloud_set_layout);
        binding.setMonitorSetting(this);
        // These extras identify the device in every server call below; a missing string extra
        // leaves the field null.
        psno = getIntent().getStringExtra("psno");
        stationId = getIntent().getStringExtra("stationID");
        maxpower = getIntent().getIntExtra("maxpower",0);
        // Missing boolean extras default to false, so a caller that omits isOnline makes every
        // command action show only the offline dialog.
        is4G = getIntent().getBooleanExtra("is4G",false);
        isOnline = getIntent().getBooleanExtra("isOnline",false);
        // The dialogs and helpers that the command methods use are created here, so those methods
        // depend on onCreate having run first.
        initView();
    }

    /**
     * Together with isOnline, this gates scanInverter, zeroExport and upgrade; neither flag
     * changes after onCreate.
     */
    private boolean is4G;
    private boolean isOnline;

    private void initView() {
        findViewById(R.id.iv_titlebar_left).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_titlebar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView)findViewById(R.id.tv_title)).setText(Utils.getString(R.string.jiankongqi));

        ImageView rightTv = findViewById(R.id.iv_titlebar_right);

        rightTv.setVisibility(View.VISIBLE);
        rightTv.setImageResource(R.drawable.device_more);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renameDeleteDialog();
            }
        });

        // Created once and reused for every verification in scan and upgrade.
        verifyCheck = new VerifyCheck(MonitorCloudSettingActivity.this);
        progressDialogManager = new ProgressDialogManager(this);
        // Both tip dialogs are built once and shown again each time a gate check fails.
        noSupport = new CommonTipDialog(this,Utils.getString(R.string.brivitra_alert_device_unsupport_action));
        offlineDialog = new CommonTipDialog(this,Utils.getString(R.string.brivitra_alert_device_offline));
    }

    /**
     * Shared by scan and upgrade; each onConfirm dismisses through this field, so it always points
     * at the dialog that was created last.
     */
    private CommonConfirmDialog confirmDialog;
    private VerifyCheck verifyCheck;
    private ProgressDialogManager progressDialogManager;
    private CommonTipDialog noSupport;
    private CommonTipDialog offlineDialog;

    /*
    扫描逆变器
     */
    public void scanInverter(){
        // The offline check runs first, so a device that is both offline and not 4G shows only the
        // offline dialog.
        if(!isOnline){
            offlineDialog.show();
            return;
        }

        if(!is4G){
            noSupport.show();
            return;
        }

        // Flow: the user confirms, VerifyCheck produces a key, and then a "setscan" command is
        // sent with that key.
        confirmDialog = new CommonConfirmDialog(this, Utils.getString(R.string.scan_inverter), Utils.getString(R.string.make_sure_scan_inverter), new ConfirmListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                // onVerify receives the key that remoteControl forwards as verifCode.
                verifyCheck.startSend(new VerifyCheck.VerifyCheckListener() {
                    @Override
                    public void onVerify(String key) {
                        JSONObject beanJson = new JSONObject();
                        // The serialized payload is {"setscan":20}, sent with the command type
                        // "setscan".
                        beanJson.put("setscan",20);
                        remoteControl("setscan",beanJson.toJSONString(),key);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });

        confirmDialog.show();
    }

    /*
    零输出设置
     */
    public void zeroExport(){
        if(!isOnline){
            offlineDialog.show();
            return;
        }

        if(!is4G){
            noSupport.show();
            return;
        }

        Intent intent = new Intent(this,ZeroExportSettingActivity.class);
        intent.putExtra("maxpower",maxpower);
        // The result comes back in onActivityResult under ZERO_EXPORT and becomes a "setmeter"
        // command.
        startActivityForResult(intent,ZERO_EXPORT);
    }


    /*
    升级
     */
    public void upgrade(){
        if(!isOnline){
            offlineDialog.show();
            return;
        }

        if(!is4G){
            noSupport.show();
            return;
        }

        // Asks the server for a device firmware version for this station and psno; the confirm
        // dialog is built only from its reply.
        HttpApi.getInstance().checkDeviceVersion(stationId,"1", psno, new BaseCall() {
            @Override
            public void onNetWorkResponse(CallBackModule cbm, ApiRequest request, ApiResponse response) {
                // The reply is moved to the UI thread before any dialog or toast is touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(cbm.isSuccess()) {
                            try {
                                // Only the first entry of data is read; an empty or null list
                                // throws here, the catch below handles it, and the user sees
                                // delivery_fail.
                                CheckVersionBean bean = cbm.toBean(CheckVersionBean.class);
                                String version_code = Utils.getString(R.string.version_code);
                                String newversion = bean.getData().get(0).getVersion();
                                String updateContent = Utils.getString(R.string.update_content);
                                String remark = bean.getData().get(0).getRemark();
                                String path = bean.getData().get(0).getPath();
                                String fileName = bean.getData().get(0).getFilenames();
                                // The ordered fastjson object keeps insertion order, so path is
                                // serialized before filenames.
                                JSONObject object = new JSONObject(true);
                                object.put("path",path);
                                object.put("filenames",fileName);
                                // The message reads version label plus version, a newline, then
                                // the update-content label plus the remark.
                                confirmDialog = new CommonConfirmDialog(MonitorCloudSettingActivity.this, Utils.getString(R.string.pmu_update), version_code+newversion+"\n"+updateContent+remark, new ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        confirmDialog.dismiss();
                                        verifyCheck.startSend(new VerifyCheck.VerifyCheckListener() {
                                            @Override
                                            public void onVerify(String key) {
                                                // The firmware location goes out as the
                                                // "UpdateMintorFW" command payload.
                                                remoteControl("UpdateMintorFW",object.toJSONString(),key);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                                confirmDialog.show();
                            }catch (Exception e){
                                e.printStackTrace();
                                showShort(Utils.getString(R.string.delivery_fail));
                            }

                        }else{
                            // A failed status code is turned into text through HttpCode and shown
                            // in a tip dialog.
                            new CommonTipDialog(MonitorCloudSettingActivity.this).showMsg(HttpCode.getInstance().getErrorMsg(cbm.getStatus_code()));
                        }
                    }
                });
            }

            @Override
            public void onError(ApiRequest request, Exception ex) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShort(Utils.getString(R.string.delivery_fail));
                    }
                });
            }
        });
    }

    /**
     * Sends one command with a type, a JSON payload string and a verification key, showing a
     * progress dialog until either callback dismisses it; the third server argument is always
     * empty here.
     */
    public void remoteControl(String type,String beans,String verifCode){
        progressDialogManager.show();
        HttpApi.getInstance().remoteControl(stationId, psno, "", type, beans, verifCode, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception ex) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialogManager.dismiss();
                        showShort(Utils.getString(R.string.delivery_fail));
                    }
                });
            }

            @Override
            public void onNetWorkResponse(CallBackModule cbm, ApiRequest request, ApiResponse response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialogManager.dismiss();
                        // Success is judged only by the status string "200", with the literal
                        // first so a null status counts as failure instead of throwing.
                        if("200".equals(cbm.getStatus_code())){
                            showShort(Utils.getString(R.string.delivery_success));
                        }else{
                            showShort(HttpCode.getInstance().getErrorMsg(cbm.getStatus_code()));
                        }
                    }
                });
            }
        });
    }

    private void changeDeviceName(String name){
        // The first argument is the value SPUtil returns for "-1"; the result appears only as a
        // toast and nothing on screen is refreshed.
        HttpApi.getInstance().changedevicename( SPUtil.getInstance().getString("-1"),stationId,psno,name, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception ex) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showMessage(MonitorCloudSettingActivity.this, Utils.getString(R.string.delivery_fail));
                    }
                });
            }

            @Override
            public void onNetWorkResponse(CallBackModule cbm, ApiRequest request, ApiResponse response) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (cbm.isSuccess()) {
                            ToastUtil.showMessage(MonitorCloudSettingActivity.this,Utils.getString(R.string.add_success));
                        }else {
                            // Failure text comes from ErrorCode here, while remoteControl maps its
                            // codes through HttpCode.
                            ToastUtil.showMessage(MonitorCloudSettingActivity.this, ErrorCode.getInstance().errorMsg(cbm.getStatus_code()));
                        }
                    }
                });
            }

        });
    }


    /*
    "更多"弹窗
    */
    private void renameDeleteDialog() {
        // Bottom sheet with rename and delete; each choice opens its own dialog and then closes
        // the sheet.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_monitor_operate_layout, null);

        dialog.setContentView(view);
        TextView renameTv = view.findViewById(R.id.tv_rename);
        TextView deleteTv = view.findViewById(R.id.tv_delete);

        renameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renameDialog();
                dialog.dismiss();
            }
        });

        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void renameDialog(){
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit, null);
        dialog.setTitle("");
        dialog.setContentView(view);

        TextView titleTv = (TextView) view.findViewById(R.id.title);
        final EditText changeName = view.findViewById(R.id.change_name);
        titleTv.setText(Utils.getString(R.string.change_this));
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input is trimmed, so a name of only spaces counts as empty and is never
                // sent.
                String newName = changeName.getText().toString().trim();
                if(TextUtils.isEmpty(newName)){
                    ToastUtil.showMessage(MonitorCloudSettingActivity.this,Utils.getString(R.string.enter_name));
                } else {
                    changeDeviceName(newName);
                }
                // The dialog closes whether or not a name was sent.
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Kept as a field so onActivityResult can write a scanned code into the delete dialog's input;
     * each call to deleteDialog replaces it.
     */
    private TextView tvMark;

    private void deleteDialog(){
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_edit, null);
        dialog.setContentView(view);
        tvMark = view.findViewById(R.id.change_name);

        ImageView iv = view.findViewById(R.id.iv_scan);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission this tap only requests it (request code 5002) and does
                // not start the scanner.
                if (ContextCompat.checkSelfPermission(MonitorCloudSettingActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MonitorCloudSettingActivity.this, new String[]{Manifest.permission.CAMERA}, 5002);
                } else {
                    // 有权限
                    Intent intent = new Intent(MonitorCloudSettingActivity.this, CaptureActivity.class);
                    // The scan result comes back in onActivityResult under SCAN_DEVICE_SN.
                    startActivityForResult(intent, SCAN_DEVICE_SN);
                }
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String regCode = tvMark.getText().toString().trim();
                // Returning before dismiss keeps the dialog open, so the user can still type or
                // scan a code.
                if(TextUtils.isEmpty(regCode)){
                    ToastUtil.showMessage(MonitorCloudSettingActivity.this,Utils.getString(R.string.pls_enter_reg_cod));
                    return;
                }

                deletePmu(regCode);

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void deletePmu(String regCode){
        // Sends the registration code with the app's language string; on success the screen
        // closes, because the device it shows has been removed.
        HttpApi.getInstance().deletepmu(SPUtil.getInstance().getString("-1"),stationId,psno,regCode,Utils.getString(R.string.language), new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception ex) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showMessage(MonitorCloudSettingActivity.this, Utils.getString(R.string.delivery_fail));
                    }
                });
            }

            @Override
            public void onNetWorkResponse(CallBackModule cbm, ApiRequest request, ApiResponse response) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (cbm.isSuccess()) {
                            ToastUtil.showMessage(MonitorCloudSettingActivity.this,Utils.getString(R.string.delete_success));
                            finish();
                        }else {
                            ToastUtil.showMessage(MonitorCloudSettingActivity.this, ErrorCode.getInstance().errorMsg(cbm.getStatus_code()));
                        }
                    }
                });
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled zero-export or scan screen sends nothing and
        // changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == ZERO_EXPORT){
                // The zero-export screen returns both the payload (meterValue) and the key
                // (verify), which go straight to remoteControl.
                String meterValue = data.getStringExtra("meterValue");
                String verify = data.getStringExtra("verify");
                remoteControl("setmeter",meterValue,verify);
            } else if (requestCode == SCAN_DEVICE_SN) {
                if (null != data) {
                    // The scanner returns a JSON text whose MARK field is copied into the delete
                    // dialog; text that is not JSON or has no MARK throws JSONException, which is
                    // only logged, and the field stays unchanged.
                    String result = data.getStringExtra("result_string");
                    org.json.JSONObject jsonObject = null;
                    try {
                        jsonObject = new org.json.JSONObject(result);
                        String MARK = jsonObject.getString("MARK");
                        tvMark.setText(MARK);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Request code for the QR scanner, distinct from ZERO_EXPORT.
     */
    private static final int SCAN_DEVICE_SN = 0x01;


}
