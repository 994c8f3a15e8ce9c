/*
 * Read-only income line for one sale: goods image and name, time, an int number and the money
 * amount. Money stays a String, so no arithmetic happens here.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

//商家收入记录返回
public class RespShopIncome implements Serializable {
    private String goods_img;
    private String goods_name;
    private String time;
    private int number;
    private String money;

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getTime() {
        return time;
    }

    public int getNumber() {
        return number;
    }

    public String getMoney() {
        return money;
    }
}
