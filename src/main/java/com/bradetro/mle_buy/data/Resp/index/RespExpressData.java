/*
 * Pairs a boolean code, read through getCode and false until set, with a list of RespExpress
 * entries stored by reference.
 */
package com.bradetro.mle_buy.data.Resp.index;

import java.io.Serializable;
import java.util.List;

public class RespExpressData implements Serializable
{
    private boolean code;

    private List<RespExpress> list;

    public void setCode(boolean code){
        this.code = code;
    }
    public boolean getCode(){
        return this.code;
    }
    public void setList(List<RespExpress> list){
        this.list = list;
    }
    public List<RespExpress> getList(){
        return this.list;
    }

}
