/*
 * Wraps SendVerifyDialog for commands that need a code: startSend builds and shows a fresh dialog
 * whose send button triggers sendVerify and whose confirm button checks only that the typed code
 * is not empty before passing it on. The result of the send request reaches the user only as a
 * toast.
 */
package com.brivitra.app.utils;

import android.content.Context;

import com.brivitra.app.R;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.customview.SendVerifyDialog;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;

/**
 * 远程指令前的验证码对话框：发送按钮请服务器把验证码发到登录账号的手机（与删除电站相同），
 * 输入的验证码交给 VerifyCheckListener，由调用方随指令一起发送，由服务器核对。取消则什么也不发送。
 */
public class VerifyCheck {

    private Context mContext;
    private SendVerifyDialog mDialog;
    /** 与删除电站时的默认区号相同 */
    private static final String COUNTRY_CODE = "86";

    public VerifyCheck(Context context) {
        mContext = context;
    }

    /**
     * 弹出对话框，确认时验证码为空则提示并保留对话框，否则关闭并回调
     */
    public void startSend(final VerifyCheckListener listener) {
        // mDialog is replaced on each call, and the confirm handler dismisses whichever dialog the
        // field holds at that moment.
        mDialog = new SendVerifyDialog(mContext, new SendVerifyDialog.verifyConfirmListener() {
            @Override
            public void onVerifyConfirm(String verifyCode) {
                // Returning without dismissing keeps the dialog open, so the user can type the
                // code and confirm again.
                if (StringUtils.isEmpty(verifyCode)) {
                    ToastUtil.showMessage(mContext, Utils.getString(R.string.verifty_isempter));
                    return;
                }
                mDialog.dismiss();
                listener.onVerify(verifyCode);
            }

            @Override
            public void onSend() {
                sendVerify();
            }
        });
        mDialog.show();
    }

    /**
     * 验证码发到保存的手机号，提示服务器的回答
     */
    private void sendVerify() {
        // The mobile number is read from SPUtil under k_u_mobile and paired with the fixed country
        // code.
        HttpApi.getInstance().sendcode(COUNTRY_CODE, SPUtil.getInstance().getString("k_u_mobile"), new BaseCall() {
            @Override
            public void onNetWorkResponse(CallBackModule response, ApiRequest request, ApiResponse module) {
                // On success the server's status message is shown; on failure the status code is
                // looked up in ErrorCode to get a readable message.
                ToastUtil.showMessage(mContext, response.isSuccess() ? response.getStatus_msg()
                        : ErrorCode.getInstance().errorMsg(response.getStatus_code()));
            }

            @Override
            public void onError(ApiRequest request, Exception error) {
                // Some exceptions carry no message, so toString is the fallback, which at least
                // names the exception class.
                ToastUtil.showMessage(mContext, error.getMessage() != null ? error.getMessage() : error.toString());
            }
        });
    }

    public interface VerifyCheckListener {
        void onVerify(String verifyCode);
    }
}
