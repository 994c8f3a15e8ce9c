/*
 * One group-buy result row: member image and name, type and time as Strings, and sort as an int,
 * all read-only through getters.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

//拼团结果返回
public class RespPinResult implements Serializable {

    private String mem_img;
    private String mem_name;
    private String type;
    private int sort;
    private String time;

    public String getMem_img() {
        return mem_img;
    }

    public String getMem_name() {
        return mem_name;
    }

    public String getType() {
        return type;
    }

    public int getSort() {
        return sort;
    }

    public String getTime() {
        return time;
    }
}
