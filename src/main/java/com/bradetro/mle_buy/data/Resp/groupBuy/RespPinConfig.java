/*
 * Group-buy settings read through getters only; dou_recharge is a list of Strings and is null when
 * never set.
 */
package com.bradetro.mle_buy.data.Resp.groupBuy;

import java.io.Serializable;
import java.util.List;

//拼团配置返回
public class RespPinConfig implements Serializable {

    private int now_number;
    private List<String> dou_recharge;
    private String site_mobile;

    public int getNow_number() {
        return now_number;
    }

    public List<String> getDou_recharge() {
        return dou_recharge;
    }

    public String getSite_mobile() {
        return site_mobile;
    }
}
