/*
 * Shows a web page in an activity and gives the page a JavaScript bridge. loadUrl packs the
 * address, title and loading flag into the intent, and onCreate reads them back and loads the
 * page. The optional loading indicator is hidden once a page finishes. Through the bridge the page
 * can take over the back key, set the title, close the activity and keep strings in MMKV.
 */
package com.welvalor.memorizewords.web

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.widget.webview.BaseWebChromeClient
import com.actor.myandroidframework.widget.webview.BaseWebViewClient
import com.welvalor.memorizewords.activity.BaseActivity
import com.welvalor.memorizewords.activity.BaseActivity2
import com.welvalor.memorizewords.databinding.ActivityWebBinding
import com.welvalor.memorizewords.model.BaseModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebActivity : BaseActivity2<ActivityWebBinding>() {

    override fun getBaseModel(): BaseModel? {
        return null
    }

    companion object {
        private const val CORE_INTERFACE = "wrongbook_android_core"
        fun loadUrl(
            context: Context,
            url: String,
            title: String = "",
            showLoading: Boolean = false
        ) {
            val intent = Intent(context, WebActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("loading", showLoading)
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK; every context that is not a BaseActivity gets it here.
            if (context !is BaseActivity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        private const val WEB_PREFIX = "web_"
    }

    private val pageTitle by lazy { intent.getStringExtra("title") ?: "" }
    private val webUrl by lazy { intent.getStringExtra("url") ?: "" }
    private val loading by lazy { intent.getBooleanExtra("loading", false) }
    /**
     * Written by the bridge on a WebView thread and read on the main thread in onBackPressed.
     */
    @Volatile private var controlBack = false
    private val mmkv: MMKV = MMKVUtils.getMMKV()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.tvTitle.text = pageTitle
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        initWeb()
        if (loading) {
            showLoading()
        }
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
        // While the page holds the back key, a press calls its global requestBack() and the
        // activity stays open; the page can close it later through the bridge's back().
        if (controlBack) {
            viewBinding.webView.evaluateJavascript(
                "requestBack()",
                null
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is stopped, emptied and destroyed before super.onDestroy runs.
        viewBinding.webView.stopLoading()
        viewBinding.webView.removeAllViews()
        viewBinding.webView.destroy()
        super.onDestroy()
    }

    private fun initWeb() {
        viewBinding.webView.init(object : BaseWebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (loading) {
                    hideLoading()
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                handler?.cancel() // 拒绝无效证书
            }
        }, BaseWebChromeClient())
        // Registered before loadUrl, so the first page already finds the bridge under the name in
        // CORE_INTERFACE.
        viewBinding.webView.addJavascriptInterface(JSCoreInterface(), CORE_INTERFACE)
        viewBinding.webView.loadUrl(webUrl)
    }

    inner class JSCoreInterface {
        @JavascriptInterface
        fun back() {
            mActivity?.finish()
        }

        @JavascriptInterface
        fun controlBack(): String {
            // Each call flips the flag rather than setting it, so two calls bring back normal back
            // handling; the page gets "1" when it now holds the back key and "0" otherwise.
            controlBack = !controlBack
            return if (controlBack) "1" else "0"
        }

        @JavascriptInterface
        fun title(title: String) {
            // Bridge calls arrive off the main thread, so the text change is posted to
            // Dispatchers.Main.
            GlobalScope.launch(Dispatchers.Main) {
                viewBinding.tvTitle.text = title
            }
        }

        @JavascriptInterface
        fun string(key: String, value: String) {
            // The prefix keeps page data under keys starting with web_: string("k", "v") stores
            // under web_k.
            mmkv.encode(WEB_PREFIX + key, value)
        }

        @JavascriptInterface
        fun string(key: String): String {
            // A missing key yields an empty string, so the page cannot tell an absent key from a
            // stored empty value.
            return mmkv.decodeString(WEB_PREFIX + key) ?: ""
        }
    }

}
