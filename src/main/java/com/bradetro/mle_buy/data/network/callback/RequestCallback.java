package com.bradetro.mle_buy.data.network.callback;

import io.reactivex.functions.Consumer;

/**
 * 请求成功回调
 */
public interface RequestCallback<T> extends Consumer<T> {
}
