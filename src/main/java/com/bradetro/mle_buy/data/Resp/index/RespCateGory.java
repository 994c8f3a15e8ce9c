/*
 * Category node that nests child categories of the same type in second, so a tree of any depth
 * fits one type.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;
import java.util.List;

//商品分类返回
public class RespCateGory implements Serializable {

    private int id;
    private String name;
    private String img;
    private List<RespCateGory> second;
    /**
     * isChecked alone has a setter, so selection can change after the data is filled.
     */
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public List<RespCateGory> getSecond() {
        return second;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
