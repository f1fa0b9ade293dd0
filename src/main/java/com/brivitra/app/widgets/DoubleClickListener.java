package com.brivitra.app.widgets;

import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {
    /**
     * This field belongs to each listener, so only two clicks on the same listener within a
     * second count as a double click.
     */
    private long lastClickTime;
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
