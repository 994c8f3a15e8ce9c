/*
 * Single hook that receives the HttpException of a failed network request.
 */
package com.bradetro.mle_buy.data.network.callback;

import com.bradetro.mle_buy.data.network.error.HttpException;

/**
 * 网络请求错误信息回调
 */
public interface ErrorNetCallback {
    void onRequestFail(HttpException e);
}
