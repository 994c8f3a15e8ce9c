/*
 * Uses the same four names and codes as GoodsType, but as a separate enum, so values of the two
 * cannot be mixed without converting through getValue.
 */
package com.bradetro.mle_buy.data.Resp;

/**
 * 订单类型
 */
public enum OrderType {
    COMMON(1), DISCOUNT(2), GROUP_BUY(3), PRE_SALE(4);

    private int mValue;

    OrderType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
