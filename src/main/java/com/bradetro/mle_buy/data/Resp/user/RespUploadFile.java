/*
 * Read-only holder for a single url string, exposed through getUrl.
 */
package com.bradetro.mle_buy.data.Resp.user;

import java.io.Serializable;

//上传文件返回
public class RespUploadFile implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
