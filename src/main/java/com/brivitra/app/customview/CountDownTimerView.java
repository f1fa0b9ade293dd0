/*
 * Text view used as a button. It wraps any click listener so that the caller's handler runs first
 * and a 60-second countdown starts after it. While counting, the view is disabled and shows the
 * remaining seconds, and either onFinish or detaching restores the saved text and enables it
 * again.
 */
package com.brivitra.app.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 发送验证码按钮：点击后交给调用方发送，自身倒计时 60 秒，期间不可再点并显示剩余秒数，结束后恢复原文字。
 */
public class CountDownTimerView extends AppCompatTextView {

    private static final long TOTAL_TIME = 60 * 1000;
    private CharSequence mText;
    private CountDownTimer mTimer;

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onClick(v);
                start();
            }
        });
    }

    private void start() {
        // Saved before the text turns into seconds, so that both the finish path and the detach
        // path can put it back.
        mText = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(TOTAL_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so 59600 ms shows 59s.
                setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(mText);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a running timer so it no longer changes this view after detaching. mTimer is not
        // cleared on a normal finish, so this also runs after the countdown has ended and just
        // sets the same text again.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setEnabled(true);
            setText(mText);
        }
    }
}
