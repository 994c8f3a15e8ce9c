/*
 * Holds one int, number; left unset, it reads as 0.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

//商品拼团配置返回
public class RespPinConfig implements Serializable {

    private int number;

    public int getNumber() {
        return number;
    }
}
