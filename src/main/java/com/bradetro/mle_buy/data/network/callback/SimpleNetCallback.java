/*
 * Implements every NetCallback hook as an empty method, so callers can subclass it and override
 * only the events they need.
 */
package com.bradetro.mle_buy.data.network.callback;

import com.bradetro.mle_buy.data.network.error.HttpException;

/**
 * 请求回调监听的适配器
 *
 */
public class SimpleNetCallback implements NetCallback {
    @Override
    public void onStart() {}

    @Override
    public void onRequestSuccess() { }

    @Override
    public void onComplete() {

    }

    @Override
    public void onRequestFail(HttpException e) {

    }
}
