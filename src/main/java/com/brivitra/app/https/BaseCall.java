/*
 * Adapts the ApiCallback interface into two abstract hooks for subclasses. A 200 status has its
 * body read through ALUtils, wrapped in a CallBackModule and passed to onNetWorkResponse, while a
 * transport failure, a body read error or any status other than 200 and 444 goes to onError. A 444
 * status instead restarts the app at the login screen and calls neither hook. Each hook call is
 * handed to Utils.runOnUiThread, and both entry points end by logging the request through
 * showHttpLog.
 */
package com.brivitra.app.https;

import android.app.Activity;
import android.content.Intent;

import com.brivitra.app.activity.LoginActivity;
import com.brivitra.app.alibaba.model.ApiCallback;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.AppManager;
import com.brivitra.app.utils.L;
import com.brivitra.app.utils.Utils;
import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.Map;

public abstract class BaseCall implements ApiCallback{

    public abstract void onNetWorkResponse(CallBackModule bean, ApiRequest request, ApiResponse response);

    public abstract void onError(ApiRequest request, Exception ex);

    @Override
    public void onFailure(ApiRequest request, Exception e) {
        Utils.runOnUiThread(() -> {
            onError(request, e);
        });
        // A failure has no response body or status, so the log shows an empty body and code -1.
        showHttpLog(request, "", -1);
    }

    @Override
    public void onResponse(ApiRequest request, final ApiResponse response) {
        // Stays "null" in the log unless a 200 body is read; a 444, another status or a read
        // failure leaves it unchanged.
        String res_str = "null";
        try {
            switch (response.getCode()) {
                case 200:
                    res_str = ALUtils.getResultString(response);
                    // Built before the hand-off, so the header parse in the CallBackModule
                    // constructor runs on the calling thread rather than inside the posted task.
                    CallBackModule bean = new CallBackModule(res_str);
                    Utils.runOnUiThread(() -> {
                        onNetWorkResponse(bean, request, response);
                    });
                    break;
                case 444://跳转到登录页面
                    Utils.runOnUiThread(() -> {
                        // The login screen is started from the activity AppManager reports as
                        // current, and that activity then finishes itself.
                        Activity activity = AppManager.getAppManager().currentActivity();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        // 为了重新登录之后不能回退，所以要关闭原来的所有Activity
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    });
                    break;
                default:
                    Utils.runOnUiThread(() -> {
                        onError(request, new Exception("未知错误_http_error_code_" + response.getCode()));
                    });
                    break;
            }
        } catch (IOException e) {
            // A body read failure is reported through onError like a transport failure, and the
            // log below still records the HTTP status code.
            e.printStackTrace();
            Utils.runOnUiThread(() -> {
                onError(request, e);
            });
        }
        showHttpLog(request, res_str, response.getCode());
    }

    /**
     * 打印日志
     * @param request HTTP请求参数
     * @param response HTTP响应内容
     * @param code HTTP状态码
     */
    private void showHttpLog(final ApiRequest request, final String response, final int code) {
        // Writes a start marker, then host plus path with the status code, then path parameters
        // and queries as fastjson text only when each map is non-empty, then the body string and
        // an end marker, each as its own L.response call.
        String footLog = "httplog  --> START HTTP";
        L.response(footLog);
        String urlLog = "httplog " + " " + request.getHost() + request.getPath() + "  code---"+code;
        L.response(urlLog);
        Map<String, String> pathParams = request.getPathParams();
        Map<String, String> querys = request.getQuerys();
        if (pathParams != null && !pathParams.keySet().isEmpty()) {
            String pathLog = "httplog " + " " + "pathParams:"+"  " + JSON.toJSONString(pathParams);
            L.response(pathLog);
        }
        if (querys!= null && !querys.keySet().isEmpty()) {
            String queryLog = "httplog " + " " + "querys:"+"  " + JSON.toJSONString(querys);
            L.response(queryLog);
        }

        String responseLog = "httplog " + " " + response;
        L.response(responseLog);
        String footDownLog = "httplog  <-- END HTTP";
        L.response(footDownLog );
    }
}
