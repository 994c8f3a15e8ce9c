/*
 * Receives the outcome of a WeChat payment, stores it as a small code in the shared static
 * PayUtils.payResult, then closes. onCreate builds the API object that onNewIntent reuses, and the
 * SDK calls onResp to deliver the result.
 */
package com.bradetro.mle_buy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bradetro.mle_buy.utils.PayUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 接收微信支付结果，写入 PayUtils.payResult 后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Maps codes 0, -1 and -2 to 0, 1 and 2; any other code is stored as is, so -3 stays -3.
        if (resp.errCode == 0) {
            //成功
            PayUtils.payResult = 0;
        } else if (resp.errCode == -1) {
            //支付出错
            PayUtils.payResult = 1;
        } else if (resp.errCode == -2) {
            //支付取消
            PayUtils.payResult = 2;
        } else {
            //支付失败
            PayUtils.payResult = resp.errCode;
        }
        finish();
    }
}
