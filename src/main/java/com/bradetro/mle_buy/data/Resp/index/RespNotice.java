/*
 * Announcement with id, name, time and content; time stays a String, so sorting or formatting by
 * date needs parsing first.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

//平台公告返回
public class RespNotice implements Serializable {

    private int id;
    private String name;
    private String time;
    private String content;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
