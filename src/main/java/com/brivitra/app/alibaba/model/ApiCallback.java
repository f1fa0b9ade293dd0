package com.brivitra.app.alibaba.model;

/**
 * Both methods are called on the network thread, not on the UI thread.
 */
public interface ApiCallback {
    //网络不通、超时等没有拿到响应的情况
    void onFailure(ApiRequest request, Exception e);

    //拿到了HTTP响应，任何状态码都走这里
    void onResponse(ApiRequest request, ApiResponse response);
}
