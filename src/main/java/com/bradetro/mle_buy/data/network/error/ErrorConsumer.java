/*
 * Turns any request Throwable into the app's HttpException and passes that same exception object
 * to the onRequestFail of each non-null callback. toHttpException chooses a code and a message by
 * testing the throwable's type in a fixed order and falls back to an UNKNOWN code, so callbacks
 * always receive a non-null exception with a readable message.
 */
package com.bradetro.mle_buy.data.network.error;

import android.content.Context;
import android.util.Log;

import com.bradetro.mle_buy.data.network.callback.NetCallback;
import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.functions.Consumer;

/**
 * 统一处理请求错误：转换成 HttpException 后交给每个回调的 onRequestFail
 */
public class ErrorConsumer implements Consumer<Throwable> {
    /**
     * Callbacks are kept in the order given; null entries are allowed and are skipped in accept.
     */
    private final NetCallback[] mNetCallbacks;

    public ErrorConsumer(Context context, NetCallback... netCallbacks) {
        mNetCallbacks = netCallbacks;
    }

    @Override
    public void accept(Throwable throwable) {
        // Logs the original throwable with its stack trace before conversion, because the
        // converted exception is built without a cause and keeps only a code and a message.
        Log.e("ErrorConsumer", "request failed", throwable);
        HttpException exception = toHttpException(throwable);
        for (NetCallback netCallback : mNetCallbacks) {
            if (netCallback != null) {
                netCallback.onRequestFail(exception);
            }
        }
    }

    private static HttpException toHttpException(Throwable throwable) {
        // An exception that is already the app's type, such as a backend error code, passes
        // through unchanged.
        if (throwable instanceof HttpException) {
            return (HttpException) throwable;
        }
        // Retrofit's HttpException is a different class with the same simple name, which is why
        // the name is fully qualified; for example, a 404 response becomes code "404" with the
        // status shown in the message.
        if (throwable instanceof retrofit2.HttpException) {
            int code = ((retrofit2.HttpException) throwable).code();
            return new HttpException(code + "", "服务器异常(" + code + ")，请稍后重试");
        }
        // TokenInterceptor hands every transport failure on as a ConnectException.
        if (throwable instanceof IOException) {
            return new HttpException("NET_ERROR", "网络连接失败，请检查网络");
        }
        if (throwable instanceof JsonParseException) {
            return new HttpException("PARSE_ERROR", "数据解析失败");
        }
        // Anything else, including runtime errors thrown inside callbacks, ends up here.
        return new HttpException("UNKNOWN", "请求失败，请稍后重试");
    }
}
