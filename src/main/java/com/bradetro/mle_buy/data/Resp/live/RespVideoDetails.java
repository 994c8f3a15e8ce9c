/*
 * Read-only record that pairs a video string with one linked goods item: its int id, name, image
 * and sell price. The price stays a String, so nothing here parses or formats it.
 */
package com.bradetro.mle_buy.data.Resp.live;

import java.io.Serializable;

//视频详情返回
public class RespVideoDetails implements Serializable {

    private String video;
    private int goods_id;
    private String goods_name;
    private String goods_image;
    private String sell_price;

    public String getVideo() {
        return video;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getSell_price() {
        return sell_price;
    }
}
