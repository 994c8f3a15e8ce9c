/*
 * Groups one RespStore with its list of RespGoods and several text amounts, plus a selection flag.
 * The fields hold only what their setters are given, with no totals derived here.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;
import java.util.List;

//创建订单接口
public class RespShopAndGoods implements Serializable {

    private RespStore store;
    /**
     * Null until set; the setter stores the given list reference rather than a copy.
     */
    private List<RespGoods> store_goods;
    /**
     * Both price variants, dk_score and yunfei are separate strings; the class never derives one
     * from another.
     */
    private String use_score_price;
    private String not_use_score_price;
    private String dk_score;
    private String yunfei;
    /**
     * The only boolean here; it defaults to false, and the isSelected/setSelected naming makes the
     * bean property "selected".
     */
    private boolean isSelected;

    public RespStore getStore() {
        return store;
    }

    public void setStore(RespStore store) {
        this.store = store;
    }

    public List<RespGoods> getStore_goods() {
        return store_goods;
    }

    public void setStore_goods(List<RespGoods> store_goods) {
        this.store_goods = store_goods;
    }

    public String getUse_score_price() {
        return use_score_price;
    }

    public void setUse_score_price(String use_score_price) {
        this.use_score_price = use_score_price;
    }

    public String getNot_use_score_price() {
        return not_use_score_price;
    }

    public void setNot_use_score_price(String not_use_score_price) {
        this.not_use_score_price = not_use_score_price;
    }

    public String getDk_score() {
        return dk_score;
    }

    public void setDk_score(String dk_score) {
        this.dk_score = dk_score;
    }

    public String getYunfei() {
        return yunfei;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
