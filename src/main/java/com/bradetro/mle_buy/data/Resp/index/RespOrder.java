package com.bradetro.mle_buy.data.Resp.index;

import com.bradetro.mle_buy.data.Resp.mine.RespShopOrder;

//订单返回，与商家订单同一结构
public class RespOrder extends RespShopOrder {
}
