/*
 * Phone form used in two modes set by the "isRegister" argument: registration and password reset
 * by SMS code. Tapping Send stores the typed number and calls checkAccount, which asks the server
 * whether the number exists. When that answer fits the mode, send starts a 60-second countdown on
 * the Send label and requests a code for the chosen country code. Tapping confirm reads the
 * password and code and calls signUpForPhone or changePhonePwd, which reuse the number stored by
 * the last Send tap. A shared progress dialog is shown before requests and dismissed in callbacks
 * that post their UI work to the UI thread; the country code in val starts at 86 and is replaced
 * by the region picker's result.
 */
package com.brivitra.app.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.brivitra.app.activity.RegionsListActivity;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseFragment;
import com.brivitra.app.customview.CustomDialog;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.ProgressDialogManager;

import org.json.JSONException;

public class ByPhoneFragment extends BaseFragment implements View.OnClickListener {


    private Button next;
    private EditText phoneNumber, SMSVerification, password;
    private CheckBox checkBox;
    private TextView explain, send, tvCountry;
    /**
     * Set from the inputs by onClick and read by the request methods. number is only assigned by
     * the Send tap, so confirm works with the number from the most recent Send rather than the
     * field's current text.
     */
    private String number, verify, pass;
    /**
     * Country calling code sent with the code and sign-up requests; set to 86 in initData and
     * replaced by the region picker result, where a missing extra yields -1.
     */
    private int val;
    private boolean isRegister;
    private boolean canSee;
    private LinearLayout lineCheck;
    private ImageView showPassword;
    private CustomDialog customDialog;
    /**
     * Time in milliseconds of the last accepted confirm tap, used to drop repeated taps; it starts
     * at 0, so the first tap always passes.
     */
    private long lastTime;
    private int country_id  ; // 国家id
    private ProgressDialogManager progressDialog;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_byphone_new;

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initView() {
        next = mRootView.findViewById(R.id.btn_confirm);
        phoneNumber =  mRootView.findViewById(R.id.phone_number);
        checkBox =  mRootView.findViewById(R.id.checkbox);
        explain =  mRootView.findViewById(R.id.textView);
        tvCountry =  mRootView.findViewById(R.id.tvCountry);
        lineCheck = mRootView.findViewById(R.id.line_check);
        SMSVerification = mRootView.findViewById(R.id.sms_verification);
        password = mRootView.findViewById(R.id.password);
        send = mRootView.findViewById(R.id.send);
        showPassword = mRootView.findViewById(R.id.show_password);
        // 进度对话框
        progressDialog = new ProgressDialogManager(getActivity());

    }

