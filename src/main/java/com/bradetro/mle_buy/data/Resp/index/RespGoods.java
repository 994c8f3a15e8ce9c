/*
 * Describes one goods item as a flat bag of values that several shown responses reuse, each
 * filling a different subset: detail objects, order goods lists, category goods and index lists.
 * Every field has a plain getter/setter pair with no checks and no derived values, so fields left
 * unset stay at null, 0, 0.0f or false.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;
import java.util.List;

public class RespGoods implements Serializable {
    /**
     * id and goods_id are separate fields; nothing here copies one into the other, so code must
     * read whichever one the response actually filled.
     */
    private int id;
    /**
     * Likewise name and goods_name, and image, goods_img, pin_img and the img list, are
     * independent; setting one leaves the others unchanged.
     */
    private String goods_name;
    private String goods_img;

    private int store_id;
    private String image;
    /**
     * The only field whose accessors do not echo its name: isSelected()/setSelected() expose a
     * bean property called selected, while anything reading fields directly sees isSelected. It
     * stays false unless a caller sets it.
     */
    private boolean isSelected;
    private String name;
    /**
     * Prices and scores are Strings, so comparing them as text misorders them, e.g. "10.00" sorts
     * before "9.50"; parse before comparing or doing arithmetic.
     */
    private String sell_price;
    private String sell_score;
    private String old_price;
    private int gg_id;
    private List<RespSku> guige;
    /**
     * cart_id is a String while id, goods_id and gg_id are ints, so it cannot be compared with
     * them without conversion.
     */
    private String cart_id;
    private String gg_name;
    /**
     * stock and number are both ints defaulting to 0, and the setters do not keep number within
     * stock.
     */
    private int stock;
    private int number;
    private String dk_score;
    private String score;
    private int status;
    /**
     * share_money is the only float here; a binary float cannot hold most decimal amounts exactly,
     * e.g. 0.1f is stored as about 0.100000001.
     */
    private float share_money;
    /**
     * is_zk, booking, is_com and status are ints, not booleans, so any value, not only 0 and 1,
     * can be stored.
     */
    private int is_zk;
    private int booking;
    private String sale_time;
    private String content;
    private int is_com;
    private String success_time;
    private String zhekou;
    private String pin_img;
    private String pin_intro;
    private String price;
    private String pin_price;
    private int pin_count;
    private int goods_id;
    /**
     * Stored and returned by reference, so edits to the returned list change this object's list
     * too.
     */
    private List<String> img;





    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return this.image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getSell_price() {
        return this.sell_price;
    }

    public void setSell_score(String sell_score) {
        this.sell_score = sell_score;
    }

    public String getSell_score() {
        return this.sell_score;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public String getOld_price() {
        return this.old_price;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public List<String> getImg() {
        return this.img;
    }

    public String getPin_price() {
        return pin_price;
    }

    public void setPin_price(String pin_price) {
        this.pin_price = pin_price;
    }

    public int getPin_count() {
        return pin_count;
    }

    public void setPin_count(int pin_count) {
        this.pin_count = pin_count;
    }

    public String getPin_img() {
        return pin_img;
    }

    public void setPin_img(String pin_img) {
        this.pin_img = pin_img;
    }

    public String getPin_intro() {
        return pin_intro;
    }

    public void setPin_intro(String pin_intro) {
        this.pin_intro = pin_intro;
    }

    public String getZhekou() {
        return zhekou;
    }

    public void setZhekou(String zhekou) {
        this.zhekou = zhekou;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getIs_zk() {
        return is_zk;
    }

    public void setIs_zk(int is_zk) {
        this.is_zk = is_zk;
    }

    public int getBooking() {
        return booking;
    }

    public void setBooking(int booking) {
        this.booking = booking;
    }

    public String getSale_time() {
        return sale_time;
    }

    public void setSale_time(String sale_time) {
        this.sale_time = sale_time;
    }

    public List<RespSku> getGuige() {
        return guige;
    }

    public void setGuige(List<RespSku> guige) {
        this.guige = guige;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGg_id() {
        return gg_id;
    }

    public void setGg_id(int gg_id) {
        this.gg_id = gg_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public float getShare_money() {
        return share_money;
    }

    public void setShare_money(float share_money) {
        this.share_money = share_money;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getGg_name() {
        return gg_name;
    }

    public void setGg_name(String gg_name) {
        this.gg_name = gg_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_com() {
        return is_com;
    }

    public void setIs_com(int is_com) {
        this.is_com = is_com;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getDk_score() {
        return dk_score;
    }

    public void setDk_score(String dk_score) {
        this.dk_score = dk_score;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSuccess_time() {
        return success_time;
    }

    public void setSuccess_time(String success_time) {
        this.success_time = success_time;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes the field directly with no listener or notification, so anything showing the
     * selection must be refreshed by the caller.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
