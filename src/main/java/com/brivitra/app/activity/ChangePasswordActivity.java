/*
 * Lets the user change the account password: the old, new and confirm fields are checked locally,
 * then sent to changepwd with the user ID stored under key "-1". A progress dialog covers the
 * request and is dismissed on the UI thread in either callback. On success the login screen starts
 * in a cleared task; on failure ErrorCode turns the status code into a message. An eye icon
 * toggles whether all three fields show their text.
 */
package com.brivitra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_titlebar_left;
    private TextView tv_title;
    private EditText oldPassword;
    private EditText newPassword;
    private EditText newPasswrod2;
    private Button btnConfirm;
    private ProgressDialogManager progress;
    private ImageView ivHidePassword;
    /**
     * Starts false to match the fields' masked state; onClick flips it and re-applies the matching
     * transformation to all three fields at once.
     */
    private boolean isShowPassowrd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initView();
        initDate();
        initListener();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_titlebar_left = (ImageView) findViewById(R.id.iv_titlebar_left);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        oldPassword = (EditText) findViewById(R.id.edtOldPwd);
        newPassword = (EditText) findViewById(R.id.edtNewPwd);
        newPasswrod2 = (EditText) findViewById(R.id.edtConfirmPwd);
        ivHidePassword = (ImageView) findViewById(R.id.ivHidePassword);
        progress = new ProgressDialogManager(mContext);
    }

    private void initDate() {
        tv_title.setText(Utils.getString(R.string.change_password));
    }

    private void initListener() {
        iv_titlebar_left.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        ivHidePassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.btnConfirm:
                changePwd();
                break;
            case R.id.ivHidePassword:
                isShowPassowrd = !isShowPassowrd;
                if (isShowPassowrd) {
                    ivHidePassword.setImageDrawable(Utils.getDrawalbe(R.drawable.display));
                    // HideReturnsTransformationMethod shows the typed characters, while
                    // PasswordTransformationMethod below masks them.
                    oldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newPasswrod2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivHidePassword.setImageDrawable(Utils.getDrawalbe(R.drawable.hide));
                    oldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPasswrod2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }

    private void changePwd() {
        // All three inputs are trimmed, so leading or trailing spaces are dropped from the
        // password that is sent and a field of only spaces counts as empty.
        String oldPwd = oldPassword.getText().toString().trim();
        String newPwd = newPassword.getText().toString().trim();
        String confirmPwd = newPasswrod2.getText().toString().trim();
        // Checks run in order and stop at the first failure: any empty field shows the same
        // password_empty message, then a mismatch between new and confirm shows
        // pass_need_be_consistent; e.g. "abc" and "abc " pass, since both trim to "abc".
        if (TextUtils.isEmpty(oldPwd)) {
            showShort(Utils.getString(R.string.password_empty));
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showShort(Utils.getString(R.string.password_empty));
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            showShort(Utils.getString(R.string.password_empty));
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            showShort(Utils.getString(R.string.pass_need_be_consistent));
            return;
        }

        // The dialog is shown only after validation passes, and each of the two callbacks below
        // dismisses it before showing a message.
        progress.show();

        HttpApi.getInstance().changepwd(SPUtil.getInstance().getString("-1"), oldPwd, newPwd, Utils.getString(R.string.language), new BaseCall() {


            @Override
            public void onError(ApiRequest request, Exception e) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        showShort(e.toString());
                    }
                });

            }

            @Override
            public void onNetWorkResponse(final CallBackModule response, ApiRequest request, ApiResponse apiResponse) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        if (response.isSuccess()) {
                            // On success the server's own status message is shown instead of a
                            // local string.
                            showShort(response.getStatus_msg());
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK removes the task's existing activities,
                            // this one included, so LoginActivity is left alone on the back stack.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            showShort(ErrorCode.getInstance().errorMsg(response.getStatus_code()));
                        }
                    }
                });

            }
        });
    }
}
