/*
 * Read-only holder for one video list entry: an int id plus image and title strings, exposed only
 * through getters.
 */
package com.bradetro.mle_buy.data.Resp.live;

import java.io.Serializable;

//视频列表返回
public class RespVideo implements Serializable {

    private int id;
    private String img;
    private String title;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
