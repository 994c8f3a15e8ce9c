/*
 * Inspects each response after the request has been sent. When a 200 body parses to a BaseResp
 * whose code is TOKEN_ERROR, it logs the user out and starts LoginActivity, and it still returns
 * the response unchanged. Any exception raised while proceeding is rethrown as a ConnectException
 * that carries only the original message.
 */
package com.bradetro.mle_buy.data.network.interceptor;

import android.content.Intent;

import com.bradetro.mle_buy.MyApplication;
import com.bradetro.mle_buy.data.Resp.BaseResp;
import com.bradetro.mle_buy.page.user.LoginActivity;
import com.bradetro.mle_buy.utils.UserUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 网络请求拦截器
 */
public class TokenInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        try {
            okhttp3.Response response = chain.proceed(chain.request());
            if (isTokenExpired(response)) {
                // 重新获取了token过期,退出登录
                UserUtils.logout();
                Intent intent = new Intent();
                intent.setClass(MyApplication.getInstance().getApplicationContext(), LoginActivity.class);
                // Starting an activity from the application context, outside any activity,
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().getApplicationContext().startActivity(intent);
            }

            return response;
        } catch (Exception e) {
            // Callers therefore always see ConnectException whatever failed, with the original
            // exception's message and without its type.
            throw new ConnectException(e.getMessage());
        }
    }

    /**
     * 根据Response，判断Token是否失效
     *
     * @param response
     * @return
     */
    private boolean isTokenExpired(okhttp3.Response response) {
        ResponseBody body = response.body();
        if (response.code() == 200 && body!=null) {
            try {
                BufferedSource source = body.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                // Reading from a clone leaves the original buffer untouched, so the body can still
                // be read in full further down the chain.
                Buffer buffer = source.buffer().clone();
                String content;
                        content = buffer.readString(UTF8);
                // A body that is not valid JSON falls into the catch below and counts as not
                // expired.
                BaseResp baseResp = new Gson().fromJson(content, BaseResp.class);
                if ("TOKEN_ERROR".equals(baseResp.code)) return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
