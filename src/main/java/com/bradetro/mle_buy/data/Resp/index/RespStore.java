/*
 * Store details with id, name, image and money; money is kept as a String, so sums or comparisons
 * need parsing first.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

//店铺信息返回
public class RespStore implements Serializable {

    private int id;
    private String name;
    private String img;
    private String money;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getMoney() {
        return money;
    }
}
