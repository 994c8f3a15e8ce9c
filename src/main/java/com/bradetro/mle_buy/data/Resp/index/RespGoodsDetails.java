/*
 * Bundles one RespGoods and its RespStore with a RespPinConfig, lists of RespPinOrder and
 * RespPinMem, a mem_baihui String and two int counters. It has the same members as
 * RespGroupBuyGoodsDetails except that pin_order is a list here and a single object there, so the
 * two cannot be swapped without changing that accessor.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;
import java.util.List;

public class RespGoodsDetails implements Serializable {
    private RespGoods goods;
    private RespStore store;
    private RespPinConfig pin_config;
    private List<RespPinOrder> pin_order;
    private List<RespPinMem> pin_mem;
    private String mem_baihui;
    private int cart_count;
    /**
     * is_collect is an int rather than a boolean, so any value may be stored; like cart_count it
     * reads 0 when never set.
     */
    private int is_collect;



    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getCart_count() {
        return cart_count;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }

    public RespGoods getGoods() {
        return goods;
    }

    public void setGoods(RespGoods goods) {
        this.goods = goods;
    }

    public RespStore getStore() {
        return store;
    }

    public void setStore(RespStore store) {
        this.store = store;
    }

    public RespPinConfig getPin_config() {
        return pin_config;
    }

    public void setPin_config(RespPinConfig pin_config) {
        this.pin_config = pin_config;
    }

    public List<RespPinOrder> getPin_order() {
        return pin_order;
    }

    public void setPin_order(List<RespPinOrder> pin_order) {
        this.pin_order = pin_order;
    }

    public List<RespPinMem> getPin_mem() {
        return pin_mem;
    }

    public void setPin_mem(List<RespPinMem> pin_mem) {
        this.pin_mem = pin_mem;
    }

    public String getMem_baihui() {
        return mem_baihui;
    }

    public void setMem_baihui(String mem_baihui) {
        this.mem_baihui = mem_baihui;
    }
}
