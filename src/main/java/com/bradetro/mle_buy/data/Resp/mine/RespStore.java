/*
 * Mutable holder for a store's values: eleven private fields, each with a getter and setter and no
 * other logic. It shares its simple name with the RespStore in the index package, so code needing
 * both must qualify one of them. Fields unset by the caller read null, or 0 for the two ints.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

//店铺信息返回
public class RespStore implements Serializable {

    /**
     * id is a String here while area_id is an int, so comparing id with numeric identifiers needs
     * a conversion.
     */
    private String id;
    private String name;
    private String con_name;
    private String mobile;
    private int area_id;
    /**
     * yyzz, else_store and else_cert are Strings stored as given, with no checks on their content.
     */
    private String yyzz;
    private String else_store;
    /**
     * status and reason are independent; nothing here requires a reason for any particular status
     * value.
     */
    private int status;
    private String reason;
    /**
     * area_name is set separately from area_id, so the two agree only if the caller keeps them in
     * step.
     */
    private String area_name;
    private String else_cert;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCon_name(String con_name) {
        this.con_name = con_name;
    }

    public String getCon_name() {
        return con_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setYyzz(String yyzz) {
        this.yyzz = yyzz;
    }

    public String getYyzz() {
        return yyzz;
    }

    public void setElse_store(String else_store) {
        this.else_store = else_store;
    }

    public String getElse_store() {
        return else_store;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }


    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getElse_cert() {
        return else_cert;
    }

    public void setElse_cert(String else_cert) {
        this.else_cert = else_cert;
    }
}
