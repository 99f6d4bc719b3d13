/*
 * Hosts a web page in a WebView under a title bar. loadUrl opens this activity, passing the
 * address, title and loading flag as intent extras. The page gets a JavaScript bridge that can
 * close the screen, change the title, take over the back button and store strings in MMKV. The
 * WebView is resumed, paused and destroyed along with the activity.
 */
package com.welvalor.wrongbook.core.web.video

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

class WebVideoActivity : Activity() {

    companion object {
        private const val CORE_INTERFACE = "wrongbook_android_core"
        private const val WEB_PREFIX = "web_"
        fun loadUrl(context: Context, url: String, title: String = "", loading: Boolean = false) {
            val intent = Intent(context, WebVideoActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("loading", loading)
            // Any context not derived from the base Activity gets FLAG_ACTIVITY_NEW_TASK, which
            // Android requires when an activity is started from outside an activity task.
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    private val layout by lazy { Container(this) }
    private val mmkv = MMKV.defaultMMKV()
    private val pageTitle by lazy { intent.getStringExtra("title") ?: "" }
    private val url by lazy { intent.getStringExtra("url") ?: "" }
    private val loading by lazy { intent.getBooleanExtra("loading", false) }

    // When set, back presses are handed to the page's requestBack() instead of closing the activity
    @Volatile private var controlBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout.title.text = pageTitle
        layout.back.setOnClickListener { onBackPressed() }
        initWeb()
        if (loading) showLoading()
    }

    override fun onResume() {
        super.onResume()
        layout.content.onResume()
    }

    override fun onPause() {
        super.onPause()
        layout.content.onPause()
    }

    override fun onBackPressed() {
        if (controlBack) {
            // The page's requestBack() decides what back means, and the activity stays open unless
            // the page calls back().
            layout.content.evaluateJavascript("requestBack()", null)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is stopped, emptied and destroyed before super.onDestroy(), while the
        // activity still exists.
        layout.content.stopLoading()
        layout.content.removeAllViews()
        layout.content.destroy()
        super.onDestroy()
    }

    override fun getStatusBarView(): View = layout.statusBar

    override fun getContainer(): View = layout

    private fun initWeb() {
        layout.content.settings?.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
        }
        layout.content.loadUrl(url)
        layout.content.addJavascriptInterface(JSCoreInterface(), CORE_INTERFACE)
        layout.content.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs for every finished page load, not just the first, and only when the
                // loading extra was true, matching showLoading in onCreate.
                if (loading) hideLoading()
            }
        }
    }

    inner class JSCoreInterface {
        @JavascriptInterface
        fun back() = finish()

        @JavascriptInterface
        fun controlBack(): String {
            // Each call flips the flag, so the page toggles back handling and learns the new state
            // from the returned "1" or "0".
            controlBack = !controlBack
            return if (controlBack) "1" else "0"
        }

        @JavascriptInterface
        fun title(title: String) {
            // Bridge calls arrive off the main thread, so the title view is updated on the main
            // dispatcher.
            GlobalScope.launch(Dispatchers.Main) { layout.title.text = title }
        }

        @JavascriptInterface
        fun string(key: String, value: String) {
            // The web_ prefix keeps page values apart from unprefixed keys in the default MMKV
            // store.
            mmkv.encode(WEB_PREFIX + key, value)
        }

        /**
         * A missing key reads as an empty string, never null.
         */
        @JavascriptInterface
        fun string(key: String): String = mmkv.decodeString(WEB_PREFIX + key) ?: ""
    }
}
