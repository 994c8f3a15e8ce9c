/*
 * Only img_url is written by Java serialization: imageRes and title belong to DataBean, which is
 * not Serializable.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

//轮播图返回，点击时按 DataBean 读取标题
public class RespBanner extends DataBean implements Serializable {

    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
