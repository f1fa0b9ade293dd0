package com.brivitra.app.https;

import com.brivitra.app.utils.L;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the local device API. A reply goes to onNetResponse; onError only logs, and
 * subclasses that override it call super first.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onNetResponse(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onNetResponse(t);
    }

    @Override
    public void onError(Throwable e) {
        L.e("请求失败 " + e);
    }

    @Override
    public void onComplete() {
    }
}
