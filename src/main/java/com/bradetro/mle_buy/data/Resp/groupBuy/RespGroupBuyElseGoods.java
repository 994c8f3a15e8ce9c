/*
 * Wraps one RespOtherGoods list; getElse_goods returns null until the list is set, and the setter
 * keeps the caller's reference.
 */
package com.bradetro.mle_buy.data.Resp.groupBuy;

import java.util.List;

public class RespGroupBuyElseGoods {

    private List<RespOtherGoods> else_goods;

    public List<RespOtherGoods> getElse_goods() {
        return else_goods;
    }

    public void setElse_goods(List<RespOtherGoods> else_goods) {
        this.else_goods = else_goods;
    }
}
