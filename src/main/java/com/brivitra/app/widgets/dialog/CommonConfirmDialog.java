/*
 * A dialog with a title, a message and cancel and confirm buttons that report to a
 * ConfirmListener. Title and message are passed at construction and set onto the views when the
 * dialog is first created. Cancel calls onCancel and then dismisses; confirm calls onConfirm only,
 * leaving the dialog open until the listener or caller dismisses it.
 */
package com.brivitra.app.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.listener.ConfirmListener;

public class CommonConfirmDialog extends Dialog {

    private String title;
    private String msg;
    private Context context;
    private ConfirmListener confirmListener;

    public CommonConfirmDialog(Context context, String title, String msg, ConfirmListener confirmListener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.confirmListener = confirmListener;
        this.title = title;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_common_confirm_layout, null);// 得到加载view
        setContentView(v);// 设置布局
        // A transparent window background leaves only the inflated layout visible.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvTitle = v.findViewById(R.id.title);
        TextView tvMsg = v.findViewById(R.id.textView1);
        TextView tvCancel = v.findViewById(R.id.cancel);
        TextView tvConfirm = v.findViewById(R.id.confirm);
        
        tvTitle.setText(title);
        tvMsg.setText(msg);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onCancel();
                dismiss();
            }
        });
        // Unlike cancel, this does not dismiss, so a listener that never dismisses keeps the
        // dialog on screen.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onConfirm();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }
}
