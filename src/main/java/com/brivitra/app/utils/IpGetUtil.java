/*
 * Reads the active network from ConnectivityManager. Only on WiFi, it also fills in the device IP
 * and the gateway from WifiManager, turning the packed ints into dotted text with intToIp.
 */
package com.brivitra.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * 取手机当前网络：类型，以及 WiFi 下本机 IP 和网关（均来自系统的 WifiManager）
 */
public class IpGetUtil {

    public static class WifiStatus {
        /** ConnectivityManager.TYPE_WIFI 等 */
        public int type;
        /** 本机 IP，没有时为 null */
        public String ip;
        /** 网关，取不到时为 null */
        public String gateway;
    }

    /**
     * 没有可用网络时返回 null；非 WiFi 网络只填 type
     */
    public static WifiStatus getIPAddress(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is not connected is treated like no network, so callers get
        // null in both cases.
        if (info == null || !info.isConnected()) {
            return null;
        }
        WifiStatus status = new WifiStatus();
        status.type = info.getType();
        if (status.type == ConnectivityManager.TYPE_WIFI) {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            int ip = wm.getConnectionInfo().getIpAddress();
            status.ip = ip == 0 ? null : intToIp(ip);
            DhcpInfo dhcp = wm.getDhcpInfo();
            status.gateway = dhcp == null ? null : intToIp(dhcp.gateway);
        }
        return status;
    }

    /**
     * WifiManager 给出的 int 低字节在前
     */
    public static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
