/*
 * Stand-in for MyAndroidFramework's BaseWebViewClient (served on JitPack only): a plain WebViewClient.
 */
package com.actor.myandroidframework.widget.webview;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
}
