/*
 * Pairs a member-info object from the groupBuy package with a list of RespVip, each through a
 * plain getter and setter.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import com.bradetro.mle_buy.data.Resp.groupBuy.RespMemInfo;

import java.io.Serializable;
import java.util.List;

//会员中心首页返回
public class RespVipIndex implements Serializable {

    private RespMemInfo mem_info;
    /**
     * Null until set; the setter keeps the given list reference.
     */
    private List<RespVip> vip;

    public RespMemInfo getMem_info() {
        return mem_info;
    }

    public void setMem_info(RespMemInfo mem_info) {
        this.mem_info = mem_info;
    }

    public List<RespVip> getVip() {
        return vip;
    }

    public void setVip(List<RespVip> vip) {
        this.vip = vip;
    }

}
