/*
 * Read-only bank card entry: an int id, a bank name string and the card string, returned exactly
 * as stored.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

//银行卡返回
public class RespBank implements Serializable {

    private int id;
    private String bank;
    private String card;

    public int getId() {
        return id;
    }

    public String getBank() {
        return bank;
    }

    public String getCard() {
        return card;
    }
}
