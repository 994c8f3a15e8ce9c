/*
 * Search result wrapper holding a list of RespGoods; the getter returns it as stored.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;
import java.util.List;

//商品搜索返回
public class RespSearchData implements Serializable {

    private List<RespGoods> list;

    public List<RespGoods> getList() {
        return list;
    }
}
