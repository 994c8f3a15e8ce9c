/*
 * Carries one RespAddress, given at construction, in a public non-final field that readers access
 * directly.
 */
package com.bradetro.mle_buy.data.Resp.mine;

public class RespFlushConfrimOrderAddress {

    public RespAddress respAddress;


    public RespFlushConfrimOrderAddress(RespAddress respAddress) {
        this.respAddress = respAddress;
    }
}
