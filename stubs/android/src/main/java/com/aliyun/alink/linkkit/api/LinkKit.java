// Stand-in for the Aliyun LinkKit SDK (com.aliyun.alink.linkkit.api): connects to nothing. init
// reports done for a complete productKey/deviceName/deviceSecret triple and an error otherwise,
// on the caller's thread; deinit forgets the device.
package com.aliyun.alink.linkkit.api;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.linksdk.tools.AError;

public class LinkKit {
    private static final LinkKit INSTANCE = new LinkKit();
    private LinkKitInitParams mParams;

    public static LinkKit getInstance() {
        return INSTANCE;
    }

    public void init(Context context, LinkKitInitParams params, ILinkKitConnectListener listener) {
        DeviceInfo info = params.deviceInfo;
        if (TextUtils.isEmpty(info.productKey) || TextUtils.isEmpty(info.deviceName)
                || TextUtils.isEmpty(info.deviceSecret)) {
            listener.onError(new AError("incomplete device triple"));
            return;
        }
        mParams = params;
        listener.onInitDone(null);
    }

    public void deinit() {
        mParams = null;
    }

    /** The parameters of the current connection, null when none (read by tests). */
    public LinkKitInitParams getInitParams() {
        return mParams;
    }
}
