/*
 * Connects the app to the Aliyun IoT platform as a device by initialising the shared LinkKit
 * singleton with a product key, device name and device secret. The SDK's result callbacks are
 * passed on to the caller's listener. disconnectMQTT deinitialises that same singleton, so it ends
 * whichever connection connectMQTT last started.
 */
package com.brivitra.app.utils;

import android.content.Context;

import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.linkkit.api.ILinkKitConnectListener;
import com.aliyun.alink.linkkit.api.IoTMqttClientConfig;
import com.aliyun.alink.linkkit.api.LinkKit;
import com.aliyun.alink.linkkit.api.LinkKitInitParams;
import com.aliyun.alink.linksdk.tmp.device.payload.ValueWrapper;
import com.aliyun.alink.linksdk.tools.AError;

import java.util.HashMap;

public class MQTTConnect {
    public static void connectMQTT(Context context, String productKey, String deviceName, String deviceSecret, final ILinkKitConnectListener listener) {

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.productKey = productKey;
        deviceInfo.deviceName = deviceName;
        deviceInfo.deviceSecret = deviceSecret;

        // Left empty, so no initial property values are supplied at init.
        HashMap<String, ValueWrapper> propertyValues = new HashMap<String, ValueWrapper>();

        // The same three credentials go into both DeviceInfo and the MQTT client config.
        IoTMqttClientConfig config = new IoTMqttClientConfig(productKey, deviceName, deviceSecret);

        LinkKitInitParams params = new LinkKitInitParams();
        params.deviceInfo = deviceInfo;
        params.propertyValues = propertyValues;
        params.mqttClientConfig = config;

        // Forwards each callback unchanged; the listener is called without a null check, so it
        // must not be null.
        LinkKit.getInstance().init(context, params, new ILinkKitConnectListener() {
            @Override
            public void onError(AError aError) {
                listener.onError(aError);
            }

            @Override
            public void onInitDone(Object o) {
                listener.onInitDone(o);
            }
        });

    }

    public static void disconnectMQTT() {
      LinkKit.getInstance().deinit();
    }
}
