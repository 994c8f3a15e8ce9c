/*
 * Area section with id, name and image plus its goods as RespGoods; getGoods returns the stored
 * list itself.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;
import java.util.List;

//地区专区返回
public class RespArea implements Serializable {

    private int id;
    private String name;
    private String img;
    private List<RespGoods> goods;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public List<RespGoods> getGoods() {
        return goods;
    }
}
