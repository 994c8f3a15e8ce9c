/*
 * Adds an Authori-zation header to every outgoing request. Its value is "Bearer " plus the stored
 * token, or an empty value when no token is stored.
 */
package com.bradetro.mle_buy.data.network.interceptor;

import android.text.TextUtils;

import com.bradetro.mle_buy.utils.UserUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        //添加Token
        String token = UserUtils.getToken();
        token = TextUtils.isEmpty(token) ? "" : "Bearer " + token;
        Request original = chain.request();
        // header() replaces any existing value under that name instead of adding a second one.
        Request request = original.newBuilder().
                header("Authori-zation", token)
                .build();
        return chain.proceed(request);
    }
}
