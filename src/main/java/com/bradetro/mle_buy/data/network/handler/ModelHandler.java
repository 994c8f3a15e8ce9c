/*
 * Unwraps a BaseResp envelope into its data as an Rx Function. A code other than SUCCESS, or null
 * data, is turned into an HttpException, so the failure reaches the subscriber's error path.
 */
package com.bradetro.mle_buy.data.network.handler;

import android.text.TextUtils;

import com.bradetro.mle_buy.data.Resp.BaseResp;
import com.bradetro.mle_buy.data.network.error.HttpException;

import io.reactivex.functions.Function;

/**
 * 解析Model之前进行统一的处理
 *
 */
public class ModelHandler<T> implements Function<BaseResp<T>, T> {

    @Override
    public T apply(BaseResp<T> response) throws Exception {
        // A SUCCESS response with null data still fails, because there would be nothing to return.
        if (!TextUtils.equals("SUCCESS", response.code) || response.data == null) {
            //后台返回了 success:false，此处需要捕获一下，走错误回调
            String msg = response.msg == null ? "" : response.msg.replaceAll("\\?","");
            throw new HttpException(response.code + "", msg);
        }
        return response.data;
    }
}
