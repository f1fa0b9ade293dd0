/*
 * Drops any click that arrives less than 500 ms after the last accepted one, and passes only
 * accepted clicks on to onSingleClick.
 */
package com.brivitra.app.listener;

import android.view.View;

/**
 * 一个简单的防止点击抖动的监听器
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    /**
     * Window in milliseconds, measured against wall-clock time from System.currentTimeMillis.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Ignored clicks do not reset the timer, so a click at 1200 ms after one accepted at 1000
        // is dropped and a click at 1500 passes.
        if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
