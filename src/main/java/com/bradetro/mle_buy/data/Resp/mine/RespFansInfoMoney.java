/*
 * Read-only earnings summary with today and total money plus total and monthly member values, all
 * kept as Strings so no number parsing happens here.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

//粉丝收益返回
public class RespFansInfoMoney implements Serializable {

    private String today_money;
    private String total_money;
    private String total_mem;
    private String month_mem;

    public String getToday_money() {
        return today_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getTotal_mem() {
        return total_mem;
    }

    public String getMonth_mem() {
        return month_mem;
    }
}
