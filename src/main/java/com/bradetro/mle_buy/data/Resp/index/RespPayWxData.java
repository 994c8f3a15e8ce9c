/*
 * Pairs a boolean code, read through isCode and false until set, with a RespPayWx message that
 * stays null until setMessage runs.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

public class RespPayWxData implements Serializable {
    private boolean code;
    private RespPayWx message;

    public boolean isCode() {
        return code;
    }

    public void setCode(boolean code) {
        this.code = code;
    }

    public RespPayWx getMessage() {
        return message;
    }

    public void setMessage(RespPayWx message) {
        this.message = message;
    }
}
