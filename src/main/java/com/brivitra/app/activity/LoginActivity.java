/*
 * Lets the user sign in with an account and password, reach password recovery or registration,
 * open a demo station, or go to the device list and the WLAN setup screens. onCreate binds the
 * views, attaches one shared click handler, restores the remembered credentials and may start a
 * one-time app update check. A login tap goes through checkInput and then login, which saves the
 * returned profile fields in SPUtil and opens the home page. The WLAN setup path needs location
 * turned on and then the permissions that LoginActivityPermissionsDispatcher checks; that class
 * calls back into wlanConfig.
 */
package com.brivitra.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.application.MyApplication;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.bean.AppVersionBean;
import com.brivitra.app.constant.Default;
import com.brivitra.app.dianduidian.activity.ChooseWlanConfigActivity;
import com.brivitra.app.dianduidian.activity.PmuDeviceListActivity;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.listener.ConfirmListener;
import com.brivitra.app.utils.GPSUtil;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;
import com.brivitra.app.widgets.dialog.CommonConfirmDialog;

import org.json.JSONObject;

@SuppressLint({"CheckResult", "NonConstantResourceId"})
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText edtUserName, edtPassword;
    private Button login;
    private ImageView showPassword;
    // Whether the password is shown as plain text; only the eye branch of onClick flips it,
    // keeping it in step with the eye icon.
    private boolean canSee = false;
    private TextView forgetPassword, fastRegister;
    private LinearLayout config, control;

    private LinearLayout demo;
    private ProgressDialogManager mProgressDialogManager;
    private CheckBox rememberPassword;
    // Matched in onActivityResult to recognise a return from the system location settings opened
    // by the config branch.
    private static final int GPS_REQUEST_CODE = 10;
    private CommonConfirmDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_new);

        // Each new instance starts with the password masked, so the first eye tap switches to
        // plain text.
        canSee = false;

        // initView must run first, because initListener and initSaveData both use the view fields
        // it assigns.
        initView();

        initListener();

        initSaveData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The token is cleared every time this screen comes to the front, so none is stored until
        // a later successful login writes it again.
        SPUtil.getInstance().addString("k_token", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.login_in:
                checkInput();
                break;

            case R.id.show_password:
                if(!canSee){
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPassword.setBackgroundResource(R.drawable.icon_login_eye_open);
                    canSee = true;

                }else{
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPassword.setBackgroundResource(R.drawable.icon_login_eye_closed);
                    canSee = false;
                }
                break;

            case R.id.forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;

            case R.id.fast_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;

            case R.id.demo:
                // The "-1" key holds the user id after a real login; the demo writes "0" into it
                // and then opens a fixed station through these extras.
                SPUtil.getInstance().addString("-1","0");
                Intent intent = new Intent(mContext, StationDetailsActivityNew.class);
                intent.putExtra("stationID", "2779");
                intent.putExtra("stationName", "demo");
                intent.putExtra("stationIcon", "1");
                startActivity(intent);
                break;

            case R.id.control:
                // On API 29 and later, passing null to bindProcessToNetwork drops any process-wide
                // network binding, so the device list screen uses the default network.
                if (Build.VERSION.SDK_INT >= 29) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    connectivityManager.bindProcessToNetwork(null);
                }
                startActivity(new Intent(LoginActivity.this, PmuDeviceListActivity.class));

                break;

            case R.id.config:
                // With location off, the confirm dialog sends the user to location settings and
                // the flow resumes in onActivityResult; cancelling ends it. With location on, the
                // permission check runs at once.
                if (!GPSUtil.isOPen(this)) {
                    confirmDialog = new CommonConfirmDialog(this, Utils.getString(R.string.warm_tip), Utils.getString(R.string.brivitra_gps_open_alert_message), new ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            confirmDialog.dismiss();

                            Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(gpsIntent, GPS_REQUEST_CODE);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    confirmDialog.show();
                } else {
                    LoginActivityPermissionsDispatcher.wlanConfigWithCheck(this);
                }


                break;

            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user may come back without turning location on; the flow continues only if GPSUtil
        // now reports it open, and otherwise nothing happens.
        if (requestCode == GPS_REQUEST_CODE) {
            if (GPSUtil.isOPen(this)) {
                LoginActivityPermissionsDispatcher.wlanConfigWithCheck(this);
            }
        }
    }

    // Public so that LoginActivityPermissionsDispatcher can call it once every WLAN permission is
    // held.
    public void wlanConfig() {
        startActivity(new Intent(mContext, ChooseWlanConfigActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, a permission request made by the dispatcher would never reach
        // wlanConfig after the user grants it.
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    private void initView() {

        edtUserName = (EditText) findViewById(R.id.user_name);
        edtPassword = (EditText) findViewById(R.id.password);
        login = (Button) findViewById(R.id.login_in);
        showPassword = (ImageView) findViewById(R.id.show_password);
        forgetPassword = (TextView) findViewById(R.id.forget_password);
        fastRegister = (TextView) findViewById(R.id.fast_register);
        demo = (LinearLayout) findViewById(R.id.demo);
        config = (LinearLayout) findViewById(R.id.config);
        mProgressDialogManager = new ProgressDialogManager(mContext);

        rememberPassword = (CheckBox) findViewById(R.id.remember_password);
        control = (LinearLayout) findViewById(R.id.control);

    }

    private void initListener() {

        login.setOnClickListener(this);
        showPassword.setOnClickListener(this);

        forgetPassword.setOnClickListener(this);
        fastRegister.setOnClickListener(this);
        demo.setOnClickListener(this);
        control.setOnClickListener(this);

        config.setOnClickListener(this);
        // The listener does nothing; the checkbox matters only when login reads isChecked after a
        // successful response.
        rememberPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                
            }
        });

    }

    private void initSaveData() {
        String userName = SPUtil.getInstance().getString("k_login_ACCOUNT");
        String pwd = SPUtil.getInstance().getString("k_login_password");

        // an unset account reads back as its own key
        boolean isCheckRemember = !("k_login_ACCOUNT".equals(userName));

        rememberPassword.setChecked(isCheckRemember);

        if (isCheckRemember) {
            edtUserName.setText(userName);
            edtPassword.setText(pwd);
        }

        // The update check runs only while has_check_update reads false, and an absent key
        // defaults to false.
        boolean hasChecked = SPUtil.getInstance().getBoolen("has_check_update", false);


        if (!hasChecked) {
            HttpApi.getInstance().getUpdateVersion(new BaseCall() {
                @Override
                public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                    try {
                        AppVersionBean appVersionBean = callBackModule.toBean(AppVersionBean.class);
                        // The prompt appears only for a server version code above 89: 90 shows it
                        // and 89 does not. updateApp is posted to the main thread because it is
                        // called from the network callback.
                        if (appVersionBean.getVersionCode() > 89) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MyApplication.updateApp(appVersionBean.getInstallUrl(), appVersionBean.getVersion());
                                }
                            });
                        }
                    } catch (Exception e) {
                        // A response that cannot be turned into AppVersionBean is only logged, so
                        // no prompt is shown.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ApiRequest apiRequest, Exception e) {

                }
            });
        }
    }


    private void checkInput() {

        String username = edtUserName.getText().toString().trim();
        String pwd = edtPassword.getText().toString().trim();

        // Both values are trimmed, so input made only of spaces counts as empty. The single |
        // evaluates both checks, and either one being empty stops the login.
        if (TextUtils.isEmpty(username) | TextUtils.isEmpty(pwd)) {
            showShort(Utils.getString(R.string.user_pwd_no_empty));
            return;
        }

        login(username, pwd);

    }


    private void login(final String username, final String pwd) {
        // The progress dialog shown here is dismissed on each path: onError, the parse failure, or
        // the end of onNetWorkResponse.
        mProgressDialogManager.show();

        HttpApi.getInstance().login(username, pwd, Utils.getUUID(), Default.LOCAL_LANGUAGE, new BaseCall() {

            @Override
            public void onError(ApiRequest apiRequest, Exception e) {
                mProgressDialogManager.dismiss();
            }

            @Override
            public void onNetWorkResponse(CallBackModule module, ApiRequest apiRequest, ApiResponse apiResponse) {
                if (module.isSuccess()) {

                    // Both keys are removed before the checkbox is tested, so logging in with the
                    // box unchecked erases credentials remembered earlier.
                    SPUtil.getInstance().removeData("k_login_ACCOUNT");
                    SPUtil.getInstance().removeData("k_login_password");

                    if (rememberPassword.isChecked()) {
                        SPUtil.getInstance().addString("k_login_ACCOUNT", username);
                        SPUtil.getInstance().addString("k_login_password", pwd);
                    }
                    SPUtil instance = SPUtil.getInstance();

                    JSONObject jsonObject;
                    String userId;
                    try {
                        // getString throws when a key is missing, so every listed field must be
                        // present. A missing one jumps to the catch, which keeps the keys already
                        // written, skips userId and navigation, and dismisses the dialog.
                        jsonObject = module.toObject().getJSONObject("data");
                        userId = jsonObject.getString("userId");
                        jsonObject.getString("account");
                        instance.addString("k_token", jsonObject.getString("token"));
                        instance.addString("k_u_mobile", jsonObject.getString("mobile"));
                        instance.addString("k_u_email", jsonObject.getString("email"));
                        instance.addString("k_u_country", jsonObject.getString("country"));
                        instance.addString("k_u_province", jsonObject.getString("province"));
                        instance.addString("k_u_city", jsonObject.getString("city"));
                        instance.addString("k_u_street", jsonObject.getString("street"));
                        instance.addString("k_u_name", jsonObject.getString("name"));
                        instance.addString("k_u_company", jsonObject.getString("company"));
                        instance.addString("k_u_zip", jsonObject.getString("zip"));
                        instance.addString("k_websocket", jsonObject.getString("ws"));

                    } catch (Exception e) {
                        e.printStackTrace();
                        mProgressDialogManager.dismiss();
                        return;
                    }
                    // userId is stored under "-1", the key MobileReviseActivity reads as the user
                    // id for its request.
                    SPUtil.getInstance().addString("-1",userId);
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // This activity is not finished, so it stays below the home page on
                            // the back stack.
                            startActivity(new Intent(LoginActivity.this, HomePageActivityNew.class));
                        }
                    });

                } else {
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The server status code is turned into a message through ErrorCode
                            // before the toast is shown on the main thread.
                            showShort(ErrorCode.getInstance().errorMsg(module.getStatus_code()));
                        }
                    });
                }
                mProgressDialogManager.dismiss();
            }
        });
    }
}
