// Stand-in for the Aliyun LinkKit SDK (com.aliyun.alink.linkkit.api), written from the app's callers.
package com.aliyun.alink.linkkit.api;

import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.linksdk.tmp.device.payload.ValueWrapper;

import java.util.Map;

public class LinkKitInitParams {
    public DeviceInfo deviceInfo;
    public Map<String, ValueWrapper> propertyValues;
    public IoTMqttClientConfig mqttClientConfig;
}
