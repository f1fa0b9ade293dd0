/*
 * Two-button dialog. The constructor inflates dialog_custom and looks up its icon, two message
 * lines and yes/no buttons, and the setters fill them in. Button clicks go straight to the
 * caller's callbacks, and neither button dismisses the dialog here, so each callback must call
 * dismiss when the dialog should close.
 */
package com.brivitra.app.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;

/**
 * 带图标、两行提示和取消/确定两个按钮的提示框。按钮文字与点击回调由调用方设置，关闭也由回调自己决定。
 */
public class CustomDialog extends Dialog {

    private ImageView ivIcon;
    private TextView tvMessage1;
    private TextView tvMessage2;
    private Button btnYes;
    private Button btnNo;

    public CustomDialog(Context context) {
        super(context, R.style.MyDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        setContentView(v);
        ivIcon = v.findViewById(R.id.iv_dialog_icon);
        tvMessage1 = v.findViewById(R.id.tv_dialog_message1);
        tvMessage2 = v.findViewById(R.id.tv_dialog_message2);
        btnYes = v.findViewById(R.id.btn_dialog_yes);
        btnNo = v.findViewById(R.id.btn_dialog_no);
    }

    public void setIcon(Drawable icon) {
        ivIcon.setImageDrawable(icon);
    }

    public void setMessage1(String message) {
        tvMessage1.setText(message);
    }

    public void setMessage2(String message) {
        tvMessage2.setText(message);
    }

    /**
     * Sets the label and replaces any earlier listener on the yes button. If this is never called,
     * no click handler is set on it here.
     */
    public void setYesOnclickListener(String text, final onYesOnclickListener listener) {
        btnYes.setText(text);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly, so it must not be null.
                listener.onYesClick();
            }
        });
    }

    /**
     * Works like the yes setter: it sets the label and replaces any earlier listener on the no
     * button.
     */
    public void setNoOnclickListener(String text, final onNoOnclickListener listener) {
        btnNo.setText(text);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNoClick();
            }
        });
    }

    /**
     * Implemented by the caller; it is the only code a yes click runs.
     */
    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
