// Stands in for the Tencent X5 WebViewClient (com.tencent.smtt.sdk, tbssdk): the system
// WebViewClient, whose callbacks are handed on to the X5 forms the app overrides.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class WebViewClient extends android.webkit.WebViewClient {

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public final void onPageFinished(android.webkit.WebView view, String url) {
        onPageFinished((WebView) view, url);
    }

    @Override
    public final void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler,
            android.net.http.SslError error) {
        onReceivedSslError((WebView) view, handler::cancel, new SslError() {
        });
    }
}
