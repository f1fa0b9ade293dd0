// Stand-in for the fogcloud EasyLink SDK (io.fogcloud.sdk.easylink.api): sends nothing on any
// network; a run reports at once, on the caller's thread, that no device was found, so the app
// looks for the device by its own LAN sweep. Stopping always succeeds.
package io.fogcloud.sdk.easylink.api;

import android.content.Context;

import io.fogcloud.sdk.easylink.helper.EasyLinkCallBack;
import io.fogcloud.sdk.easylink.helper.EasyLinkParams;

public class EasylinkP2P {
    private EasyLinkParams mParams;

    public EasylinkP2P(Context context) {
    }

    public void startEasyLink(EasyLinkParams params, EasyLinkCallBack callBack) {
        mParams = params;
        callBack.onFailure(1, "no device found");
    }

    public void stopEasyLink(EasyLinkCallBack callBack) {
        mParams = null;
        callBack.onSuccess(0, "stopped");
    }
}
