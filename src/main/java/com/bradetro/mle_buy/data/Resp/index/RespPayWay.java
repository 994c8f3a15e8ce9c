/*
 * One payment option: code, name and img are read-only, while money and isSelected also have
 * setters, so those two can change after the object is filled and selection starts out false.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

//支付方式返回
public class RespPayWay implements Serializable {

    private String code;
    private String name;
    private String img;
    private String money;
    private boolean isSelected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
