/*
 * Selectable list option pairing a String value with a selection flag; both are given at
 * construction, so a new item always starts in an explicit state.
 */
package com.bradetro.mle_buy.data.Resp.groupBuy;

import java.io.Serializable;

public class RespPeas implements Serializable {

    private String peas;
    /**
     * setSelected changes this flag in place, so every holder of the same instance sees the new
     * state.
     */
    private boolean isSelected;

    public RespPeas(String peas, boolean isSelected) {
        this.peas = peas;
        this.isSelected = isSelected;
    }

    public String getPeas() {
        return peas;
    }

    public void setPeas(String peas) {
        this.peas = peas;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
