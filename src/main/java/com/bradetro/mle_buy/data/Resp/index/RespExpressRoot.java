/*
 * Combines one RespExpressOrder with one RespExpressData by reference only, so reaching the list
 * via getExpress().getList() needs a null check on each step.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

public class RespExpressRoot implements Serializable
{
    private RespExpressOrder order;

    private RespExpressData express;

    public RespExpressOrder getOrder() {
        return order;
    }

    public void setOrder(RespExpressOrder order) {
        this.order = order;
    }

    public RespExpressData getExpress() {
        return express;
    }

    public void setExpress(RespExpressData express) {
        this.express = express;
    }
}
