/*
 * Shows a URL in a WebView under a title bar. loadUrl passes the url, title and loading flag as
 * extras, and the activity reads them lazily. Page script uses the object registered as
 * CORE_INTERFACE to close the screen, change the title, store and read strings, and toggle
 * controlBack. While controlBack is on, the back button calls the page's requestBack() instead of
 * closing. With the loading flag, an indicator shows from onCreate until onPageFinished.
 */
package com.welvalor.qxb.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView

import com.actor.myandroidframework.widget.webview.BaseWebChromeClient
import com.actor.myandroidframework.widget.webview.BaseWebViewClient
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.databinding.ActivityWebBinding
import com.welvalor.qxb.mmkv.getWebValue
import com.welvalor.qxb.mmkv.setWebValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebActivity : BaseActivity2<ActivityWebBinding>() {

    private val pageTitle by lazy { intent.getStringExtra("title") ?: "" }
    private val webUrl by lazy { intent.getStringExtra("url") ?: "" }
    private val loading by lazy { intent.getBooleanExtra("loading", false) }
    @Volatile private var controlBack = false

    companion object {
        private const val CORE_INTERFACE = "wrongbook_android_core"

        fun loadUrl(
            context: Context, url: String, title: String = "", loading: Boolean = false
        ) {
            val intent = Intent(context, WebActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("loading", loading)
            // A non-Activity context, such as the application, needs a new task, or startActivity
            // throws.
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.tvTitle.text = pageTitle
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        initWeb()
        if (loading) showLoading()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.webView.onPause()
    }

    override fun onBackPressed() {
        if (controlBack) {
            // The page decides what back means, and the activity stays open unless the script
            // calls back().
            viewBinding.webView.evaluateJavascript("requestBack()", null)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        viewBinding.webView.apply {
            stopLoading()
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    private fun initWeb() {
        viewBinding.webView.init(
            object : BaseWebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (loading) hideLoading()
                }

                override fun onReceivedSslError(
                    view: WebView?, handler: SslErrorHandler?, error: SslError?
                ) {
                    // Any certificate error cancels the load instead of proceeding.
                    handler?.cancel()
                }
            }, BaseWebChromeClient()
        )
        viewBinding.webView.addJavascriptInterface(JSCoreInterface(), CORE_INTERFACE)
        viewBinding.webView.loadUrl(webUrl)
    }

    inner class JSCoreInterface {
        @JavascriptInterface
        fun back() {
            finish()
        }

        @JavascriptInterface
        fun controlBack(): String {
            // Each call flips the flag rather than setting it, so two calls restore the original
            // state. The returned "1" or "0" reports the new state.
            controlBack = !controlBack
            return if (controlBack) "1" else "0"
        }

        @JavascriptInterface
        fun title(title: String) {
            // Bridge calls arrive off the main thread, so the view update is posted to
            // Dispatchers.Main.
            GlobalScope.launch(Dispatchers.Main) {
                viewBinding.tvTitle.text = title
            }
        }

        @JavascriptInterface
        fun string(key: String, value: String) {
            setWebValue(key, value)
        }

        @JavascriptInterface
        fun string(key: String) = getWebValue(key)
    }
}
