/*
 * Full-screen, non-cancelable dialog that shows four-step WLAN configuration progress, with each
 * step tied to an animated status image. The layout is data-bound to the dialog itself, and
 * setProgress records the step and starts that step's frame animation. The binding is created in
 * onCreate, so setProgress only works after the dialog has been shown. dismiss stops all four
 * animations before closing.
 */
package com.brivitra.app.dianduidian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;

import com.brivitra.app.R;
import com.brivitra.app.databinding.DialogWlanConfigApLayoutBinding;

public class DeviceWlanConfigApDialog extends Dialog {

    private Context context;
    private DialogWlanConfigApLayoutBinding binding;
    /**
     * Current step, starting at 1; setProgress writes it and startAnimation reads it to choose
     * which image animates.
     */
    public ObservableInt step = new ObservableInt(1);

    public DeviceWlanConfigApDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and then attached through setContentView; the binding is
        // kept so the animation methods can reach the status images.
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE),
                R.layout.dialog_wlan_config_ap_layout, null, false);
        binding.setWlanConfig(this);
        setContentView(binding.getRoot());

        // A transparent window background and MATCH_PARENT size let the layout fill the screen
        // without the default dialog frame. setCancelable(false) stops back presses or outside
        // taps from closing it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.setCancelable(false);
    }

    /**
     * @param progress 状态
     */
    public void setProgress(int progress) {

        step.set(progress);

        // Starting the new step's animation does not stop the earlier step's, so images from
        // previous steps keep animating until dismiss.
        startAnimation();
    }

    /**
     * 处理WiFi连接状态动画
     */
    private void startAnimation() {
        final AnimationDrawable animationDrawable1;
        final AnimationDrawable animationDrawable2;
        final AnimationDrawable animationDrawable3;
        final AnimationDrawable animationDrawable4;

        // Each status image's background must be an AnimationDrawable, or these casts throw
        // ClassCastException. A step outside 1 to 4 starts nothing.
        animationDrawable1 = (AnimationDrawable) binding.ivStatus1.getBackground();
        animationDrawable2 = (AnimationDrawable) binding.ivStatus2.getBackground();
        animationDrawable3 = (AnimationDrawable) binding.ivStatus3.getBackground();
        animationDrawable4 = (AnimationDrawable) binding.ivStatus4.getBackground();
        if (step.get() == 1) {
            animationDrawable1.start();
        } else if (step.get() == 2) {
            animationDrawable2.start();
        } else if (step.get() == 3) {
            animationDrawable3.start();

        } else if (step.get() == 4) {
            animationDrawable4.start();
        }
    }


    /**
     * 处理WiFi连接状态动画
     */
    private void stopAnimation() {
        final AnimationDrawable animationDrawable1;
        final AnimationDrawable animationDrawable2;
        final AnimationDrawable animationDrawable3;
        final AnimationDrawable animationDrawable4;

        animationDrawable1 = (AnimationDrawable) binding.ivStatus1.getBackground();
        animationDrawable2 = (AnimationDrawable) binding.ivStatus2.getBackground();
        animationDrawable3 = (AnimationDrawable) binding.ivStatus3.getBackground();
        animationDrawable4 = (AnimationDrawable) binding.ivStatus4.getBackground();
        animationDrawable1.stop();
        animationDrawable2.stop();
        animationDrawable3.stop();
        animationDrawable4.stop();
    }


    @Override
    public void dismiss() {
        // Stops every step's animation, including those started by earlier setProgress calls,
        // before the window is removed.
        stopAnimation();
        super.dismiss();
    }
}
