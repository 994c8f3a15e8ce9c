/*
 * One product variant with id, name, price and stock; the price is a String while stock is an int
 * count.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

//商品规格返回
public class RespSku implements Serializable {

    private int id;
    private String name;
    private String sell_price;
    private int stock;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSell_price() {
        return sell_price;
    }

    public int getStock() {
        return stock;
    }
}
