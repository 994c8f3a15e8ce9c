/*
 * Carries one RespArea from the index package, stored by the constructor in a public field.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import com.bradetro.mle_buy.data.Resp.index.RespArea;

public class RespFlushShopAreaData {

    public RespArea respArea;

    public RespFlushShopAreaData(RespArea respArea) {
        this.respArea = respArea;
    }
}
