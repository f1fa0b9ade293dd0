/*
 * Email form used in two modes chosen by the "isRegister" argument: registration and password
 * recovery. In registration the user types an email and two passwords; in recovery only the email
 * is used. A tap on the confirm button reads the fields into user, pass and pass2, checks them
 * with isTrue, the agreement box and checkEmail, then calls signup or missPwd. Both requests
 * answer through BaseCall callbacks. These either toast a message that ErrorCode maps from the
 * status code or open the success dialog, whose confirm button finishes the host activity.
 */
package com.brivitra.app.fragment;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseFragment;
import com.brivitra.app.customview.CustomDialog;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ByEmailFragment extends BaseFragment implements View.OnClickListener {
    private EditText userName;
    private EditText password, password2;
    private CheckBox checkBox;
    private Button confirm;
    private TextView explain;
    private ImageView showPassword;
    private LinearLayout lineCheck,linePassword,linePassword2;
    /**
     * Set once in initData from the fragment arguments; it decides which rows are shown and which
     * request the confirm button sends.
     */
    private boolean isRegister;
    private String user;
    private String pass;
    private String pass2;

    /**
     * Whether the password fields show plain text; initData resets it to false and each tap on the
     * eye icon flips it.
     */
    private boolean canSee;
    private  CustomDialog customDialog;
    @Override
    public int getContentLayout() {
        return R.layout.fragment_byemail_new;
    }

    @Override
    protected void initView() {
        userName =mRootView.findViewById(R.id.user_name);
        password =  mRootView.findViewById(R.id.password);
        password2 =  mRootView.findViewById(R.id.password2);
        checkBox =  mRootView.findViewById(R.id.checkbox);
        confirm =  mRootView.findViewById(R.id.confirm);
        explain =  mRootView.findViewById(R.id.textView);
        showPassword = mRootView.findViewById(R.id.show_password);
        lineCheck = mRootView.findViewById(R.id.line_check);
        linePassword = mRootView.findViewById(R.id.line_password);
        linePassword2 = mRootView.findViewById(R.id.line_password2);

    }

    @Override
    protected void initData() {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle; a missing "isRegister" key reads as false, which selects recovery
        // mode.
        isRegister = getArguments().getBoolean("isRegister");
        if (isRegister){
            lineCheck.setVisibility(View.VISIBLE);
            linePassword.setVisibility(View.VISIBLE);
            linePassword2.setVisibility(View.VISIBLE);
            confirm.setText(Utils.getString(R.string.register));
            // Register mode starts with both passwords masked, matching canSee being false.
            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            password2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else {
            // In recovery mode the agreement row and both password rows are hidden, so only the
            // email field takes part.
            lineCheck.setVisibility(View.GONE);
            linePassword.setVisibility(View.GONE);
            linePassword2.setVisibility(View.GONE);
            confirm.setText(Utils.getString(R.string.confirm2));
        }
       canSee=false;
    }


    @Override
    protected void initListener() {
        explain.setOnClickListener(this);
        confirm.setOnClickListener(this);
        showPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // The email is trimmed before any check, so surrounding spaces never reach
                // checkEmail or the request.
                user = userName.getText().toString().trim();
                if (isRegister){
                    pass = password.getText().toString().trim();
                    pass2 = password2.getText().toString().trim();
                    // Checks run in a fixed order, each stopping at its first toast: fields filled
                    // and matching, then the agreement box, then the email format. Only when all
                    // pass is signup sent.
                    if (isTrue(user,pass,pass2)){
                        if (checkBox.isChecked()){
                            if (checkEmail(user)){
                                signup();
                            }else{
                                showShort(Utils.getString(R.string.email_is_error));
                            }
                        }else{
                            showShort(Utils.getString(R.string.choose_this));
                        }
                    }
                }else{
                    // Recovery skips isTrue and the agreement box; missPwd does its own email
                    // format check.
                    missPwd();
                }
                break;
            case R.id.textView:
                showADialog();
                break;
            case R.id.show_password:
                // Both password fields switch together, and the icon shows the current state:
                // "display" while readable, "hide" while masked.
                if (!canSee) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    password2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPassword.setBackgroundResource(R.drawable.display);
                    canSee=true;
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    password2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPassword.setBackgroundResource(R.drawable.hide);
                    canSee=false;
                }
                break;
        }
    }

    //弹框显示协议
    public void showADialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_register_protocol, null);
        builder.setTitle("");//设置对话框标题
        builder.setView(dialogView);//给对话框设置自定义样式
        builder.show();
    }


    /**
     * 邮箱请求提交成功提示
     */
    public void showCustomDialog(String tips) {
        // A new dialog is built on each call and kept in customDialog, so the button listeners
        // dismiss that same instance.
        customDialog = new CustomDialog(getActivity());
        customDialog.setIcon(Utils.getDrawalbe(R.drawable.correct));
        customDialog.setMessage1(tips);
        customDialog.setMessage2("");
        customDialog.setYesOnclickListener(Utils.getString(R.string.confirm),
                new CustomDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        customDialog.dismiss();
                        // Confirming leaves the whole screen because the host activity is
                        // finished; cancel only closes the dialog and keeps the form.
                        getActivity().finish();
                    }
                });
        customDialog.setNoOnclickListener(Utils.getString(R.string.cancel), new CustomDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * 邮箱注册 http网络请求
     */
    private void signup() {
        // Only the email and the first password are sent; pass2 serves solely for the match check
        // in isTrue.
        HttpApi.getInstance().signup(user, pass, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {
                // Callbacks may arrive on another thread, so the toast is posted to the UI thread.
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShort(Utils.getString(R.string.connect_failed));
                    }
                });
            }

            @Override
            public void onNetWorkResponse(final CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callBackModule.isSuccess()){
                            // Success shows the same hint text as recovery, in a dialog whose
                            // confirm closes the activity.
                            showCustomDialog(Utils.getString(R.string.edit_email_hitt));
                        }else{
                            showShort(ErrorCode.getInstance().errorMsg(callBackModule.getStatus_code()));
                        }
                    }
                });

            }
        });
    }

    /**
     * 判断注册界面用户名和两次输入的密码
     */
    private boolean isTrue(String number, String verify, String pass) {

        // Called as isTrue(user, pass, pass2), so number is the email, verify the first password
        // and pass the repeat. It returns false after showing the toast for the first rule that
        // fails.
        if (TextUtils.isEmpty(number)) {
            showShort(Utils.getString(R.string.enter_your_user));
            return false;
        }

        // The non-short-circuit | evaluates both checks, and either field being empty gives the
        // same "enter password" toast.
        if (TextUtils.isEmpty(verify) | TextUtils.isEmpty(pass)) {
            showShort(Utils.getString(R.string.enter_your_pass));
            return false;
        }
        // The comparison is exact and case-sensitive on the trimmed strings.
        if (!pass.equals(verify)) {
            showShort(Utils.getString(R.string.pass_need_be_consistent));
            return false;
        }
        return true;
    }

    /**
     * 判断邮箱地址是否合法
     *
     * @param email
     * @return
     */
    public static boolean checkEmail(String email) {
        // Returns true only when the whole string matches; any exception from compiling or
        // matching yields false.
        boolean flag = false;
        try {
            // The local part must begin with a letter or digit, followed by one or more letters or
            // digits that may each be preceded by one separator character, so a one-character
            // local part fails. The domain is one or more labels of letters or digits, each
            // allowing one inner hyphenated segment and ending in a dot, then a final run of at
            // least two letters. So a domain ending in a single letter fails, while two letters
            // after the last dot pass.
            String check = "^[a-z0-9A-Z]([-|_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(email);
            flag = matcher.matches();
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }
    /**
     * 找回密码网络请求
     */
    private void missPwd() {
        // An invalid email stops here with a toast, so no request is sent.
        if (!checkEmail(user)){
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShort(Utils.getString(R.string.email_is_error));
                }
            });
            return;
        }
        // Only the email is sent; success shows the hint dialog, and failure toasts a message
        // mapped from the status code.
        HttpApi.getInstance().misspwd(user, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {
                showShort(Utils.getString(R.string.connect_failed));

            }

            @Override
            public void onNetWorkResponse(final CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callBackModule.isSuccess()){
                            showCustomDialog(Utils.getString(R.string.edit_email_hitt));
                        }else{
                            showShort(ErrorCode.getInstance().errorMsg(callBackModule.getStatus_code()));
                        }
                    }
                });
            }
        });
    }
}
