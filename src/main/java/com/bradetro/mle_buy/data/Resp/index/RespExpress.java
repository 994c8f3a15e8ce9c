/*
 * One logistics tracking entry with context, status and time, all kept as Strings behind read-only
 * getters.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

//物流轨迹返回
public class RespExpress implements Serializable {

    private String context;
    private String status;
    private String time;

    public String getContext() {
        return context;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
