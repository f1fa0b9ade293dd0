// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): receives no pushes; keeps the
// push channel's on/off state and answers every call with success.
package com.alibaba.sdk.android.push;

public class CloudPushService {
    private boolean mPushChannelOn = true;

    public void turnOnPushChannel(CommonCallback callback) {
        mPushChannelOn = true;
        callback.onSuccess("on");
    }

    public void turnOffPushChannel(CommonCallback callback) {
        mPushChannelOn = false;
        callback.onSuccess("off");
    }

    /** Whether the push channel is on (read by tests). */
    public boolean isPushChannelOn() {
        return mPushChannelOn;
    }
}
