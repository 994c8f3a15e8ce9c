/*
 * Same shape as RespGoodsDetails, with goods, store, pin configuration, pin member list,
 * mem_baihui and two counters, except that pin_order holds one RespPinOrder instead of a list.
 * Members are plain getter/setter pairs with no checks.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;
import java.util.List;

public class RespGroupBuyGoodsDetails implements Serializable {
    private RespGoods goods;
    private RespStore store;
    private RespPinConfig pin_config;
    /**
     * Being a single reference, this is null when absent rather than an empty list, so callers
     * must null-check before reading it.
     */
    private RespPinOrder pin_order;
    /**
     * Stored by reference; changes made to the list afterwards show through getPin_mem.
     */
    private List<RespPinMem> pin_mem;
    private String mem_baihui;
    private int cart_count;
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

    public RespPinOrder getPin_order() {
        return pin_order;
    }

    public void setPin_order(RespPinOrder pin_order) {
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
