/*
 * Shows a web page in a Tencent X5 WebView hosted inside a Container view, taking the URL, header
 * title and loading flag from intent extras filled in by loadUrl. Activity lifecycle calls are
 * passed on to the WebView, and it is destroyed with the activity. Page scripts get a bridge that
 * can close the activity, take over the back key, change the header title and keep strings in the
 * default MMKV store.
 */
package com.welvalor.wrongbook.core.web.html

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import com.welvalor.wrongbook.core.base.Activity
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebActivity : Activity() {

    /**
     * Page scripts reach JSCoreInterface through this global name, for example
     * wrongbook_android_core.title("x").
     */
    private val CORE_INTERFACE = "wrongbook_android_core"

    /**
     * Keys from the page are stored with this prefix, so key "a" is saved as "web_a" and kept
     * apart from other entries in the default store.
     */
    private val WEB_PREFIX = "web_"

    private val titleText by lazy { intent.getStringExtra("title") ?: "" }

    private val url by lazy { intent.getStringExtra("url") ?: "" }

    private val loading by lazy { intent.getBooleanExtra("loading", false) }

    private val webContainer by lazy { Container(this) }

    private val mmkv = MMKV.defaultMMKV()

    /**
     * Written by the bridge off the main thread and read on the main thread in onBackPressed,
     * hence volatile.
     */
    @Volatile private var controlBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webContainer.title.setText(titleText)
        webContainer.back.setOnClickListener { onBackPressed() }
        initWeb()
        if (loading) showLoading()
    }

    override fun onResume() {
        super.onResume()
        webContainer.content.onResume()
    }

    override fun onPause() {
        super.onPause()
        webContainer.content.onPause()
    }

    /**
     * When the page owns the back key, the press only calls the page's requestBack(); the page can
     * then call back() to close.
     */
    override fun onBackPressed() {
        if (controlBack) {
            webContainer.content.evaluateJavascript("requestBack()", null)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The WebView is stopped and destroyed before super so that it does not keep loading after the
     * activity is gone.
     */
    override fun onDestroy() {
        webContainer.content.stopLoading()
        webContainer.content.removeAllViews()
        webContainer.content.destroy()
        super.onDestroy()
    }

    override fun getStatusBarView(): View = webContainer.statusBar

    override fun getContainer(): View = webContainer

    private fun initWeb() {
        webContainer.content.apply {
            settings?.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
            }
            loadUrl(url)
            addJavascriptInterface(JSCoreInterface(), CORE_INTERFACE)
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(webView: WebView?, url: String?) {
                    super.onPageFinished(webView, url)
                    // Only hides the indicator when onCreate showed it.
                    if (loading) hideLoading()
                }
            }
        }
    }

    inner class JSCoreInterface {
        @JavascriptInterface
        fun back() {
            finish()
        }

        @JavascriptInterface
        fun controlBack(): String {
            controlBack = !controlBack
            return if (controlBack) "1" else "0"
        }

        @JavascriptInterface
        fun title(title: String) {
            // Bridge calls arrive off the main thread, so the view change is posted to Main.
            GlobalScope.launch(Dispatchers.Main) { webContainer.title.setText(title) }
        }

        @JavascriptInterface
        fun string(key: String, value: String) {
            mmkv.encode(WEB_PREFIX + key, value)
        }

        @JavascriptInterface
        fun string(key: String): String {
            return mmkv.decodeString(WEB_PREFIX + key) ?: ""
        }
    }

    companion object {
        fun loadUrl(context: Context, url: String, title: String = "", loading: Boolean = false) {
            val intent = Intent(context, WebActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("loading", loading)
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

}
