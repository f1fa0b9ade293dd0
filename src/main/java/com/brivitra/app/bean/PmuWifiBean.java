/*
 * Holds four String values as a mutable bean implementing BaseBean; each setter overwrites its
 * field and each getter returns it, null until set.
 */
package com.brivitra.app.bean;

import com.brivitra.app.base.BaseBean;

public class PmuWifiBean implements BaseBean{

    private String wifiName;
    /**
     * wifiState and wifiStateSrc are stored separately; setting one never changes the other.
     */
    private String wifiState;
    private String wifiStateSrc;
    private String wifiInfoSrc;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiState() {
        return wifiState;
    }

    public void setWifiState(String wifiState) {
        this.wifiState = wifiState;
    }

    public String getWifiStateSrc() {
        return wifiStateSrc;
    }

    public void setWifiStateSrc(String wifiStateSrc) {
        this.wifiStateSrc = wifiStateSrc;
    }

    public String getWifiInfoSrc() {
        return wifiInfoSrc;
    }

    public void setWifiInfoSrc(String wifiInfoSrc) {
        this.wifiInfoSrc = wifiInfoSrc;
    }
}
