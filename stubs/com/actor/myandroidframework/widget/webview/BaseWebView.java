/*
 * Stand-in for MyAndroidFramework's BaseWebView (served on JitPack only): a WebView that init() sets up
 * with JavaScript and DOM storage on and the given clients.
 */
package com.actor.myandroidframework.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init(BaseWebViewClient webViewClient, BaseWebChromeClient webChromeClient) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(webViewClient);
        setWebChromeClient(webChromeClient);
    }
}
