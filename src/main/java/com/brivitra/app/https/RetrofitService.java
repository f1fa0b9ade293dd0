package com.brivitra.app.https;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the retrofit services for the local device API (APIServiceV1/V2). Replies are read with
 * fastjson and returned as RxJava 2 Observables.
 */
public class RetrofitService {

    private static volatile RetrofitService instance;

    /**
     * One client shared by every service, so the connection pool and threads are shared too; each
     * service gets its own copy carrying its headers.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient();

    private RetrofitService() {
    }

    public static RetrofitService getInstance() {
        if (instance == null) {
            synchronized (RetrofitService.class) {
                if (instance == null) {
                    instance = new RetrofitService();
                }
            }
        }
        return instance;
    }

    /**
     * host is the device address, e.g. "http://127.0.0.2:8484". The headers are copied here,
     * because AcApi clears and refills its map for every call.
     */
    public <T> T createHttpService(String host, Map<String, String> headers, Class<T> service) {
        final Map<String, String> mHeaders = new HashMap<>(headers);
        OkHttpClient client = mOkHttpClient.newBuilder()
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    for (Map.Entry<String, String> entry : mHeaders.entrySet()) {
                        builder.header(entry.getKey(), entry.getValue());
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }
}
