/*
 * Shows a web page full-screen in the smtt WebView, with a title bar and back arrow above it. The
 * companion's loadUrl packs the url, title and loading flag into an Intent. onCreate reads them
 * lazily, sets the title, wires the back arrow and starts loading, with any loading indicator
 * hidden again in onPageFinished. A JavaScript bridge lets the page close the screen, retitle it,
 * store and read strings, and toggle whether the back key is handed to the page. controlBack is
 * written from the bridge thread and read on the UI thread, hence @Volatile.
 */
package com.welvalor.qxb.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.mmkv.getWebValue
import com.welvalor.qxb.mmkv.setWebValue
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebVideoActivity : BaseActivity() {

    private val container: WebVideoActivityContainer by lazy {
        WebVideoActivityContainer(this)
    }
    /**
     * A missing extra becomes an empty string, so the title is blank and loadUrl gets "".
     */
    private val pageTitle: String by lazy {
        intent.getStringExtra("title") ?: ""
    }
    private val webUrl: String by lazy {
        intent.getStringExtra("url") ?: ""
    }
    private val loading: Boolean by lazy {
        intent.getBooleanExtra("loading", false)
    }

    // 为 true 时返回键交给网页的 requestBack() 处理
    @Volatile private var controlBack = false

    override fun getContainer(): View = container

    override fun getStatusBarView(): View = container.statusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container.title.text = pageTitle
        // The arrow goes through onBackPressed, so it obeys the same controlBack routing as the
        // system back key.
        container.back.setOnClickListener {
            onBackPressed()
        }
        initWeb()
        // The indicator appears after loadUrl has started and is hidden only in onPageFinished,
        // and only when the same flag is set.
        if (loading) {
            showLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        // The WebView is told to pause and resume along with the activity.
        container.content.onResume()
    }

    override fun onPause() {
        super.onPause()
        container.content.onPause()
    }

    override fun onBackPressed() {
        if (controlBack) {
            // The result is ignored and the activity stays open, so the page must define
            // requestBack() and call back() itself to leave.
            container.content.evaluateJavascript("requestBack()", null)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is stopped and emptied, then destroyed before the activity's own teardown.
        container.content.stopLoading()
        container.content.removeAllViews()
        container.content.destroy()
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWeb() {
        container.content.apply {
            settings?.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
            }
            loadUrl(webUrl)
        }
        // Page script reaches these methods through a global object with the CORE_INTERFACE name.
        container.content.addJavascriptInterface(JSCoreInterface(), CORE_INTERFACE)
        container.content.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (loading) {
                    hideLoading()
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
            // Bridge calls run off the main thread, so the TextView update is posted to Main.
            GlobalScope.launch(Dispatchers.Main) {
                container.title.text = title
            }
        }

        @JavascriptInterface
        fun string(key: String, value: String) {
            setWebValue(key, value)
        }

        @JavascriptInterface
        fun string(key: String): String? {
            return getWebValue(key)
        }
    }

    companion object {

        private const val CORE_INTERFACE = "wrongbook_android_core"

        fun loadUrl(context: Context, url: String, title: String = "", loading: Boolean = false) {
            val intent = Intent(context, WebVideoActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("loading", loading)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
