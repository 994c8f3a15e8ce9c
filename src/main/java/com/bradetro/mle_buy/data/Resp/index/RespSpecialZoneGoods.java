/*
 * Paged goods result: total is kept apart from the list, so it need not equal the list size.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;
import java.util.List;

//专区商品返回
public class RespSpecialZoneGoods implements Serializable {

    private int total;
    private List<RespGoods> list;

    public int getTotal() {
        return total;
    }

    public List<RespGoods> getList() {
        return list;
    }
}
