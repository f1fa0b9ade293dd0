/*
 * Supplies a transformer, applied with compose, so that subscribing and the upstream work run on
 * the io pool and each emission is delivered on the Android main thread.
 */
package com.brivitra.app.https;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在io线程执行，结果回到主线程
 */
public class SchedulersUtil {

    public static <T> ObservableTransformer<T, T> schedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
