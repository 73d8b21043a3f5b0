/*
 * Used through compose, this subscribes upstream work on RxJava's io pool and posts every
 * downstream callback to the main Looper, with no RxAndroid dependency.
 */
package com.my.httpapi.api.baseApi;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * 说明 ：线程切换，在io线程订阅，在主线程回调
 */

public class ComTransformer<T> implements ObservableTransformer<T, T> {

    /**
     * 主线程调度器（不依赖RxAndroid）：任务投递到主线程Looper执行
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD);
    }
}
