/*
 * Shows one business-college article. It reads the article id from the route, configures a
 * WebView, then fetches the article. It fills the title and time views and renders the HTML body
 * in the WebView. Injection must happen before the request, because the request reads id.
 */
package com.bradetro.mle_buy.page.mine.activity;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.data.Resp.mine.RespCollege;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.Util;

@Route(path = "/mine/BusinessCollegeDetailsActivity")
public class BusinessCollegeDetailsActivity extends BaseActivity {

    /**
     * Filled by ARouter injection in initialize from the "id" extra put there by the list screen;
     * it is 0 before injection.
     */
    @Autowired(name = "id")
    public int id;

    @BindView(R.id.tv_title_txt)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.mWebView)
    WebView webView;

    private RespCollege mRespCollege;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_college_details;
    }

    protected void initialize() {
        super.initialize();
        // Must precede the request below, which sends id; without it, the request goes out with 0.
        ARouter.getInstance().inject(this);
        setTitleText("文章详情");

        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // File access is off, so the page cannot read local files through file: URLs.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Plugin state and zoom are set together with a wide viewport so that content wider than
        // the screen can be zoomed.
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content modes exist only from API 21; compatibility mode lets a secure page
            // load some insecure resources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.requestFocus();

        // Together with setUseWideViewPort(true), this zooms the page out so its full width fits
        // the view on first display.
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false); // 设置不可访问文件
        settings.setBuiltInZoomControls(true); // 设置支持缩放

        mNetBuilder.request(ApiManager.getInstance().getCollegeDetails(MD5Utils.md5("study/detail"), id),
                data -> {
                    mRespCollege = data;
                    tvTitle.setText(data.getTitle());
                    tvTime.setText(mRespCollege.getTime());
                    // The client is installed before loading the HTML, so onPageFinished runs for
                    // this content.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // After load, the injected script sets the body's CSS height to the
                            // window's inner height in pixels.
                            view.loadUrl("javascript:(function(){" +
                                    "document.getElementsByTagName('body')[0].style.height= window.innerHeight+'px';" +
                                    "})()");
                        }
                    });
                    // A null base URL means relative links in the body have no origin to resolve
                    // against; the raw content passes through Util.getHtmlData first.
                    webView.loadDataWithBaseURL(null, Util.getHtmlData(mRespCollege.getContent()), "text/html", "utf-8", null);
                }, new SimpleNetCallback() {
                    // The failure body is empty and super is not called, so a failed fetch leaves
                    // the screen blank with no message.
                    @Override
                    public void onRequestFail(HttpException e) {
                    }
                });
    }
}
