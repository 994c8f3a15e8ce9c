/*
 * Pairs one RespFirstCate with a list of RespGoods; the list is stored and returned by reference,
 * so nothing copies it and null stays null.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;
import java.util.List;

public class RespFirstCateData implements Serializable
{
    private RespFirstCate category;

    private List<RespGoods> goods;

    public void setCategory(RespFirstCate category){
        this.category = category;
    }
    public RespFirstCate getCategory(){
        return this.category;
    }
    public void setGoods(List<RespGoods> goods){
        this.goods = goods;
    }
    public List<RespGoods> getGoods(){
        return this.goods;
    }

}
