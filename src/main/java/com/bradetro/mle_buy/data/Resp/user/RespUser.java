/*
 * Read-only user record holding a token plus name, mobile, image and weixin strings. There are no
 * setters, so the fields change only when a new object is built.
 */
package com.bradetro.mle_buy.data.Resp.user;

import java.io.Serializable;

//用户信息返回
public class RespUser implements Serializable {

    private String token;
    private String name;
    private String mobile;
    private String img;
    private String weixin;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImg() {
        return img;
    }

    public String getWeixin() {
        return weixin;
    }
}
