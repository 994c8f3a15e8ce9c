/*
 * Plain holder for two String values, site_name and site_logo; unlike its sibling response classes
 * it does not implement Serializable.
 */
package com.bradetro.mle_buy.data.Resp.index;

public class RespConfig {
    private String site_name;
    private String site_logo;

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_logo(String site_logo) {
        this.site_logo = site_logo;
    }

    public String getSite_logo() {
        return site_logo;
    }

}
