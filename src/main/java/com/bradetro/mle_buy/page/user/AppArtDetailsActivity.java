/*
 * Shows one article's HTML content in a WebView. In initialize, ARouter injection fills id first,
 * then a title is chosen for a few known ids and the WebView is configured. The zoom buttons are
 * then hidden by reflection, either by calling setDisplayZoomControls or by replacing a private
 * zoom controller field. Finally the article is requested by id, and the returned content is
 * loaded as HTML. The page body is stretched once loading reaches 100 percent.
 */
package com.bradetro.mle_buy.page.user;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.R;
import com.bradetro.mle_buy.base.BaseActivity;
import com.bradetro.mle_buy.data.Resp.user.RespArt;
import com.bradetro.mle_buy.data.network.ApiManager;
import com.bradetro.mle_buy.data.network.callback.SimpleNetCallback;
import com.bradetro.mle_buy.data.network.error.HttpException;
import com.bradetro.mle_buy.utils.MD5Utils;
import com.bradetro.mle_buy.utils.Util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@Route(path = "/user/AppArtDetailsActivity")
public class AppArtDetailsActivity extends BaseActivity {

    @BindView(R.id.mWebView)
    WebView webView;

    /**
     * Filled from the "id" intent extra by ARouter.inject in initialize; without an extra it stays
     * 0, and none of the title branches below match.
     */
    @Autowired
    public int id;

    private RespArt mRespArt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_art_details;
    }

    @Override
    protected void initialize() {
        super.initialize();

        // Must run before the id checks and the request below, since id holds the routed value
        // only after this call; an id with no branch, such as 0, leaves the title unset here.
        ARouter.getInstance().inject(this);

        if (id==6) {
            setTitleText("乡村旅居");
        } else if(id==7) {
            setTitleText("注册协议");
        } else if(id==9) {
            setTitleText("隐私政策");
        }else if(id==10) {
            setTitleText("入驻协议");
        }

        WebSettings settings = webView.getSettings();

        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);// 设置浏览器支持JavaScript脚本
        settings.setSupportZoom(true);// 设置支持缩放
        settings.setAllowFileAccess(false);// 禁止访问文件
        settings.setPluginState(WebSettings.PluginState.ON);// 设置浏览器支持插件
        settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        settings.setBuiltInZoomControls(true);// 设置浏览器支持缩放功能
        settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        // Mixed content mode exists only from API 21, so the call is guarded; compatibility mode
        // lets an HTTPS page load some HTTP content.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.requestFocus();
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕大小
        settings.setAllowFileAccess(false);// 禁止访问文件
        settings.setBuiltInZoomControls(true);// 设置浏览器支持缩放功能
        // Reads the legacy string SDK field; from API 11 the setDisplayZoomControls lookup is
        // used, while older versions get the private zoom controller swapped instead.
        if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
            setZoomControlGoneX(webView.getSettings(), new Object[]{false});
        } else {
            setZoomControlGone(webView);
        }

        // The lambda runs with the parsed RespArt on success; failures go to the SimpleNetCallback
        // passed after it.
        mNetBuilder.request(ApiManager.getInstance().getArtDetails(MD5Utils.md5("index/art"),id),
                respArt -> {
                   mRespArt = respArt;

                    // Stretches the body to the viewport height once the content has finished
                    // loading.
                    webView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                            if (newProgress == 100) {
                                // A javascript: URL runs the script inside the loaded page instead
                                // of navigating; for example, innerHeight 640 sets the body height
                                // to '640px'.
                                view.loadUrl("javascript:(function(){"
                                        + "document.getElementsByTagName('body')[0].style.height= window.innerHeight+'px';" + "})()");
                            }
                        }
                    });
                    // The chrome client is set before this load so that onProgressChanged reports
                    // this page's progress; the content passes through Util.getHtmlData and is
                    // loaded as data with no base or history URL.
                    webView.loadDataWithBaseURL(null, Util.getHtmlData(respArt.getContent()), "text/html", "utf-8", null);
                    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                },new SimpleNetCallback(){
                    @Override
                    public void onRequestFail(HttpException e) {
                    }
                });
    }

    /**
     * 隐藏网页 缩放按钮
     * @param webSettings
     * @param args
     */
    public void setZoomControlGoneX(WebSettings webSettings, Object[] args) {
        Class webSettingsClass = webSettings.getClass();
        try {
            Class[] getMethodArgs = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                getMethodArgs[i] = args[i].getClass();
            }
            // getMethods includes inherited public methods of the runtime settings class; the loop
            // stops at the first one named setDisplayZoomControls, even if invoking it throws, and
            // does nothing if none exists.
            Method[] methodArray = webSettingsClass.getMethods();
            for (int i = 0;i < methodArray.length;i++) {
                if (methodArray[i].getName().equals("setDisplayZoomControls")) {
                    try {
                        methodArray[i].invoke(webSettings, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏网页 缩放按钮
     * @param webview
     */
    public void setZoomControlGone(View webview)
    {
        Field field;
        try
        {
            // If WebView has no such declared field, NoSuchFieldException is printed and nothing
            // changes; otherwise a new controller with its zoom controls set to GONE replaces the
            // stored one.
            field = WebView.class.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webview);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try
            {
                field.set(webview, mZoomButtonsController);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
    }

}
