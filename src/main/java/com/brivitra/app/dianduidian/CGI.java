/*
 * Holds the request paths that callers append to the device's base URL to reach each device
 * endpoint, for example DeviceUpgrade posting firmware to base URL plus UPDATE_CGI. Every constant
 * except one is a plain path, and the values are compared or concatenated only as strings here.
 */
package com.brivitra.app.dianduidian;

/**
 * 设备-手机 CGI表
 */

public class CGI {
    /**
     * 设置网络时间
     */
    public final static String SETTIME_CGI = "/settime.cgi";
    /**
     * 微逆设置及状态
     */
    public final static String INVINFO_CGI = "/invinfo.cgi";

    /**
     * 检查网络时间
     */
    public final static String CHECK_TIME_CGI = "/netstate.cgi";

    /**
     * ap 设置
     */
    public final static String APSET_CGI = "/apset.cgi";

    /**
     * APinfo——cgi
     */
    public final static String APINFO_CGI = "/apinfo.cgi";

    /**
     * sta 设置
     */
    public final static String STASET_CGI = "/staset.cgi";

    /**
     * maxhttp 监控打印
     */
    public final static String FDBG_CGI = "/fdbg.cgi";

    /**
     * cloud.cgi 更新服务器地址/主码/备用码
     */
    public final static String CLOUD_CGI = "/cloud.cgi";

    /**
     * 设置lan
     */
    public final static String LAN_CGI = "/lan.cgi";

    /**
     * getdev
     */
    public final static String GETDEV_CGI = "/getdev.cgi";

    /**
     * 获取wifi
     */
    public final static String WIFI_LIST = "/wifilist.cgi";

    /**
     * 设置wlan
     */
    public final static String WLAN_CGI = "/wlan.cgi";

    /**
     * 设置
     */
    public final static String INV_CNT_SET_CGI = "/setinvcnt.cgi";

    /**
     * 自动搜索
     */
    public final static String SCAN_INV_SET_CGI = "/setscan.cgi";

    /**
     * 重启设置
     */
    public final static String RESET_CGI = "/reset.cgi";

    /**
     * set lan
     */
    public final static String SET_LAN_CGI = "/lanset.cgi";

    /**
     * set wifi
     */
    public final static String WIFI_CGI = "/wifi.cgi";
    /**
     * set wlan
     */
    public final static String SET_WLAN_CGI = "/wlanset.cgi";
    /**
     * softap.cgi 设置主备服务器参数
     */
    public final static String SOFTAP_CGI = "/softap.cgi";

    /**
     * 升级
     */
    public final static String UPDATE_CGI = "/update.cgi";

    /**
     * Unlike the other constants, this ends with the start of a query string, so the caller must
     * append the serial value directly after it.
     */
    public final static String INVDATA_CGI = "/invdata.cgi?sn=";

    /**
     * Holds the same path as CLOUD_CGI, so both names address one endpoint.
     */
    public final static String DEVICE_CONNECT_CLOUD_STATUIS = "/cloud.cgi";

    /**
     * pwdset.cgi 用于设置设备密码
     */
    public final static String PWDSET_CGI = "/pwdset.cgi";

    /**
     * get power limit
     */
    public final static String PWRLIM_CGI = "/pwrlim.cgi";

    /**
     * This is the setter path that goes with PWRLIM_CGI, which reads the power limit.
     */
    public final static String PWRLIM_SET_CGI = "/pwrlimset.cgi";

    /**
     * stainfo.cgi 获取连接的sta
     */
    public final static String STAINFO_CGI = "/stainfo.cgi";
}
