// Stands in for the Tencent X5 WebView (com.tencent.smtt.sdk, tbssdk). Without the X5 core,
// which is downloaded on a device, X5 falls back to the system WebView; so does this stand-in,
// which is the system WebView with the X5 members the app calls.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The X5 core's extension; null, as X5 answers when no X5 core is loaded. */
    public IX5WebViewExtension getX5WebViewExtension() {
        return null;
    }
}
