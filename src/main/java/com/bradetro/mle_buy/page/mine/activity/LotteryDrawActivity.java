/*
 * Opens the lottery page in a web view and passes the current user's token in the URL query.
 */
package com.bradetro.mle_buy.page.mine.activity;

import butterknife.BindView;

import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.components.UIWebView;
import com.bradetro.mle_buy.utils.UserUtils;

public class LotteryDrawActivity extends BaseActivity {

    @BindView(R.id.webView)
    UIWebView webView;

    /**
     * The URL ends with "token=", so the value appended at load time becomes that parameter's
     * value.
     */
    private String url = "https://app.shop.example/index/Turntable/index?token=";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery_draw;
    }

    protected void initialize() {
        super.initialize();
        setTitleText("抽奖专区");
        // The token is read each time the screen is created, so it reflects the user who is logged
        // in at that moment.
        webView.loadUrl(url + UserUtils.getToken());
    }
}
