/*
 * Holds one order's values as separate mutable fields: identifiers, text amounts, status values,
 * payment details, goods, store and receiver fields. Every field has a plain getter and setter,
 * with nothing computed or cross-checked. Values that look related, such as goods_count and
 * goods_list or store_id and store, therefore agree only if whoever fills the object makes them
 * agree.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import com.bradetro.mle_buy.data.Resp.index.RespGoods;

import java.io.Serializable;
import java.util.List;

//商家订单返回
public class RespShopOrder implements Serializable {

    /**
     * id is an int while number is a String, so the two are stored and compared differently.
     */
    private int id;
    private String number;
    /**
     * Money values are Strings, so totals or differences need parsing by the caller; an unset one
     * reads null, not zero.
     */
    private String total_money;
    private String yunfei;
    /**
     * is_score is an int and use_score is text; nothing here requires use_score to be empty when
     * is_score is 0.
     */
    private int is_score;
    private String use_score;
    private int status;
    /**
     * pay_time is a long, while time and sale_time are Strings, so they need different handling
     * before any comparison.
     */
    private long pay_time;
    private String pay_money;
    private String pay_way;
    private String time;
    private String mem_name;
    /**
     * store_id and store are set independently, so nothing ensures they describe the same store.
     */
    private int store_id;
    private String sale_time;
    private String account;
    private int order_type;
    /**
     * goods_count is its own field, not computed from goods_list.size(), so the two can differ;
     * the list reference is stored as given.
     */
    private List<RespGoods> goods_list;
    private int goods_count;
    /**
     * status_intro is set separately from status, so it isn't derived from the numeric value.
     */
    private String status_intro;
    /**
     * Fully qualified to pick the index-package RespStore over the one declared in this package.
     */
    private com.bradetro.mle_buy.data.Resp.index.RespStore store;
    /**
     * The four receiver values are independent Strings with no format check.
     */
    private String receiver_address;
    private String receiver_area;
    private String receiver_name;
    private String receiver_mobile;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }

    public String getYunfei() {
        return yunfei;
    }

    public void setIs_score(int is_score) {
        this.is_score = is_score;
    }

    public int getIs_score() {
        return is_score;
    }

    public void setUse_score(String use_score) {
        this.use_score = use_score;
    }

    public String getUse_score() {
        return use_score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setMem_name(String mem_name) {
        this.mem_name = mem_name;
    }

    public String getMem_name() {
        return mem_name;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setSale_time(String sale_time) {
        this.sale_time = sale_time;
    }

    public String getSale_time() {
        return sale_time;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setGoods_list(List<RespGoods> goods_list) {
        this.goods_list = goods_list;
    }

    public List<RespGoods> getGoods_list() {
        return goods_list;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public void setStatus_intro(String status_intro) {
        this.status_intro = status_intro;
    }

    public String getStatus_intro() {
        return status_intro;
    }

    public void setStore(com.bradetro.mle_buy.data.Resp.index.RespStore store) {
        this.store = store;
    }

    public com.bradetro.mle_buy.data.Resp.index.RespStore getStore() {
        return store;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public void setReceiver_area(String receiver_area) {
        this.receiver_area = receiver_area;
    }

    public String getReceiver_area() {
        return receiver_area;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }
}
