/*
 * String names of device actions, grouped here so callers building setting requests share one
 * spelling.
 */
package com.brivitra.app.https;

public class ActionM {
    public final static String ACTION_SET_TIME = "settime";
    public final static String ACTION_SET_DEFINE = "setdefine";
    public final static String ACTION_OPERATE_MONITOR = "operation";
    public final static String ACTION_SET_INV_POWER = "setpower";
    public final static String ACTION_SET_METER = "setmeter";
    public final static String ACTION_SEND_FDBG = "fdbg";
    public final static String ACTION_SET_WLAN_STATION = "station";
    public final static String ACTION_SET_WLAN_AP = "ap";
    public final static String ACTION_SET_BATTERY = "setbattery";
}
