/*
 * Serializable wrapper around one RespRedPin list, which stays null until setRed_pin runs and is
 * stored by reference.
 */
package com.bradetro.mle_buy.data.Resp.groupBuy;

import java.io.Serializable;
import java.util.List;

public class RespNewPin implements Serializable {

    private List<RespRedPin> red_pin;

    public List<RespRedPin> getRed_pin() {
        return red_pin;
    }

    public void setRed_pin(List<RespRedPin> red_pin) {
        this.red_pin = red_pin;
    }
}
