/*
 * Dialog with one message and a confirm button whose only action is to dismiss it. The message
 * view is kept in a field so showMsg can swap the text and reopen the same instance.
 */
package com.brivitra.app.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivitra.app.R;

/**
 * 只有一个确定按钮的提示框，确定即关闭。提示文字可在构造时给出，也可用 showMsg 换一条再显示。
 */
public class CommonTipDialog extends Dialog {

    private TextView tvMsg;

    public CommonTipDialog(Context context) {
        // Starts with an empty message, which showMsg fills in before showing.
        this(context, "");
    }

    public CommonTipDialog(Context context, String msg) {
        super(context, R.style.MyDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_show_msg, null);
        setContentView(v);
        tvMsg = v.findViewById(R.id.title);
        tvMsg.setText(msg);
        v.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void showMsg(String msg) {
        tvMsg.setText(msg);
        show();
    }
}
