/*
 * Pairs a store with its list of RespShopIncome records through plain getters and setters.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;
import java.util.List;

//商家收入返回
public class RespShopIncomeData implements Serializable{

    /**
     * Fully qualified because this package declares its own RespStore; the simple name would bind
     * to that local class instead of the index one.
     */
    private com.bradetro.mle_buy.data.Resp.index.RespStore store;
    private List<RespShopIncome> record;

    public com.bradetro.mle_buy.data.Resp.index.RespStore getStore() {
        return store;
    }

    public void setStore(com.bradetro.mle_buy.data.Resp.index.RespStore store) {
        this.store = store;
    }

    public List<RespShopIncome> getRecord() {
        return record;
    }

    public void setRecord(List<RespShopIncome> record) {
        this.record = record;
    }

}
