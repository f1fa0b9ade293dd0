// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push.noonesdk): one shared push service.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static final CloudPushService sService = new CloudPushService();

    public static CloudPushService getCloudPushService() {
        return sService;
    }
}
