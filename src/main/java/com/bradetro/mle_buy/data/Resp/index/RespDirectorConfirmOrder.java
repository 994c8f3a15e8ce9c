/*
 * Mirrors RespConfirmOrder's fields, except that a single RespGoods and a RespStore replace the
 * list of RespShopAndGoods and there is no total goods count. Every member is a getter/setter pair
 * with no checks, declared setter first, and nothing is computed from the String totals.
 */
package com.bradetro.mle_buy.data.Resp.index;

import com.bradetro.mle_buy.data.Resp.mine.RespAddress;

import java.io.Serializable;
import java.util.List;

public class RespDirectorConfirmOrder implements Serializable {

    /**
     * With one goods object instead of a list, this class has no count field of its own; RespGoods
     * carries its own number field.
     */
    private RespGoods goods;
    private RespStore store;
    private String total_use_score_price;
    private String total_not_use_score_price;
    private String total_dk_score;
    private String yunfei;
    private RespAddress address;
    /**
     * Stored by reference; a null list stays null, so callers must check before iterating.
     */
    private List<RespPayWay> pay_way;
    private String mem_yue;
    private String mem_baihui;
    /**
     * The three mem_ Strings are independent of each other and of the totals, and each is null
     * until its setter runs.
     */
    private String mem_score;

    public void setGoods(RespGoods goods) {
        this.goods = goods;
    }

    public RespGoods getGoods() {
        return goods;
    }

    public void setStore(RespStore store) {
        this.store = store;
    }

    public RespStore getStore() {
        return store;
    }

    public void setTotal_use_score_price(String total_use_score_price) {
        this.total_use_score_price = total_use_score_price;
    }

    public String getTotal_use_score_price() {
        return total_use_score_price;
    }

    public void setTotal_not_use_score_price(String total_not_use_score_price) {
        this.total_not_use_score_price = total_not_use_score_price;
    }

    public String getTotal_not_use_score_price() {
        return total_not_use_score_price;
    }

    public void setTotal_dk_score(String total_dk_score) {
        this.total_dk_score = total_dk_score;
    }

    public String getTotal_dk_score() {
        return total_dk_score;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }

    public String getYunfei() {
        return yunfei;
    }

    public void setAddress(RespAddress address) {
        this.address = address;
    }

    public RespAddress getAddress() {
        return address;
    }

    public void setPay_way(List<RespPayWay> pay_way) {
        this.pay_way = pay_way;
    }

    public List<RespPayWay> getPay_way() {
        return pay_way;
    }

    public void setMem_yue(String mem_yue) {
        this.mem_yue = mem_yue;
    }

    public String getMem_yue() {
        return mem_yue;
    }

    public void setMem_baihui(String mem_baihui) {
        this.mem_baihui = mem_baihui;
    }

    public String getMem_baihui() {
        return mem_baihui;
    }

    public void setMem_score(String mem_score) {
        this.mem_score = mem_score;
    }

    public String getMem_score() {
        return mem_score;
    }
}
