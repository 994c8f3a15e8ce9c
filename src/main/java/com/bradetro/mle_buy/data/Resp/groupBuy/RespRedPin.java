/*
 * Serializable entry holding a member image, a mobile string and a red_money amount, all Strings
 * passed straight through their accessors.
 */
package com.bradetro.mle_buy.data.Resp.groupBuy;

import java.io.Serializable;

public class RespRedPin implements Serializable {
    private String mem_img;
    /**
     * Kept as a String, so leading zeros and separators survive unchanged.
     */
    private String mobile;
    /**
     * Read as a String, so any total over several entries requires parsing each value.
     */
    private String red_money;

    public String getMem_img() {
        return mem_img;
    }

    public void setMem_img(String mem_img) {
        this.mem_img = mem_img;
    }

    public String getRed_money() {
        return red_money;
    }

    public void setRed_money(String red_money) {
        this.red_money = red_money;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
