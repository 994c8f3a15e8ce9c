/*
 * Holds one cart response: an address, a list of RespShopAndGoods groups and cart-wide totals,
 * each reached through a plain getter/setter pair with no checks and no derived values. Amounts
 * are kept as Strings and the goods count as an int, so nothing here sums or parses them.
 */
package com.bradetro.mle_buy.data.Resp.index;

import com.bradetro.mle_buy.data.Resp.mine.RespAddress;

import java.io.Serializable;
import java.util.List;

public class RespCart implements Serializable {
    private RespAddress address;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through getGoods.
     */
    private List<RespShopAndGoods> goods;
    private String total_use_score_price;
    private String total_dk_score;
    private String total_not_use_score_price;
    private String yunfei;
    /**
     * Being a primitive, this reads 0 until set, so an empty cart and a never-filled field look
     * the same.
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

    public String getYunfei() {
        return yunfei;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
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

    public int getTotal_goods_num() {
        return total_goods_num;
    }

    public void setTotal_goods_num(int total_goods_num) {
        this.total_goods_num = total_goods_num;
    }
}
