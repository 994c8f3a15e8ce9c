/*
 * Holds two Strings, express_name and express_number, each null until set; RespExpressRoot pairs
 * this with RespExpressData.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;

public class RespExpressOrder implements Serializable
{
    private String express_name;

    private String express_number;

    public void setExpress_name(String express_name){
        this.express_name = express_name;
    }
    public String getExpress_name(){
        return this.express_name;
    }
    public void setExpress_number(String express_number){
        this.express_number = express_number;
    }
    public String getExpress_number(){
        return this.express_number;
    }

}
