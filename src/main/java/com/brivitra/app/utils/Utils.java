/*
 * Static helpers built on the application context from MyApplication: resource lookups,
 * main-thread dispatch through one shared Handler, dp-to-pixel conversion, a per-install UUID kept
 * in SPUtil, locale and hotspot-name strings, version comparison and JPEG-to-Base64 encoding.
 */
package com.brivitra.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.brivitra.app.application.MyApplication;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Locale;
import java.util.UUID;

/**
 * 常用工具：资源读取、主线程执行、尺寸换算等
 */
public class Utils {

    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return MyApplication.getContext();
    }

    public static Resources getResource() {
        return getContext().getResources();
    }

    public static String getString(int id) {
        return getResource().getString(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public static Drawable getDrawalbe(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * 在主线程执行；已在主线程时直接执行
     */
    public static void runOnUiThread(Runnable runnable) {
        // Comparing loopers lets a call already on the main thread run synchronously, in order
        // with its caller; any other thread posts to the main queue instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 2.75 is
        // 13.75, plus 0.5 gives 14.25, which becomes 14.
        return (int) (dp * getResource().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 本机标识，首次生成后保存
     */
    public static String getUUID() {
        String uuid = SPUtil.getInstance().getString("k_uuid");
        // A random UUID is created and saved only when SPUtil returns the key string itself; any
        // other stored value is returned unchanged.
        if ("k_uuid".equals(uuid)) {
            uuid = UUID.randomUUID().toString();
            SPUtil.getInstance().addString("k_uuid", uuid);
        }
        return uuid;
    }

    /**
     * 系统语言，如 zh_CN、en_US
     */
    public static String getLanguage() {
        Locale locale = getResource().getConfiguration().getLocales().get(0);
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * 监控器配网热点的名称：AP_ 加序列号
     */
    public static String getSsid(String sn) {
        return "AP_" + sn;
    }

    /**
     * 比较版本号，如 M1.9 与 M1.10：数字段按数值比，其余按字符比
     */
    public static int compareVersion(String a, String b) {
        // The lookarounds split at every boundary between a digit and a non-digit, so "M1.10"
        // becomes M, 1, ., 10 and "M1.9" becomes M, 1, ., 9.
        String split = "(?<=\\d)(?=\\D)|(?<=\\D)(?=\\d)";
        String[] x = a.split(split), y = b.split(split);
        for (int i = 0; i < Math.min(x.length, y.length); i++) {
            int c = x[i].matches("\\d+") && y[i].matches("\\d+")
                    ? new BigInteger(x[i]).compareTo(new BigInteger(y[i])) : x[i].compareTo(y[i]);
            if (c != 0) {
                return c;
            }
        }
        return x.length - y.length;
    }

    public static String bitmap2Base64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
