/*
 * Alipay payment result holding one message string, read through its getter.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

//支付宝支付返回
public class RespPayAlipay implements Serializable {

    private String message;

    public String getMessage() {
        return message;
    }
}
