package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

//预拼团返回
public class RespPreGroupBuying implements Serializable {
}
