/*
 * Enum giving each goods kind an integer code from 1 to 4; getValue returns the code, not the
 * ordinal.
 */
package com.bradetro.mle_buy.data.Resp;

/**
 * 商品类型
 */
public enum GoodsType {

    COMMON(1), DISCOUNT(2), GROUP_BUY(3), PRE_SALE(4);

    private int mValue;

    GoodsType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
