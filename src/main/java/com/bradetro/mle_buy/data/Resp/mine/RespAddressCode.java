/*
 * One selectable region entry, an id and a name, plus a local isChecked flag. The flag is the only
 * mutable field, so selection state can be toggled in place.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

//省市区返回
public class RespAddressCode implements Serializable {

    private int id;
    private String name;
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
