/*
 * Shows a verification-code dialog with an input field, a send control, and cancel and confirm
 * buttons. Sending and confirming are both handed to the listener, which is called without a null
 * check and so must be supplied. Confirm passes the trimmed text, which may be empty, and leaves
 * the dialog open. Only cancel dismisses it.
 */
package com.brivitra.app.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brivitra.app.R;

/**
 * 带输入框的验证码对话框
 */
public class SendVerifyDialog extends Dialog {

    private verifyConfirmListener listener;

    public SendVerifyDialog(Context context, verifyConfirmListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up after setContentView, so the layout must contain all four ids or
        // the listener wiring fails.
        setContentView(R.layout.dialog_send_verify_layout);

        EditText edit = findViewById(R.id.edtVerifyCode);
        CountDownTimerView send = findViewById(R.id.tvSendVerify);
        Button cancel = findViewById(R.id.cancel);
        Button confirm = findViewById(R.id.confirm);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSend();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String verify = edit.getText().toString().trim();
                listener.onVerifyConfirm(verify);
            }
        });
    }

    public interface verifyConfirmListener {
        void onVerifyConfirm(String verifyCode);
        void onSend();
    }
}
