/*
 * Read-only article entry with an int id, title, time and content; time stays a String, so no date
 * parsing happens here.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

//商学院文章返回
public class RespCollege implements Serializable {

    private int id;
    private String title;
    private String time;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
