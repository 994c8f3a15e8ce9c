/*
 * Checked exception carrying a String code and a message. The message is also passed to super, so
 * getMessage and getErrMsg return the same text.
 */
package com.bradetro.mle_buy.data.network.error;

/**
 * 请求失败：后台返回的错误码和提示，或由 ErrorConsumer 转换的网络错误
 */
public class HttpException extends Exception {
    private final String code;
    private final String errMsg;

    public HttpException(String code, String errMsg) {
        super(errMsg);
        this.code = code;
        this.errMsg = errMsg;
    }

    public String getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
