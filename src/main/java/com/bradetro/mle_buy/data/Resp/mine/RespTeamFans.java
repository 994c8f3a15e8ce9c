/*
 * Holds team totals: two int counts, three text money values and a list of RespFans, each behind a
 * getter and setter. Counts default to 0 and the other fields to null until set.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;
import java.util.List;

public class RespTeamFans implements Serializable {

    /**
     * Counts are ints, while the money values below are Strings that need parsing before
     * arithmetic.
     */
    private int month_number;
    private int zt_fans_number;
    private String month_money;
    private String total_money;
    private List<RespFans> list;

    public int getMonth_number() {
        return month_number;
    }

    public void setMonth_number(int month_number) {
        this.month_number = month_number;
    }

    public int getZt_fans_number() {
        return zt_fans_number;
    }

    public void setZt_fans_number(int zt_fans_number) {
        this.zt_fans_number = zt_fans_number;
    }

    public String getToday_money() {
        return today_money;
    }

    public void setToday_money(String today_money) {
        this.today_money = today_money;
    }

    /**
     * Declared after its accessors; a field's position in the class body doesn't affect its use
     * from methods.
     */
    private String today_money;

    public String getMonth_money() {
        return month_money;
    }

    public void setMonth_money(String month_money) {
        this.month_money = month_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public List<RespFans> getList() {
        return list;
    }

    public void setList(List<RespFans> list) {
        this.list = list;
    }
}
