/*
 * Read-only version record with a version string, a url and intro text; nothing here compares or
 * parses the version.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

//版本信息返回
public class RespAppVersion implements Serializable {

    private String version;
    private String url;
    private String intro;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getIntro() {
        return intro;
    }
}
