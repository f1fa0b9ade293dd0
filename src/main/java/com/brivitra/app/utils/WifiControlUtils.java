/*
 * Reads the current WiFi connection through WifiManager and connects to a given network in one of
 * two ways: the older addNetWork saves a WifiConfiguration and records its id in mNetId, while the
 * API 29 overload requests a network through a WifiNetworkSpecifier and keeps its callback in
 * mNetworkCallback. disconnectWifi undoes whichever of the two is recorded, checking the callback
 * first. Only one callback is held at a time; a new request unregisters the previous one.
 */
package com.brivitra.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;

import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * WiFi 控制：查询当前 WiFi，连接指定网络（配网时连接监控器热点再切回路由器）
 */
public class WifiControlUtils {

    /** addNetWork 的加密方式 */
    public static final int TYPE_NO_PASSWD = 0;
    public static final int TYPE_WEP = 1;
    public static final int TYPE_WPA = 2;

    private Context mContext;
    private WifiManager mWifiManager;
    private ConnectivityManager mConnectivityManager;
    /** Android 10 起 requestNetwork 用的回调，disconnectWifi 时注销 */
    private ConnectivityManager.NetworkCallback mNetworkCallback;
    /** Android 10 以前 addNetwork 得到的网络 id */
    private int mNetId = -1;

    public WifiControlUtils(Context context) {
        // Only the application context is kept, so an instance never holds an activity alive.
        mContext = context.getApplicationContext();
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isWifiEnable() {
        return mWifiManager.isWifiEnabled();
    }

    /**
     * 当前 WiFi 名称（去掉引号）
     */
    public String getConnectWifiSsid() {
        // getSSID can return the name wrapped in double quotes, which removeQuotes strips before
        // it is used for display or comparison.
        return removeQuotes(mWifiManager.getConnectionInfo().getSSID());
    }

    public String getConnectWifiBssid() {
        return mWifiManager.getConnectionInfo().getBSSID();
    }

    /**
     * 本机 WiFi 下的 IPv4 地址，没有时为空字符串
     */
    public String getIpv4Address() {
        int ip = mWifiManager.getConnectionInfo().getIpAddress();
        // WifiInfo reports 0 when there is no address, so that case becomes an empty string before
        // any conversion.
        return ip == 0 ? "" : IpGetUtil.intToIp(ip);
    }

    /**
     * 当前 WiFi 是否 2.4G
     */
    public boolean is24GHzWifi() {
        int frequency = mWifiManager.getConnectionInfo().getFrequency();
        // The frequency is in MHz and both bounds are exclusive: a 2437 channel counts as 2.4G and
        // a 5180 one does not.
        return frequency > 2400 && frequency < 2500;
    }

    /**
     * 手机当前是否连在名为 ssid 的 WiFi 上
     */
    public boolean isConnected(String ssid) {
        WifiInfo info = mWifiManager.getConnectionInfo();
        return info != null && ssid != null && ssid.equals(removeQuotes(info.getSSID()));
    }

    /**
     * Android 10 以前：添加网络配置并连接
     *
     * @param type TYPE_NO_PASSWD、TYPE_WEP 或 TYPE_WPA
     */
    public void addNetWork(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects the SSID in double quotes, and the old entries below are
        // compared in this same quoted form.
        config.SSID = "\"" + ssid + "\"";
        if (type == TYPE_NO_PASSWD) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == TYPE_WEP) {
            // A quoted WEP key is taken as ASCII text, and key slot 0 is used for sending.
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            // Any type other than TYPE_NO_PASSWD and TYPE_WEP falls through to WPA, with the
            // quoted password as the pre-shared key.
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        // 去掉同名的旧配置
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration c : configs) {
                if (config.SSID.equals(c.SSID)) {
                    mWifiManager.removeNetwork(c.networkId);
                }
            }
        }
        mNetId = mWifiManager.addNetwork(config);
        // addNetwork returns -1 on failure; passing true to enableNetwork asks the system to
        // connect to this network and disable the others.
        mWifiManager.enableNetwork(mNetId, true);
    }

    /**
     * Android 10 起：按 SSID 和 WPA2 密码请求网络，连上后本进程的请求都走这个网络，
     * 再回调调用方的 callback
     */
    @RequiresApi(29)
    public void addNetWork(String ssid, String password, final ConnectivityManager.NetworkCallback callback) {
        WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder().setSsid(ssid);
        // A null or empty password leaves the specifier without a passphrase, which asks for an
        // open network.
        if (!StringUtils.isEmpty(password)) {
            builder.setWpa2Passphrase(password);
        }
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(builder.build())
                .build();
        // The previous callback is unregistered and the process unbound before the new callback is
        // stored.
        unregisterCallback();
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Binding sends all of the process's new sockets over this network until onLost or
                // unregisterCallback clears it; only then is the caller's callback run.
                mConnectivityManager.bindProcessToNetwork(network);
                callback.onAvailable(network);
            }

            @Override
            public void onUnavailable() {
                callback.onUnavailable();
            }

            @Override
            public void onLost(Network network) {
                mConnectivityManager.bindProcessToNetwork(null);
                callback.onLost(network);
            }
        };
        mConnectivityManager.requestNetwork(request, mNetworkCallback);
    }

    /**
     * 断开 addNetWork 连上的网络
     */
    public void disconnectWifi() {
        if (mNetworkCallback != null) {
            unregisterCallback();
        } else if (mNetId != -1) {
            // The legacy path disables and disconnects the saved network and resets mNetId, so a
            // second call does nothing.
            mWifiManager.disableNetwork(mNetId);
            mWifiManager.disconnect();
            mNetId = -1;
        }
    }

    private void unregisterCallback() {
        if (mNetworkCallback != null) {
            mConnectivityManager.bindProcessToNetwork(null);
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
            mNetworkCallback = null;
        }
    }

    private static String removeQuotes(String ssid) {
        // Every quote character is removed, not just the outer pair.
        return ssid == null ? null : ssid.replace("\"", "");
    }
}
