/*
 * Holds four lists, of banners, goods, videos and strings, each with a getter and setter that
 * store or return the list reference unchanged.
 */
package com.bradetro.mle_buy.data.Resp.live;

import com.bradetro.mle_buy.data.Resp.index.RespBanner;
import com.bradetro.mle_buy.data.Resp.index.RespGoods;

import java.io.Serializable;
import java.util.List;

public class RespLive implements Serializable {

    private List<RespBanner> banner;
    private List<RespGoods> hot_goods;
    private List<RespVideo> video_list;
    /**
     * Unlike the other three lists, zb_list holds plain strings rather than model objects.
     */
    private List<String> zb_list;

    public List<RespBanner> getBanner() {
        return banner;
    }

    public void setBanner(List<RespBanner> banner) {
        this.banner = banner;
    }

    public List<RespGoods> getHot_goods() {
        return hot_goods;
    }

    public void setHot_goods(List<RespGoods> hot_goods) {
        this.hot_goods = hot_goods;
    }

    public List<RespVideo> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<RespVideo> video_list) {
        this.video_list = video_list;
    }

    public List<String> getZb_list() {
        return zb_list;
    }

    public void setZb_list(List<String> zb_list) {
        this.zb_list = zb_list;
    }
}
