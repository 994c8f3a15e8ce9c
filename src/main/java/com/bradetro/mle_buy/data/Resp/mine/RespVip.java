/*
 * Read-only pair of title and content strings, each exposed only through its getter.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

//会员权益返回
public class RespVip implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
