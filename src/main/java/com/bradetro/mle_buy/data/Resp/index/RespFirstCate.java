package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

//一级分类返回
public class RespFirstCate implements Serializable {
}
