/*
 * Read-only holder for one content string, exposed through getContent.
 */
package com.bradetro.mle_buy.data.Resp.user;

import java.io.Serializable;

//文章详情返回
public class RespArt implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }
}
