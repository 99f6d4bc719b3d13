package com.welvalor.qxb.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows a document that lives online (DocumentDetailActivity's downloadUrl), fitted to the view's
 * width; links open inside the view.
 */
class DocumentViewerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    @SuppressLint("SetJavaScriptEnabled")
    fun loadDocumentUrl(url: String) {
        settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
        }
        webViewClient = WebViewClient()
        loadUrl(url)
    }
}
