/*
 * Wraps one RespAppVersion under android_version; unlike most holders here, it doesn't implement
 * Serializable.
 */
package com.bradetro.mle_buy.data.Resp.mine;

public class RespAppVersionRoot {

    private RespAppVersion android_version;

    public RespAppVersion getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(RespAppVersion android_version) {
        this.android_version = android_version;
    }
}
