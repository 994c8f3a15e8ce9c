/*
 * Read-only wallet summary of four String values: money, pin, release and get_goods. None is
 * parsed here, so callers must convert them before computing with them.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

//钱包返回
public class RespWallet implements Serializable {

    private String money;
    private String pin;
    private String release;
    private String get_goods;

    public String getMoney() {
        return money;
    }

    public String getPin() {
        return pin;
    }

    public String getRelease() {
        return release;
    }

    public String getGet_goods() {
        return get_goods;
    }
}
