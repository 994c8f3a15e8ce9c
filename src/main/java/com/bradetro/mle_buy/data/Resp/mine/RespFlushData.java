/*
 * Carries one type string, set by the constructor and read from the public field.
 */
package com.bradetro.mle_buy.data.Resp.mine;

public class RespFlushData {

    public String type;


    public RespFlushData(String type) {
        this.type = type;
    }
}
