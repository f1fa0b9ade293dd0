/*
 * A loading dialog that runs the loading animation on an image and shows an optional message,
 * hiding the message view when the text is empty. The views exist only after onCreate, which
 * Dialog runs on the first show, so setText and showAnimation store or skip work until then and
 * onCreate applies the stored message. Each show restarts the animation, and dismiss clears it.
 */
package com.brivitra.app.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.utils.StringUtils;

public class CommonProgressDialog extends Dialog {

    private String msg;
    private Context mContex;
    private ImageView ivLoading;
    private TextView tvMsg;

    public CommonProgressDialog(Context context) {
        super(context, R.style.MyDialog);
        mContex = context;
    }

    public CommonProgressDialog(Context context, String msg) {
        super(context, R.style.MyDialog);
        this.msg = msg;
        mContex = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater)
                mContex.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.common_dialog_layout, null);
        setContentView(view);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ivLoading = view.findViewById(R.id.iv_loading);
        tvMsg = view.findViewById(R.id.tv_loading);
        showAnimation();
    }

    public void setText(String msg) {
        this.msg = msg;
        // Before onCreate the views are null, so the message is only stored; showAnimation applies
        // it once they exist.
        if (ivLoading == null || tvMsg == null) {
            return;
        }
        if (StringUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        }
    }

    @Override
    public void show() {
        // On the first show the views are still null and this returns early, so onCreate calls it
        // instead; on later shows it restarts the animation that dismiss cleared.
        showAnimation();
        super.show();
    }

    private void showAnimation() {
        if (ivLoading == null || tvMsg == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(mContex, R.anim.loading);
        ivLoading.startAnimation(animation);
        if (StringUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        }
    }

    @Override
    public void dismiss() {
        // ivLoading is null if the dialog was never created; the exception is caught so
        // super.dismiss still runs.
        try {
            ivLoading.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }
}
