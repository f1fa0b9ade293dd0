/*
 * Uploads one local file to the cloud host and reports the outcome through OnUploadListener.
 * enqueue runs the call on OkHttp's own thread, and every listener call is posted back with
 * Utils.runOnUiThread. A reply counts as success only when its status_code is "200" and it has
 * data.url; anything else ends in onFailure, which carries the raw body.
 */
package com.brivitra.app.utils;

import com.brivitra.app.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 图片上传。文件以原始字节 POST 到 cloud_host + "/upload"，服务器回的 data.url 是图片可读回的地址。
 * 回调都在主线程上执行。
 */
public class OssServiceManager {
    private final OkHttpClient mClient = new OkHttpClient();

    public interface OnUploadListener {
        void onSuccess(String url);

        void onFailure(Exception e);

        void onProgress(float progress);
    }

    /**
     * @param dir  存放目录，如 "station-img/"
     * @param path 本地文件路径
     */
    public void uploadImage(String dir, String path, final OnUploadListener listener) {
        File file = new File(path);
        // addQueryParameter percent-encodes the folder and the file name, so a name with spaces
        // arrives intact.
        HttpUrl url = HttpUrl.get(Utils.getString(R.string.cloud_host) + "/upload").newBuilder()
                .addQueryParameter("dir", dir)
                .addQueryParameter("name", file.getName())
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Utils.runOnUiThread(() -> listener.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // string() reads the whole body and can throw while reading, so the response
                    // is closed on both branches.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    Utils.runOnUiThread(() -> listener.onFailure(e));
                    return;
                }
                response.close();
                String imgUrl = null;
                try {
                    JSONObject json = JSON.parseObject(body);
                    // status_code is compared as text, and getString turns a numeric 200 into
                    // "200", so either form matches.
                    if ("200".equals(json.getString("status_code"))) {
                        imgUrl = json.getJSONObject("data").getString("url");
                    }
                } catch (Exception e) {
                    // A body that is not JSON, or one that lacks data, ends up here and leaves
                    // imgUrl null, which leads to onFailure below.
                    e.printStackTrace();
                }
                final String result = imgUrl;
                Utils.runOnUiThread(() -> {
                    if (result == null) {
                        listener.onFailure(new IOException("upload failed: " + body));
                    } else {
                        // Progress is reported only once, as 1f, just before onSuccess.
                        listener.onProgress(1f);
                        listener.onSuccess(result);
                    }
                });
            }
        });
    }
}
