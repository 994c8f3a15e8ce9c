package com.bradetro.mle_buy.data.Resp.index;

/**
 * Banner item: a local drawable resource id and a title.
 */
public class DataBean {
    public int imageRes;
    public String title;
}
