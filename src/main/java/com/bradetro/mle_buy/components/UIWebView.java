/*
 * WebView set up in its two-argument constructor, which the one-argument constructor also calls,
 * so views made in code or inflated from layout get JavaScript and DOM storage alike.
 */
package com.bradetro.mle_buy.components;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 开启JavaScript的WebView，页面内的链接在本控件中打开
 */
public class UIWebView extends WebView {

    public UIWebView(Context context) {
        this(context, null);
    }

    public UIWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
