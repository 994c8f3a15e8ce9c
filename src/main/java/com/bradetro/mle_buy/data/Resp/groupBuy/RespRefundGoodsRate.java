/*
 * Holds one text field, the refund explanation content, read through its getter.
 */
package com.bradetro.mle_buy.data.Resp.groupBuy;

import java.io.Serializable;

//退款说明返回
public class RespRefundGoodsRate implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }
}
