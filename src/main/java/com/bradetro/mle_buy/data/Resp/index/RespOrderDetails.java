/*
 * Holds one order's details as flat values: identifiers, a status code with its text, payment and
 * money fields, express name and number, member and store data, an address object and the list of
 * ordered RespGoods. All members are unchecked getter/setter pairs, so nothing is derived: money
 * values, status text and express data come in as set and are returned unchanged.
 */
package com.bradetro.mle_buy.data.Resp.index;

import com.bradetro.mle_buy.data.Resp.mine.RespAddress;

import java.io.Serializable;
import java.util.List;

public class RespOrderDetails implements Serializable {
    /**
     * id is an int while number is a String; they are independent and nothing keeps them in step.
     */
    private int id;
    private String number;
    /**
     * status is a raw int and status_intro a separate String; setting one does not update the
     * other, so a caller changing status must also set status_intro if both are shown.
     */
    private int status;
    private String pay_way_code;
    /**
     * pay_way is a single String here, whereas the confirm-order classes hold a List<RespPayWay>
     * under the same name; pay_way_code is a further independent String.
     */
    private String pay_way;
    /**
     * Money values are Strings; e.g. total_money "12.50" and pay_money "10.00" stay text, so any
     * difference is computed only after parsing, and nothing here ties goods_price, yunfei or
     * use_score to them.
     */
    private String total_money;
    private String pay_money;
    private String pay_number;
    /**
     * is_score is an int, so it can hold values other than 0 and 1, and it reads 0 when unset.
     */
    private int is_score;
    private String use_score;
    private String yunfei;
    private String pay_time;
    private String time;
    private String beizhu;
    private String store_name;
    private String status_intro;
    private String express_name;
    private String express_number;
    private String mem_name;
    /**
     * add_id and the address object are kept separately; setting one does not change the other.
     */
    private int add_id;
    /**
     * mem_id is a long while id, add_id and store_id are ints, so it can hold identifiers above
     * 2147483647 that those fields cannot.
     */
    private long mem_id;

    private int store_id;
    private String store_img;
    private RespAddress address;
    private String goods_price;
    /**
     * Stored by reference and null when absent, so callers must check before iterating the ordered
     * goods.
     */
    private List<RespGoods> goods_list;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return this.number;
    }

    public void setAdd_id(int add_id) {
        this.add_id = add_id;
    }

    public int getAdd_id() {
        return this.add_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setPay_way_code(String pay_way_code) {
        this.pay_way_code = pay_way_code;
    }

    public String getPay_way_code() {
        return this.pay_way_code;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getPay_way() {
        return this.pay_way;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getTotal_money() {
        return this.total_money;
    }

    public void setIs_score(int is_score) {
        this.is_score = is_score;
    }

    public int getIs_score() {
        return this.is_score;
    }

    public void setUse_score(String use_score) {
        this.use_score = use_score;
    }

    public String getUse_score() {
        return this.use_score;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }

    public String getYunfei() {
        return this.yunfei;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_time() {
        return this.pay_time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return this.time;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getBeizhu() {
        return this.beizhu;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getPay_money() {
        return this.pay_money;
    }

    public void setPay_number(String pay_number) {
        this.pay_number = pay_number;
    }

    public String getPay_number() {
        return this.pay_number;
    }

    public void setMem_name(String mem_name) {
        this.mem_name = mem_name;
    }

    public String getMem_name() {
        return this.mem_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getExpress_name() {
        return this.express_name;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public String getExpress_number() {
        return this.express_number;
    }

    public void setMem_id(long mem_id) {
        this.mem_id = mem_id;
    }

    public long getMem_id() {
        return this.mem_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getStore_id() {
        return this.store_id;
    }

    public void setAddress(RespAddress address) {
        this.address = address;
    }

    public RespAddress getAddress() {
        return this.address;
    }

    public void setGoods_list(List<RespGoods> goods_list) {
        this.goods_list = goods_list;
    }

    public List<RespGoods> getGoods_list() {
        return this.goods_list;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_price() {
        return this.goods_price;
    }

    public void setStatus_intro(String status_intro) {
        this.status_intro = status_intro;
    }

    public String getStatus_intro() {
        return status_intro;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_img() {
        return store_img;
    }

    public void setStore_img(String store_img) {
        this.store_img = store_img;
    }
}
