/*
 * Gathers the pieces of one index response: banner, category and area lists, two RespGoods lists,
 * a RespNotice in adv and a RespConfig. Each member is stored and returned as given, without
 * copies or defaults.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;
import java.util.List;

public class RespIndexData implements Serializable {
    private List<RespBanner> banner;
    private List<RespCateGory> category;
    private List<RespArea> area;
    /**
     * tui_goods and book_goods share the RespGoods type but are distinct lists; filling one leaves
     * the other null.
     */
    private List<RespGoods> tui_goods;
    private RespNotice adv;
    private List<RespGoods> book_goods;
    /**
     * Java serialization of this object needs config to be null, because RespConfig does not
     * implement Serializable and would raise NotSerializableException.
     */
    private RespConfig config;

    public List<RespBanner> getBanner() {
        return banner;
    }

    public void setBanner(List<RespBanner> banner) {
        this.banner = banner;
    }

    public List<RespCateGory> getCategory() {
        return category;
    }

    public void setCategory(List<RespCateGory> category) {
        this.category = category;
    }

    public List<RespArea> getArea() {
        return area;
    }

    public void setArea(List<RespArea> area) {
        this.area = area;
    }

    public RespNotice getAdv() {
        return adv;
    }

    public void setAdv(RespNotice adv) {
        this.adv = adv;
    }

    public List<RespGoods> getBook_goods() {
        return book_goods;
    }

    public void setBook_goods(List<RespGoods> book_goods) {
        this.book_goods = book_goods;
    }

    public List<RespGoods> getTui_goods() {
        return tui_goods;
    }

    public void setTui_goods(List<RespGoods> tui_goods) {
        this.tui_goods = tui_goods;
    }

    public RespConfig getConfig() {
        return config;
    }

    public void setConfig(RespConfig config) {
        this.config = config;
    }
}
