/*
 * Holds the single Retrofit-backed ApiServer for the app. It is built lazily on the first
 * getInstance call through a holder class, which relies on class initialization to construct it
 * exactly once, even across threads. Every call goes through one OkHttpClient that uses
 * AppConfig.TIME_OUT in milliseconds for read, write and connect. The client has three
 * interceptors added in order: HeaderInterceptor, TokenInterceptor, then
 * DynamicTimeoutInterceptor.
 */
package com.bradetro.mle_buy.data.network;

import android.util.Log;

import com.bradetro.mle_buy.AppConfig;
import com.bradetro.mle_buy.data.network.interceptor.DynamicTimeoutInterceptor;
import com.bradetro.mle_buy.data.network.interceptor.HeaderInterceptor;
import com.bradetro.mle_buy.data.network.interceptor.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit封装类
 */

public class RetrofitClient {
    private final ApiServer mApiServer;

    /**
     * The JVM loads this holder only when getInstance first touches it, so the client is created
     * on demand and only once.
     */
    private static class RetrofitClientInner {
        private static final RetrofitClient mInstance = new RetrofitClient();
    }

    private RetrofitClient() {

        // 初始化OKHttp，添加相关拦截器
        OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(AppConfig.TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(AppConfig.TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(AppConfig.TIME_OUT, TimeUnit.MILLISECONDS);

        //token 拦截器
        okHttpClient.addInterceptor(new HeaderInterceptor());
        // Interceptors run in the order added, so the header is already set when TokenInterceptor
        // passes the request on, and TokenInterceptor sees the response after the later
        // interceptor returns it.
        okHttpClient.addInterceptor(new TokenInterceptor());
        okHttpClient.addInterceptor(new DynamicTimeoutInterceptor());

        OkHttpClient client = okHttpClient.build();

        // 初始化Retrofit，并添加Json转换本地
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .client(client)
                .build();

        // Built once in the constructor, so every caller shares the same proxy and the same
        // OkHttpClient.
        mApiServer = retrofit.create(ApiServer.class);
    }

    /**
     * 日志输出
     *
     * @param content
     */
    private static void logDebug(String content) {
            Log.d("staffms-app", content);
    }

    public static RetrofitClient getInstance() {
        return RetrofitClientInner.mInstance;
    }

    public ApiServer getApiServer() {
        return mApiServer;
    }


}
