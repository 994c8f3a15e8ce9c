/*
 * Groups a RespFansInfoMoney and a RespFansInfoMem under money and mem, each with a plain getter
 * and setter; both stay null until set.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

public class RespFansInfo implements Serializable {

    private RespFansInfoMoney money;
    private RespFansInfoMem mem;

    public RespFansInfoMoney getMoney() {
        return money;
    }

    public void setMoney(RespFansInfoMoney money) {
        this.money = money;
    }

    public RespFansInfoMem getMem() {
        return mem;
    }

    public void setMem(RespFansInfoMem mem) {
        this.mem = mem;
    }
}
