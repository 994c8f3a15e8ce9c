/*
 * Maps each order-list filter to the integer code returned by getValue: ALL is -1, and the others
 * run from 0 (WA_TO_PAY) up to 3 (COMPLETE).
 */
package com.bradetro.mle_buy.data.Resp.user;

/**
 * 订单列表状态枚举
 */
public enum OrderStatus {
    /**
     * 全部
     */
    ALL(-1),

    /**
     * 待支付
     */
    WA_TO_PAY(0),

    /**
     * 待发货
     */
    Paid(1),

    /**
     * 交付中
     */
    DELIVERED(2),

    /**
     * 已完成
     */
    COMPLETE(3);

    private int mValue;

    OrderStatus(int value) {
        mValue = value;
    }


    public int getValue() {
        return mValue;
    }
}