    /**
     * 地区选择返回结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the picker started with request code 1005 and returned with result
        // code 2005 is taken; any other result leaves the country code as it was.
        if (resultCode == 2005 && requestCode == 1005) {
            data.getStringExtra("region_name");
            val = data.getIntExtra("val", -1);
            country_id = data.getIntExtra("country_id",-1);
            // The label shows the code with a plus sign, e.g. a returned val of 44 is shown as
            // "+44".
            tvCountry.setText("+" + String.valueOf(val));  // 显示选择的数字
        }
    }

    @Override
    protected void initData() {
        // getArguments() must be non-null, so the fragment needs an arguments bundle; a missing
        // "isRegister" key reads as false, which selects reset mode.
        isRegister  = getArguments().getBoolean("isRegister");
        if (isRegister) {
            lineCheck.setVisibility(View.VISIBLE);
            next.setText(Utils.getString(R.string.register));
        } else {
            lineCheck.setVisibility(View.GONE);
            next.setText(Utils.getString(R.string.confirm2));
        }
        // Default country code until the picker returns; the country label itself is not changed
        // here.
        val = 86;
        canSee = false;
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }


    @Override
    protected void initListener() {
        explain.setOnClickListener(this);
        next.setOnClickListener(this);
        tvCountry.setOnClickListener(this);
        send.setOnClickListener(this);
        showPassword.setOnClickListener(this);

    }


    //点击事件监听
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCountry:
                // 跳转至地区选择
                Intent intent = new Intent(mContext, RegionsListActivity.class);
                // The picker gets a "type" extra of 1, and its result arrives in onActivityResult
                // under request code 1005.
                intent.putExtra("type",1);
                startActivityForResult(intent, 1005);
                break;
            case R.id.send:
                // The number is taken as typed, without trimming, and kept for the later confirm
                // requests.
                number = phoneNumber.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    showShort(Utils.getString(R.string.phone_cannot_empty));
                } else {
                    if (isRegister) {
                        // In register mode the agreement box must be ticked before the existence
                        // check; reset mode goes straight to the check.
                        if(checkBox.isChecked()) {
                            checkAccount();
                        } else {
                            showShort(Utils.getString(R.string.choose_this));
                        }
                    } else {
                        checkAccount();
                    }
                }
                break;

            //点击确定
            case R.id.btn_confirm:
                long curTime = System.currentTimeMillis();
                // Taps closer than 500 ms to the last accepted one are ignored, e.g. taps at 10000
                // and 10300 ms keep only the first; lastTime updates only on accepted taps.
                if(curTime - lastTime < 500){
                    return;
                }
                lastTime = curTime;
                pass = password.getText().toString().trim();
                verify = SMSVerification.getText().toString().trim();
                // The password is checked before the code, and either being empty ends the tap
                // with a toast and no request.
                if (TextUtils.isEmpty(pass)) {
                    showShort(Utils.getString(R.string.please_enter_your_password));
                    break;
                }
                if (TextUtils.isEmpty(verify)) {
                    showShort(Utils.getString(R.string.pls_verify));
                    return;
                }
                // The mode picks the request; both send the stored number, the code and the
                // password.
                if (isRegister) {
                    signUpForPhone();
                } else {
                    changePhonePwd();

                }

                break;

            case R.id.show_password:
                // Only the one password field toggles, with the eye icon open while readable and
                // closed while masked.
                if (!canSee) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPassword.setBackgroundResource(R.drawable.icon_login_eye_open);
                    canSee=true;
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPassword.setBackgroundResource(R.drawable.icon_login_eye_closed);
                    canSee=false;
                }
                break;
            case R.id.textView:
                showADialog();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
     * 短信注册用户提交成功提示
     */
    public void showCustomDialog(String tips) {
        // A fresh dialog is kept in customDialog so the listeners dismiss the instance they belong
        // to; confirm also finishes the host activity, leaving the screen.
        customDialog = new CustomDialog(getActivity());
        customDialog.setIcon(Utils.getDrawalbe(R.drawable.correct));
        customDialog.setMessage1(tips);
        customDialog.setMessage2("");
        customDialog.setYesOnclickListener(Utils.getString(R.string.confirm),
                new CustomDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        customDialog.dismiss();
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
     * 检查用户是否存在网络请求
     */
    private void checkAccount() {
        // The dialog stays up through a successful check that leads to send, because sendCode's
        // callbacks dismiss it; paths that stop inside the check dismiss it themselves.
        progressDialog.show();
        HttpApi.getInstance().checkaccount(number, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onNetWorkResponse(final CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final Bundle bundle = new Bundle();
                        bundle.putBoolean("isRegister", isRegister);
                        bundle.putString("number", number);
                        bundle.putString("country", String.valueOf(val));
                        if (callBackModule.isSuccess()) {
                            try {
                                // The server reports existence as the string "true" in
                                // data.isexist, and any other string counts as not existing. A
                                // missing data or isexist entry throws and is caught below.
                                boolean status = "true".equals(callBackModule.toObject().getJSONObject("data").getString("isexist"));
                                // Register needs a number that does not exist yet and reset needs
                                // one that does. Only those two combinations go on to send a code;
                                // the others toast and stop.
                                if (status) {
                                    if (isRegister) {
                                        // The number already exists, so no code is sent.
                                        progressDialog.dismiss();
                                        showShort(Utils.getString(R.string.phone_format_error));
                                    } else {
                                        send();
                                    }
                                } else {
                                    if (isRegister) {
                                        send();
                                    } else {
                                        progressDialog.dismiss();
                                        showShort(Utils.getString(R.string.zhanghubucnuznai));
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            Utils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    // A non-success answer dismisses the dialog and toasts the
                                    // message mapped from the status code.
                                    showShort(ErrorCode.getInstance().errorMsg(callBackModule.getStatus_code()));
                                }
                            });

                        }
                    }
                });
            }
        });
    }

    /**
     * 登录、注册界面发送验证码
     */
    private void send() {
        // Counts 60 seconds in 1-second ticks, keeping Send unclickable while it runs. The label
        // shows whole seconds left, e.g. 59999 ms left is shown as 59.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                send.setClickable(false);
                send.setText(Utils.getString(R.string.remain) + String.valueOf(millisUntilFinished / 1000) + Utils.getString(R.string.sec));
                send.setTextColor(Utils.getColor(R.color.text_color));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, Send becomes clickable again and gets back its original
                // text and a white color.
                send.setClickable(true);
                send.setText(Utils.getString(R.string.send_verification));
                send.setTextColor(Utils.getColor(R.color.white));

            }
        }.start();
        // The countdown starts before the request and runs its full minute whether or not the code
        // is sent.
        sendCode();
    }

    /**
     * 发送验证码
     */
    public void sendCode() {
        // The country code is sent as a decimal string, e.g. val 86 becomes "86", together with
        // the stored number.
        HttpApi.getInstance().sendcode(String.valueOf(val), number, new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();

                    }
                });
            }

            @Override
            public void onNetWorkResponse(final CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both outcomes end the progress dialog first; success toasts that the
                        // code was sent, and failure toasts the mapped error.
                        progressDialog.dismiss();
                        if (callBackModule.isSuccess()) {
                            showShort(Utils.getString(R.string.fasongchengg_shouji));
                        } else showShort(ErrorCode.getInstance().errorMsg(callBackModule.getStatus_code()));
                    }
                });
            }
        });
    }



    /**
     * 手机号注册网络请求类
     */
    public void signUpForPhone() {
        progressDialog.show();
        // Registration sends the number, code, password and country code; on success the dialog's
        // confirm closes the activity.
        HttpApi.getInstance().signUpForPhone(number, verify, pass, String.valueOf(val), new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onNetWorkResponse(final CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress dialog is dismissed on both outcomes.
                        if (callBackModule.isSuccess()) {
                            progressDialog.dismiss();
                            showCustomDialog(Utils.getString(R.string.register_success));
                        } else {
                            progressDialog.dismiss();
                            showShort(ErrorCode.getInstance().errorMsg(callBackModule.getStatus_code()));
                        }
                    }
                });
            }
        });
    }

    /**
     * 修改密码网络请求类
     */
    public void changePhonePwd() {
        progressDialog.show();
        // Reset sends the language string from resources where registration sends the country
        // code.
        HttpApi.getInstance().changephonepwd(number, verify, pass, Utils.getString(R.string.language), new BaseCall() {
            @Override
            public void onError(ApiRequest apiRequest, Exception e) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onNetWorkResponse(final CallBackModule callBackModule, ApiRequest apiRequest, ApiResponse apiResponse) {
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed before either outcome is shown.
                        progressDialog.dismiss();
                        if (callBackModule.isSuccess()) {
                            showCustomDialog(Utils.getString(R.string.editor_success));
                        } else {
                            showShort(ErrorCode.getInstance().errorMsg(callBackModule.getStatus_code()));
                        }
                    }
                });
            }
        });
    }

}
