// Stand-in for the Aliyun LinkKit SDK (com.aliyun.alink.linkkit.api), written from the app's callers.
package com.aliyun.alink.linkkit.api;

import com.aliyun.alink.linksdk.tools.AError;

public interface ILinkKitConnectListener {
    void onError(AError aError);

    void onInitDone(Object data);
}
