/*
 * Carries the same address, goods list, String totals and goods count as RespCart, plus a pay_way
 * list and three mem_ String values, all through unchecked getter/setter pairs. Nothing is
 * computed here: totals arrive as text and stay text, so any arithmetic happens in callers after
 * parsing.
 */
package com.bradetro.mle_buy.data.Resp.index;

import com.bradetro.mle_buy.data.Resp.mine.RespAddress;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field makes previously serialized instances fail to read back.
 */
public class RespConfirmOrder implements Serializable {
    private RespAddress address;
    private List<RespShopAndGoods> goods;
    private String total_use_score_price;
    private String total_dk_score;
    private String total_not_use_score_price;
    private String yunfei;
    /**
     * Stored by reference like goods; a null list stays null rather than becoming empty, so
     * callers iterating it must check first.
     */
    private List<RespPayWay> pay_way;
    private String mem_yue;
    /**
     * mem_yue, mem_baihui and mem_score are separate Strings with no link between them or to the
     * totals above.
     */
    private String mem_baihui;
    private String mem_score;
    /**
     * Primitive int, so it defaults to 0 when never set, unlike the String fields, which default
     * to null.
     */
    private int total_goods_num;


    public RespAddress getAddress() {
        return address;
    }

    public void setAddress(RespAddress address) {
        this.address = address;
    }

    public List<RespShopAndGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<RespShopAndGoods> goods) {
        this.goods = goods;
    }

    public String getTotal_use_score_price() {
        return total_use_score_price;
    }

    public void setTotal_use_score_price(String total_use_score_price) {
        this.total_use_score_price = total_use_score_price;
    }

    public String getTotal_dk_score() {
        return total_dk_score;
    }

    public void setTotal_dk_score(String total_dk_score) {
        this.total_dk_score = total_dk_score;
    }

    public String getTotal_not_use_score_price() {
        return total_not_use_score_price;
    }

    public void setTotal_not_use_score_price(String total_not_use_score_price) {
        this.total_not_use_score_price = total_not_use_score_price;
    }

    public String getYunfei() {
        return yunfei;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }

    public List<RespPayWay> getPay_way() {
        return pay_way;
    }

    public void setPay_way(List<RespPayWay> pay_way) {
        this.pay_way = pay_way;
    }

    public String getMem_yue() {
        return mem_yue;
    }

    public void setMem_yue(String mem_yue) {
        this.mem_yue = mem_yue;
    }

    public String getMem_baihui() {
        return mem_baihui;
    }

    public void setMem_baihui(String mem_baihui) {
        this.mem_baihui = mem_baihui;
    }

    public String getMem_score() {
        return mem_score;
    }

    public void setMem_score(String mem_score) {
        this.mem_score = mem_score;
    }

    public int getTotal_goods_num() {
        return total_goods_num;
    }

    public void setTotal_goods_num(int total_goods_num) {
        this.total_goods_num = total_goods_num;
    }
}
