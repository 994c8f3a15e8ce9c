/*
 * Enum pairing each kind with a fixed integer code, which getValue returns in place of the
 * ordinal.
 */
package com.bradetro.mle_buy.data.Resp;

public enum ArtType {
    //6内购协议，7出售协议，9区块车隐私协议, 10签到
    VILLAGE(6), PROTOCOL(7), SECRET(9), CHECKIN(10);

    private int mValue;

    ArtType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
