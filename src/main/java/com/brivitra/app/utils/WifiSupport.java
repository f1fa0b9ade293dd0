/*
 * Returns WifiManager's connection info only when ConnectivityManager reports the WiFi network
 * type as connected, so callers get null rather than leftover info while WiFi is down.
 */
package com.brivitra.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * WiFi 信息
 */
public class WifiSupport {

    /**
     * 当前连接的 WiFi 信息，未连接 WiFi 时返回 null
     */
    public static WifiInfo getConnectedWifiInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A device with no WiFi network type gets null here and is treated like a disconnected
        // one.
        if (info == null || !info.isConnected()) {
            return null;
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo();
    }
}
