/*
 * Read-only record for one wallet entry: its type, change amount, reason and time, all kept as
 * Strings. Nothing here parses the amount or the time.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

//钱包明细返回
public class RespWalletRecord implements Serializable {

    private String money_type;
    private String money_change;
    private String money_reason;
    private String money_time;

    public String getMoney_type() {
        return money_type;
    }

    public String getMoney_change() {
        return money_change;
    }

    public String getMoney_reason() {
        return money_reason;
    }

    public String getMoney_time() {
        return money_time;
    }
}
