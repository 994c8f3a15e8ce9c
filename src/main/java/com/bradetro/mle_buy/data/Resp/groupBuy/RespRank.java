/*
 * Serializable row for a ranking, holding a member's id, name and image, an int count and two
 * String amounts, all set and read through plain accessors.
 */
package com.bradetro.mle_buy.data.Resp.groupBuy;

import java.io.Serializable;

public class RespRank implements Serializable {
    /**
     * mem_id is an int here but a long in RespGroupBuyOrder, so copying a value from there into
     * this field needs a narrowing cast.
     */
    private int mem_id;
    private int number;//红包个数
    private String mem_name;
    private String mem_img;
    /**
     * red and price are Strings, so sorting rows by them needs parsing first; a plain string
     * comparison would place "10" before "9".
     */
    private String red;//红包总额
    private String price;//预计红包

    public int getMem_id() {
        return mem_id;
    }

    public void setMem_id(int mem_id) {
        this.mem_id = mem_id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getMem_name() {
        return mem_name;
    }

    public void setMem_name(String mem_name) {
        this.mem_name = mem_name;
    }

    public String getMem_img() {
        return mem_img;
    }

    public void setMem_img(String mem_img) {
        this.mem_img = mem_img;
    }

    public String getRed() {
        return red;
    }

    public void setRed(String red) {
        this.red = red;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
