/*
 * Generic envelope holding a code string, a message string and a data payload of type T.
 */
package com.bradetro.mle_buy.data.Resp;

/**
 * Description: <基本返回类><br>
 */

public class BaseResp<T> {

    public String code;

    public String msg;

    public T data;
}
