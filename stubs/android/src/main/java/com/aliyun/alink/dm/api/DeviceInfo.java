// Stand-in for the Aliyun LinkKit SDK (com.aliyun.alink.dm.api): the device's identity triple.
package com.aliyun.alink.dm.api;

public class DeviceInfo {
    public String productKey;
    public String deviceName;
    public String deviceSecret;
}
