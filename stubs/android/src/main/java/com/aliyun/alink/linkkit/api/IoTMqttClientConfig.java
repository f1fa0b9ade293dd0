// Stand-in for the Aliyun LinkKit SDK (com.aliyun.alink.linkkit.api): keeps the MQTT identity.
package com.aliyun.alink.linkkit.api;

public class IoTMqttClientConfig {
    public String productKey;
    public String deviceName;
    public String deviceSecret;

    public IoTMqttClientConfig(String productKey, String deviceName, String deviceSecret) {
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.deviceSecret = deviceSecret;
    }
}
