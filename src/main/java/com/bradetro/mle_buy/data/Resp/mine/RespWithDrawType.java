/*
 * One withdrawal option with a String id and a bank name, plus a local isSelected flag. The flag
 * is the only mutable field and is used to mark the chosen option.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

//提现方式返回
public class RespWithDrawType implements Serializable {

    private String id;
    private String bank;
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public String getBank() {
        return bank;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
