/*
 * Read-only record for one fan entry: id, name, image, an int level, time, and four count or
 * amount values. Those four are Strings rather than numbers, so callers must parse them before any
 * arithmetic or comparison; nothing here validates them.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

//粉丝返回
public class RespFans implements Serializable {

    private int id;
    private String name;
    private String img;
    private int level;
    private String time;
    private String recharge;
    private String group_recharge;
    private String zt_count;
    private String order_count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getLevel() {
        return level;
    }

    public String getTime() {
        return time;
    }

    public String getRecharge() {
        return recharge;
    }

    public String getGroup_recharge() {
        return group_recharge;
    }

    public String getZt_count() {
        return zt_count;
    }

    public String getOrder_count() {
        return order_count;
    }
}
