// Stand-in for the fogcloud EasyLink SDK (io.fogcloud.sdk.easylink.helper), written from the app's callers.
package io.fogcloud.sdk.easylink.helper;

public interface EasyLinkCallBack {
    void onSuccess(int code, String message);

    void onFailure(int code, String message);
}
