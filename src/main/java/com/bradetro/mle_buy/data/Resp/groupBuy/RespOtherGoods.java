/*
 * Exchangeable goods entry with a getter and setter for each of its five fields, including gg_id
 * kept apart from id.
 */
package com.bradetro.mle_buy.data.Resp.groupBuy;

import java.io.Serializable;

//可兑换商品返回
public class RespOtherGoods implements Serializable {

    private int id;
    private int gg_id;
    private String name;
    private String img;
    /**
     * The price stays a String, so it shows as received and needs parsing before any arithmetic.
     */
    private String sell_price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGg_id() {
        return gg_id;
    }

    public void setGg_id(int gg_id) {
        this.gg_id = gg_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }
}
