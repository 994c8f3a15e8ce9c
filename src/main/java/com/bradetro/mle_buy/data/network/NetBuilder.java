/*
 * Runs an RxJava Flowable request and passes its lifecycle to any number of NetCallback listeners.
 * onStart fires before subscribing, and onRequestSuccess fires after each item reaches the
 * consumer. Failures go to ErrorConsumer, and onComplete fires from doFinally. Each Disposable
 * returned by request, or passed to add, goes into the shared CompositeDisposable, so onDestroy
 * can cancel the requests still running for the owning screen.
 */
package com.bradetro.mle_buy.data.network;

import android.content.Context;

import com.bradetro.mle_buy.data.network.callback.NetCallback;
import com.bradetro.mle_buy.data.network.error.ErrorConsumer;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 网络请求助手
 */
public class NetBuilder {
    /**
     * Handed to ErrorConsumer, together with the callbacks, for each request's error handling.
     */
    private final Context mContext;
    /**
     * May be null; then request and add track nothing, onDestroy clears nothing, and disposing the
     * returned Disposable is left to the caller.
     */
    private final CompositeDisposable mCompositeDisposable;

    public NetBuilder(Context context, CompositeDisposable compositeDisposable) {
        mContext = context;
        mCompositeDisposable = compositeDisposable;
    }

    /**
     * 请求 net 这个数据流
     *
     * @param net             网络请求数据源
     * @param consumer        请求成功消费者
     * @param netCallbackList 注入请求生命周期监听
     * @param <T>             网络请求的类型
     * @return Disposable     返回Disposable
     */
    public <T> Disposable request(Flowable<T> net,
                                  Consumer<T> consumer,
                                  NetCallback... netCallbackList) {

        // net startRequest 开始请求的时候
        for (NetCallback netCallback : netCallbackList) {
            // Null entries in the varargs array are skipped here and in every later loop, so
            // callers may pass optional callbacks.
            if (netCallback != null) {
                netCallback.onStart();
            }
        }

        // doFinally
        Disposable disposable = net
                .doFinally(() -> {

                    // net doFinally 最后执行
                    for (NetCallback netCallback : netCallbackList) {
                        if (netCallback != null) {
                            // doFinally runs after an error, after completion, or on disposal, so
                            // onComplete fires on each of those paths, including failures.
                            netCallback.onComplete();

                        }
                    }

                })
                .subscribe(t -> {

                    // net 请求成功的时候
                    if (consumer != null) {
                        // A null consumer drops the result, but the success callbacks below still
                        // fire.
                        consumer.accept(t);
                    }

                    for (NetCallback netCallback : netCallbackList) {
                        if (netCallback != null) {
                            // Runs once per emitted item, always after the consumer has taken it.
                            netCallback.onRequestSuccess();
                        }

                    }

                }, new ErrorConsumer(mContext, netCallbackList));

        // Registering here lets onDestroy cancel the request along with any others the screen
        // started.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        }
        return disposable;
    }

    public void add(Disposable disposable) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * clear disposes everything tracked but leaves the container usable, so requests made
     * afterwards are still tracked.
     */
    public void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
