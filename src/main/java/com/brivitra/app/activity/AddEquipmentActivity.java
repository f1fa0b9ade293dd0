/*
 * Adds a collector to a station. The serial number and registration code are typed in or filled
 * from a QR scan, then sent with the station id taken from the launching intent. Tapping the scan
 * icon either requests the camera permission, in which case onRequestPermissionsResult starts the
 * scanner, or starts the scanner directly. onActivityResult copies the scanned fields into the two
 * inputs. The confirm button validates both inputs and calls addpmu, showing a progress dialog
 * until the callback arrives; on success it sets RESULT_OK and closes.
 */
package com.brivitra.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 给电站添加采集器：序列号和注册码可手输或扫码，stationID 来自 DeviceFragmentNew
 */
public class AddEquipmentActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_titlebar_left, iv_qr_device_sn;
    private TextView tv_title;
    private EditText edt_device_sn, edt_reg_code;
    private Button btn_confirm;
    private ProgressDialogManager mProgressDialogManager;

    /**
     * Read once in onCreate from the "stationID" extra. It is null when the launcher gives no such
     * extra, and it is passed to addpmu as is.
     */
    private String stationId;

    /**
     * Request code for the scanner result. The camera permission request uses the separate code
     * 5002, so the two callbacks never match each other's code.
     */
    private static final int SCAN_DEVICE_SN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_equipment);
        stationId = getIntent().getStringExtra("stationID");
        initView();
        initListener();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(Utils.getString(R.string.add_monitor));
        iv_titlebar_left = (ImageView) findViewById(R.id.iv_titlebar_left);
        iv_qr_device_sn = (ImageView) findViewById(R.id.iv_qr_device_sn);
        edt_device_sn = (EditText) findViewById(R.id.edt_device_sn);
        edt_reg_code = (EditText) findViewById(R.id.edt_reg_code);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        mProgressDialogManager = new ProgressDialogManager(mContext);
    }

    private void initListener() {
        iv_titlebar_left.setOnClickListener(this);
        iv_qr_device_sn.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 5002 is the code passed to requestPermissions in onClick. Only grantResults[0] is
        // checked because the camera is the single permission requested. An empty result array
        // counts as denied.
        if (requestCode == 5002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意权限
                startActivityForResult(new Intent(mContext, CaptureActivity.class), SCAN_DEVICE_SN);
            } else {//拒绝权限
                showShort(getString(R.string.alim_permission_error));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫码结果是 JSON：{"SNO":序列号,"MARK":注册码,"MODULE":型号}
        if (requestCode == SCAN_DEVICE_SN && null != data) {
            try {
                // If SNO parses but MARK is missing, getString throws after the serial number was
                // already set. The serial field is then filled while the code field keeps its old
                // text, and the exception is only printed.
                JSONObject obj = new JSONObject(data.getStringExtra("result_string"));
                edt_device_sn.setText(obj.getString("SNO"));
                edt_reg_code.setText(obj.getString("MARK"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.iv_qr_device_sn:
                // Without the camera grant the scan does not start here; it resumes from
                // onRequestPermissionsResult once the user allows it.
                if (ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.CAMERA},
                            5002);
                } else {
                    startActivityForResult(new Intent(mContext, CaptureActivity.class), SCAN_DEVICE_SN);
                }
                break;
            case R.id.btn_confirm:
                addPmu();
                break;
        }
    }

    private void addPmu() {
        // Both values are trimmed, so an input of only spaces counts as empty. The serial number
        // is checked first, and each empty field stops the request with its own prompt.
        String deviceSn = edt_device_sn.getText().toString().trim();
        if (TextUtils.isEmpty(deviceSn)) {
            showShort(Utils.getString(R.string.tp2));
            return;
        }
        String regNo = edt_reg_code.getText().toString().trim();
        if (TextUtils.isEmpty(regNo)) {
            showShort(Utils.getString(R.string.tp1));
            return;
        }

        mProgressDialogManager.show();
        // The dialog shown just before this call is dismissed in both onError and
        // onNetWorkResponse, so it closes whether the call fails or the server answers. onError
        // shows no message.
        HttpApi.getInstance().addpmu(SPUtil.getInstance().getString("-1"), stationId, deviceSn, regNo, Utils.getString(R.string.language), new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception error) {
                mProgressDialogManager.dismiss();
            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest request, ApiResponse baseData) {
                mProgressDialogManager.dismiss();
                // 成功后返回，设备页在 onResume 里重新加载列表
                if (callBackModule.isSuccess()) {
                    showShort(Utils.getString(R.string.add_success));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On any non-success status, the text that ErrorCode maps from the status code
                    // is shown and the activity stays open with the inputs intact.
                    showShort(ErrorCode.getInstance().errorMsg(callBackModule.getStatus_code()));
                }
            }
        });
    }
}
