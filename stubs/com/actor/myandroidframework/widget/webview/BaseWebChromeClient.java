/*
 * Stand-in for MyAndroidFramework's BaseWebChromeClient (served on JitPack only): a plain
 * WebChromeClient.
 */
package com.actor.myandroidframework.widget.webview;

import android.webkit.WebChromeClient;

public class BaseWebChromeClient extends WebChromeClient {
}
