/*
 * Holds one delivery address entry: id, name, mobile, area text, street address, an int default
 * flag and three int region codes for province, city and town. Every field is read through a
 * getter, and only is_default has a setter, so that flag can be changed on an existing object
 * without building a new one.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

//收货地址返回
public class RespAddress implements Serializable {

    private int id;
    private String name;
    private String mobile;
    private String area;
    private String address;
    private int is_default;
    private int province;
    private int city;
    private int town;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getProvince() {
        return province;
    }

    public int getCity() {
        return city;
    }

    public int getTown() {
        return town;
    }
}
