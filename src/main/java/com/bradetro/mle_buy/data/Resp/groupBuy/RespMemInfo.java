/*
 * Member data held in private fields exposed only through getters; with no setters or constructor,
 * values come only from code that fills fields directly, and unset numbers read as 0.
 */
package com.bradetro.mle_buy.data.Resp.groupBuy;

import java.io.Serializable;

//会员信息返回
public class RespMemInfo implements Serializable {

    private int id;
    private String name;
    private String img;
    private int level;
    private String invite_code;
    /**
     * The is_ and set_ flags, like store_status and auto_join, are ints rather than booleans, so
     * callers compare them with numbers.
     */
    private int is_manager;
    private int is_province;
    private int set_pay_pass;
    private String store_id;
    private int store_status;
    private int auto_join;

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

    public String getInvite_code() {
        return invite_code;
    }

    public int getIs_manager() {
        return is_manager;
    }

    public int getIs_province() {
        return is_province;
    }

    public int getSet_pay_pass() {
        return set_pay_pass;
    }

    public String getStore_id() {
        return store_id;
    }

    public int getStore_status() {
        return store_status;
    }

    public int getAuto_join() {
        return auto_join;
    }
}
