/*
 * Enum assigning wallet kinds the codes 1 through 7 in declaration order; getValue returns that
 * code, which is one more than the ordinal (BALANCE is ordinal 0, code 1).
 */
package com.bradetro.mle_buy.data.Resp;

/**
 * 1余额，2积分，3拼豆，4额度积分，5消费积分，6电子券，7区块金
 */
public enum WalletType {

    BALANCE(1), SHOPPING(2), BH_PEAS(3), BOUNDS_SCORE(4), SCORE(5), EBUY(6), BH_JIN(7);

    private int mValue;

    WalletType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
