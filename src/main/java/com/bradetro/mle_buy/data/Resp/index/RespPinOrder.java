/*
 * Mutable holder for one record's values: thirteen private fields, each with a matching getter and
 * setter and no other logic. Identifiers and counts are ints, mem_id and end_time are longs, and
 * price is text. Nothing is validated, converted or checked against other fields, so whatever is
 * set is returned unchanged.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

//PIN列表接口
public class RespPinOrder implements Serializable {

    private int id;
    private int goods_id;
    private int gg_id;
    /**
     * Kept as a String, so the value comes back exactly as set, and any arithmetic on it needs the
     * caller to parse it first.
     */
    private String price;
    /**
     * A long, wider than the int fields; nothing here compares it to a clock or fixes its unit.
     */
    private long end_time;
    private int total_number;
    private int status;
    /**
     * surplus, total_number and join_num are stored independently, so nothing here keeps any
     * arithmetic relation between them.
     */
    private int surplus;
    private String mem_name;
    private String mem_img;
    /**
     * mem_id is a long while the other identifiers in this class are ints, so its accessors carry
     * the wider type.
     */
    private long mem_id;
    private int pin_goods;
    private int join_num;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGg_id(int gg_id) {
        this.gg_id = gg_id;
    }

    public int getGg_id() {
        return gg_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

    public int getTotal_number() {
        return total_number;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public int getSurplus() {
        return surplus;
    }

    public String getMem_name() {
        return mem_name;
    }

    public void setMem_name(String mem_name) {
        this.mem_name = mem_name;
    }

    public String getMem_img() {
        return mem_img;
    }

    public void setMem_img(String mem_img) {
        this.mem_img = mem_img;
    }

    public long getMem_id() {
        return mem_id;
    }

    public void setMem_id(long mem_id) {
        this.mem_id = mem_id;
    }

    public int getPin_goods() {
        return pin_goods;
    }

    public void setPin_goods(int pin_goods) {
        this.pin_goods = pin_goods;
    }

    public int getJoin_num() {
        return join_num;
    }

    public void setJoin_num(int join_num) {
        this.join_num = join_num;
    }
}
