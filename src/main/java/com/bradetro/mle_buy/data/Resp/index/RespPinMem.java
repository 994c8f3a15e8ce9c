/*
 * Group member entry: a mem_img string and is_leader, an int flag rather than a boolean.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

//拼团成员返回
public class RespPinMem implements Serializable {

    private String mem_img;
    private int is_leader;

    public String getMem_img() {
        return mem_img;
    }

    public int getIs_leader() {
        return is_leader;
    }
}
