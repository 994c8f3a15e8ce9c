/*
 * Adjusts the timeouts of each outgoing call on the interceptor chain before it proceeds, choosing
 * the value from the type of the request body.
 */
package com.bradetro.mle_buy.data.network.interceptor;

import com.bradetro.mle_buy.AppConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 按请求设置超时：普通请求用 AppConfig.TIME_OUT，上传文件放宽到三倍
 */
public class DynamicTimeoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Values are used as milliseconds. A bodyless request such as a GET has a null body and
        // takes the normal value; if TIME_OUT were 10000, a multipart upload would get 30000 ms.
        long timeout = request.body() instanceof MultipartBody ? AppConfig.TIME_OUT * 3 : AppConfig.TIME_OUT;
        // The chain's with* methods return a new chain, so these limits apply only to this call
        // and leave the client's defaults unchanged.
        return chain.withConnectTimeout((int) timeout, TimeUnit.MILLISECONDS)
                .withReadTimeout((int) timeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout((int) timeout, TimeUnit.MILLISECONDS)
                .proceed(request);
    }
}
