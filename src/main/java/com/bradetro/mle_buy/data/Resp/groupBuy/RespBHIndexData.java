/*
 * Serializable holder for an index payload made of a RespPinConfig, a list of strings, two
 * RespGoods lists, a RespMemInfo, a RespMoney summary and a RespRedPin list. Each field is reached
 * through a plain getter and setter with no checks or defaults.
 */
package com.bradetro.mle_buy.data.Resp.groupBuy;

import com.bradetro.mle_buy.data.Resp.index.RespGoods;

import java.io.Serializable;
import java.util.List;

public class RespBHIndexData implements Serializable {
    /**
     * No field is initialized, so every getter returns null until its setter has run.
     */
    private RespPinConfig pin_config;
    /**
     * The setters store the list reference they are given, so later changes to that list show
     * through the getter.
     */
    private List<String> now_pin;
    private List<RespGoods> top_goods;
    private RespMemInfo mem_info;
    private RespMoney money;
    /**
     * top_goods and goods share the element type RespGoods but are set and read separately;
     * neither is derived from the other.
     */
    private List<RespGoods> goods;
    private List<RespRedPin> red_pin;

    public RespPinConfig getPin_config() {
        return pin_config;
    }

    public void setPin_config(RespPinConfig pin_config) {
        this.pin_config = pin_config;
    }

    public List<String> getNow_pin() {
        return now_pin;
    }

    public void setNow_pin(List<String> now_pin) {
        this.now_pin = now_pin;
    }

    public List<RespGoods> getTop_goods() {
        return top_goods;
    }

    public void setTop_goods(List<RespGoods> top_goods) {
        this.top_goods = top_goods;
    }

    public RespMemInfo getMem_info() {
        return mem_info;
    }

    public void setMem_info(RespMemInfo mem_info) {
        this.mem_info = mem_info;
    }

    public RespMoney getMoney() {
        return money;
    }

    public void setMoney(RespMoney money) {
        this.money = money;
    }

    public List<RespGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<RespGoods> goods) {
        this.goods = goods;
    }

    public List<RespRedPin> getRed_pin() {
        return red_pin;
    }

    public void setRed_pin(List<RespRedPin> red_pin) {
        this.red_pin = red_pin;
    }
}
