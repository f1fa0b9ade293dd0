package com.brivitra.app.widgets;

import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {
    /**
     * This field is static, so one click on any view and a second click on another view within a
     * second count as a double click.
     */
    private static long lastClickTime;
    private static final long DOUBLE_TIME = 1000;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // A gap under 1000 ms fires onDoubleClick. The time is stored either way, so a third quick
        // click fires again.
        if ((currentTime - lastClickTime) < DOUBLE_TIME) {
            onDoubleClick(v);
        }
        lastClickTime = currentTime;
    }

    public abstract void onDoubleClick(View v);
}
