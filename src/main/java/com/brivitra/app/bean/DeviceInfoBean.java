/*
 * Mutable holder for the three strings a device uses to identify itself to the cloud. Each starts
 * null, and the class checks none of them.
 */
package com.brivitra.app.bean;

/**
 * 设备在云端的连接三元组
 */
public class DeviceInfoBean {
    private String productKey;
    private String deviceName;
    /**
     * There is no toString override, so printing the bean shows only the default object identity,
     * not this value.
     */
    private String deviceSecret;

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }

    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }
}
