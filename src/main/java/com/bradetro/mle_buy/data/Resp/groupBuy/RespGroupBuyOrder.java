/*
 * Serializable record for one group-buy order: ids for the order, member, goods and gg, a price,
 * status flags, several timestamps and counts, and the list of RespPinMem participants. Every
 * field is private and reached through a getter and setter that pass the value straight through
 * with no checks. Any consistency between fields, such as join_num against total_number or
 * get_status against status, is therefore kept only by whatever code fills the object.
 */
package com.bradetro.mle_buy.data.Resp.groupBuy;

import com.bradetro.mle_buy.data.Resp.index.RespPinMem;

import java.io.Serializable;
import java.util.List;

public class RespGroupBuyOrder implements Serializable {
    /**
     * The int fields default to 0 and the String and list fields to null, so a field that was
     * never set reads as 0 or null.
     */
    private int id;
    private String mem_name;
    /**
     * mem_id is a long while id, goods_id, gg_id and po_id are ints, so only this id can hold
     * values beyond the int range.
     */
    private long mem_id;
    private String mem_img;
    private int goods_id;
    private int gg_id;
    /**
     * price and red_money are Strings, so this class does no arithmetic on them and keeps whatever
     * formatting they were given; callers must parse them before adding or comparing.
     */
    private String price;
    private int is_start;
    private int status;
    private int total_number;
    /**
     * fail_time, success_time, end_time and time are longs, and this class fixes no unit for them.
     */
    private long fail_time;
    private long success_time;
    private long end_time;
    private int po_id;
    private String goods_name;
    private String goods_img;
    private long time;
    private int join_num;//：已拼人数（已参团人数）
    private int get_status;//：（免费拼）成功才显示 0未领取，1已领取
    private String red_money;//：（免费拼）成功才显示
    /**
     * surplus is an int, unlike the long timestamps, so it tops out at Integer.MAX_VALUE
     * (2147483647) and cannot hold the same range of values.
     */
    private int surplus;//：总的剩余时间
    /**
     * Serializing this object also serializes this list, so the list and each RespPinMem in it
     * must be Serializable or writing the object throws NotSerializableException.
     */
    private List<RespPinMem> pin_mem;
    private String status_intro;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setMem_name(String mem_name) {
        this.mem_name = mem_name;
    }

    public String getMem_name() {
        return mem_name;
    }

    public void setMem_id(long mem_id) {
        this.mem_id = mem_id;
    }

    public long getMem_id() {
        return mem_id;
    }

    public void setMem_img(String mem_img) {
        this.mem_img = mem_img;
    }

    public String getMem_img() {
        return mem_img;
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

    public void setIs_start(int is_start) {
        this.is_start = is_start;
    }

    public int getIs_start() {
        return is_start;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

    public int getTotal_number() {
        return total_number;
    }

    public void setFail_time(long fail_time) {
        this.fail_time = fail_time;
    }

    public long getFail_time() {
        return fail_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setSuccess_time(long success_time) {
        this.success_time = success_time;
    }

    public long getSuccess_time() {
        return success_time;
    }

    public void setPo_id(int po_id) {
        this.po_id = po_id;
    }

    public int getPo_id() {
        return po_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setGet_status(int get_status) {
        this.get_status = get_status;
    }

    public int getGet_status() {
        return get_status;
    }

    public void setRed_money(String red_money) {
        this.red_money = red_money;
    }

    public String getRed_money() {
        return red_money;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setJoin_num(int join_num) {
        this.join_num = join_num;
    }

    public int getJoin_num() {
        return join_num;
    }

    /**
     * Stores the given list itself, so later changes to that list are visible through getPin_mem
     * and get serialized with this object.
     */
    public void setPin_mem(List<RespPinMem> pin_mem) {
        this.pin_mem = pin_mem;
    }

    public List<RespPinMem> getPin_mem() {
        return pin_mem;
    }

    public void setStatus_intro(String status_intro) {
        this.status_intro = status_intro;
    }

    public String getStatus_intro() {
        return status_intro;
    }

}
