package com.brivitra.app.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.brivitra.app.R;

/**
 * 远程指令前的验证码输入框：输入的验证码交给 VerifyCheckListener，由调用方随指令一起发送。
 * 取消则什么也不发送。
 */
public class VerifyCheck {

    private Context mContext;

    public VerifyCheck(Context context) {
        mContext = context;
    }

    /**
     * 弹出输入框，确认时验证码为空则提示并保留输入框，否则关闭并回调
     */
    public void startSend(final VerifyCheckListener listener) {
        final EditText edit = new EditText(mContext);
        edit.setHint(R.string.pls_verify);
        edit.setSingleLine(true);
        edit.setInputType(InputType.TYPE_CLASS_TEXT);
        int padding = Utils.dip2px(16);
        edit.setPadding(padding, padding, padding, padding);

        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.pls_verify)
                .setView(edit)
                .setPositiveButton(R.string.confirm, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String verifyCode = edit.getText().toString().trim();
                if (StringUtils.isEmpty(verifyCode)) {
                    ToastUtil.showMessage(mContext, Utils.getString(R.string.verifty_isempter));
                    return;
                }
                dialog.dismiss();
                listener.onVerify(verifyCode);
            }
        });
    }

    public interface VerifyCheckListener {
        void onVerify(String verifyCode);
    }
}
