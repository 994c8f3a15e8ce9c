/*
 * Read-only profile of one fan: id, name, image, mobile and an int level. Each field has only a
 * getter, so nothing in this class changes an instance after it is filled.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

//粉丝信息返回
public class RespFansInfoMem implements Serializable {

    private int id;
    private String name;
    private String img;
    private String mobile;
    private int level;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getMobile() {
        return mobile;
    }

    public int getLevel() {
        return level;
    }
}
