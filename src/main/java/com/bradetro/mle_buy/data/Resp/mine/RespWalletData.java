/*
 * Groups a RespWallet with its list of RespWalletRecord and one text value bl, each behind a
 * getter and setter.
 */
package com.bradetro.mle_buy.data.Resp.mine;

import java.io.Serializable;
import java.util.List;

public class RespWalletData implements Serializable {

    private RespWallet wallet;
    private List<RespWalletRecord> wallet_record;
    /**
     * Stored as a String and never parsed or derived from wallet or wallet_record here.
     */
    private String bl;

    public RespWallet getWallet() {
        return wallet;
    }

    public void setWallet(RespWallet wallet) {
        this.wallet = wallet;
    }

    public List<RespWalletRecord> getWallet_record() {
        return wallet_record;
    }

    public void setWallet_record(List<RespWalletRecord> wallet_record) {
        this.wallet_record = wallet_record;
    }

    public String getBl() {
        return bl;
    }

    public void setBl(String bl) {
        this.bl = bl;
    }
}
