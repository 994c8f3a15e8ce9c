/*
 * Serializable bundle of account figures: eleven held as Strings and three (pin_count, pin,
 * coupon) as ints, each passed through a plain getter and setter. Because the amounts are Strings,
 * any sum or comparison needs the caller to parse them. A null String means the value was never
 * set, while the ints default to 0, so for them an unset value and a real zero look the same.
 */
package com.bradetro.mle_buy.data.Resp.groupBuy;

import java.io.Serializable;

public class RespMoney implements Serializable {

    private String jin;
    private String dou;
    private String total_dou;
    /**
     * pin_count and pin are separate fields; neither is computed from the other here.
     */
    private int pin_count;
    private String money;
    private String score;
    private String buy;
    private String yigou;
    private String fh;
    private int pin;
    private String flow_today;
    private String jin_today;
    private String flow_total;
    /**
     * coupon reads 0 both when it is unset and when it is set to zero.
     */
    private int coupon;

    public String getJin() {
        return jin;
    }

    public void setJin(String jin) {
        this.jin = jin;
    }

    public String getDou() {
        return dou;
    }

    public void setDou(String dou) {
        this.dou = dou;
    }

    public String getTotal_dou() {
        return total_dou;
    }

    public void setTotal_dou(String total_dou) {
        this.total_dou = total_dou;
    }

    public int getPin_count() {
        return pin_count;
    }

    public void setPin_count(int pin_count) {
        this.pin_count = pin_count;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getBuy() {
        return buy;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public String getYigou() {
        return yigou;
    }

    public void setYigou(String yigou) {
        this.yigou = yigou;
    }

    public String getFh() {
        return fh;
    }

    public void setFh(String fh) {
        this.fh = fh;
    }

    public int getPin() {
        return pin;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public String getFlow_total() {
        return flow_total;
    }

    public void setFlow_total(String flow_total) {
        this.flow_total = flow_total;
    }

    public String getFlow_today() {
        return flow_today;
    }

    public void setFlow_today(String flow_today) {
        this.flow_today = flow_today;
    }

    public String getJin_today() {
        return jin_today;
    }

    public void setJin_today(String jin_today) {
        this.jin_today = jin_today;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }
}
