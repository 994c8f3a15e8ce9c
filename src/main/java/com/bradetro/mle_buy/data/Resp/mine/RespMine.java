/*
 * Combines a member-info object and a money object, both from the groupBuy package, with one text
 * value, site_mobile. Each field has a getter and setter and no validation.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import com.bradetro.mle_buy.data.Resp.groupBuy.RespMemInfo;
import com.bradetro.mle_buy.data.Resp.groupBuy.RespMoney;

import java.io.Serializable;

public class RespMine implements Serializable {

    private RespMemInfo mem_info;
    private RespMoney money;
    /**
     * Stored as a String with no format check, so it comes back exactly as set.
     */
    private String site_mobile;

    public RespMemInfo getMem_info() {
        return mem_info;
    }

    public void setMem_info(RespMemInfo mem_info) {
        this.mem_info = mem_info;
    }

    public RespMoney getMoney() {
        return money;
    }

    public void setMoney(RespMoney money) {
        this.money = money;
    }

    public String getSite_mobile() {
        return site_mobile;
    }

    public void setSite_mobile(String site_mobile) {
        this.site_mobile = site_mobile;
    }
}
