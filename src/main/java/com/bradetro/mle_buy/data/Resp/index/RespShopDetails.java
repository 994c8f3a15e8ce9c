/*
 * Collects a store, its banners and two lists of RespGoods, each behind a getter and setter with
 * no other logic.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;
import java.util.List;

//店铺详情数据
public class RespShopDetails implements Serializable {

    private RespStore store;
    private List<RespBanner> banner;
    /**
     * hot and goods share the element type RespGoods but are separate fields, so an item may
     * appear in either or both lists.
     */
    private List<RespGoods> hot;
    private List<RespGoods> goods;

    public RespStore getStore() {
        return store;
    }

    public void setStore(RespStore store) {
        this.store = store;
    }

    public List<RespBanner> getBanner() {
        return banner;
    }

    public void setBanner(List<RespBanner> banner) {
        this.banner = banner;
    }

    public List<RespGoods> getHot() {
        return hot;
    }

    public void setHot(List<RespGoods> hot) {
        this.hot = hot;
    }

    public List<RespGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<RespGoods> goods) {
        this.goods = goods;
    }
}
