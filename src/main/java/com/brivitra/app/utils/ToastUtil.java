/*
 * Shows a toast from any thread by handing the call to Utils.runOnUiThread, which runs it at once
 * on the main thread or posts it there.
 */
package com.brivitra.app.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示，可在任意线程调用
 */
public class ToastUtil {

    public static void showMessage(Context context, String msg) {
        showMessage(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration 0 短提示，1 长提示
     */
    public static void showMessage(final Context context, final String msg, final int duration) {
        // The application context is passed, so the queued toast holds no reference to the
        // caller's activity; only duration 1 gives a long toast.
        Utils.runOnUiThread(() -> Toast.makeText(context.getApplicationContext(), msg,
                duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }
}
