package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;

//商家收入记录返回
public class RespShopIncome implements Serializable {
}
