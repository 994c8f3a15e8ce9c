/*
 * Bundles three RespAddressCode values, which the constructor takes by position as province, city,
 * then area; since all three share a type, swapped arguments compile and land in the wrong fields.
 */
package com.bradetro.mle_buy.data.Resp.mine;

public class RespFlushPCAreaData {

    public RespAddressCode provinceData;
    public RespAddressCode cityData;
    public RespAddressCode areaData;


    public RespFlushPCAreaData(RespAddressCode provinceData, RespAddressCode cityData, RespAddressCode areaData) {
        this.provinceData = provinceData;
        this.cityData = cityData;
        this.areaData = areaData;
    }
}
