/*
 * Read-only holder for one url string, exposed only through getUrl.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

//分享链接返回
public class RespShareUrl implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
