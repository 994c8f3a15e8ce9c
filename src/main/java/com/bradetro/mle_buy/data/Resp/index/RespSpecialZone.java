/*
 * Pairs one RespArea with one RespSpecialZoneGoods through plain getters and setters; either stays
 * null until its setter is called.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

//首页特色专区数据
public class RespSpecialZone implements Serializable {

    private RespArea area;
    private RespSpecialZoneGoods goods;

    public void setGoods(RespSpecialZoneGoods goods) {
        this.goods = goods;
    }

    public RespSpecialZoneGoods getGoods() {
        return goods;
    }

    public RespArea getArea() {
        return area;
    }

    public void setArea(RespArea area) {
        this.area = area;
    }


}
