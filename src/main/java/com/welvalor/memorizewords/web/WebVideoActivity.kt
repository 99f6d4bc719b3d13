/*
 * Shows a web page in a WebView under a title bar, started through loadUrl with url, title and
 * loading extras. The page's JavaScript reaches the activity through JSCoreInterface, registered
 * under CORE_INTERFACE. Through it the page can close the screen, set the title, take over back
 * presses and keep strings in MMKV. The shared controlBack flag is written by the bridge and read
 * by onBackPressed. When the loading extra is true, a loading indicator shows from onCreate until
 * a page finishes.
 */
package com.welvalor.memorizewords.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.memorizewords.activity.BaseActivity
import com.welvalor.memorizewords.activity.BaseActivity2
import com.welvalor.memorizewords.databinding.ActivityWebVideoBinding
import com.welvalor.memorizewords.model.BaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@SuppressLint("SetJavaScriptEnabled")
class WebVideoActivity : BaseActivity2<ActivityWebVideoBinding>() {

    companion object {
        private const val CORE_INTERFACE = "wrongbook_android_core"
        private const val WEB_PREFIX = "web_"

        /**
         * Title defaults to empty and loading to false. Any context that is not a BaseActivity,
         * such as an application context, gets FLAG_ACTIVITY_NEW_TASK, because Android requires it
         * to start an activity from outside an activity.
         */
        fun loadUrl(context: Context, url: String, title: String = "", loading: Boolean = false) {
            val intent = Intent(context, WebVideoActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("loading", loading)
            if (context !is BaseActivity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra leaves an empty title, an empty url or a false loading flag.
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

    private val mmkv = MMKVUtils.getMMKV()
    /**
     * JavascriptInterface calls run on a WebView background thread, while onBackPressed reads this
     * flag on the main thread, so it is volatile.
     */
    @Volatile private var controlBack = false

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

    /**
     * Both the system back and ivBack come here. While the page holds control, it gets
     * requestBack() and the activity stays open until the page calls back().
     */
    override fun onBackPressed() {
        if (controlBack) {
            viewBinding.webView.evaluateJavascript("requestBack()", null)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The WebView is stopped and destroyed before super.onDestroy, while the binding is still
     * usable.
     */
    override fun onDestroy() {
        viewBinding.webView.apply {
            stopLoading()
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    private fun initWeb() {
        viewBinding.webView.apply {
            val settings = settings
            settings?.let {
                it.useWideViewPort = true
                it.loadWithOverviewMode = true
                it.javaScriptEnabled = true
            }
            loadUrl(webUrl)
            addJavascriptInterface(JSCoreInterface(), CORE_INTERFACE)
            webViewClient = object : WebViewClient() {
                // This can fire for every page that finishes, so later loads call hideLoading
                // again.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (loading) {
                        hideLoading()
                    }
                }
            }
        }
    }

    override fun getBaseModel(): BaseModel? = null

    inner class JSCoreInterface {

        @Suppress("unused")
        @JavascriptInterface
        fun back() {
            finish()
        }

        @Suppress("unused")
        @JavascriptInterface
        fun controlBack(): String {
            // Each call flips the flag: the first returns "1" (the page handles back), the second
            // returns "0".
            controlBack = !controlBack
            return if (controlBack) "1" else "0"
        }

        @Suppress("unused")
        @JavascriptInterface
        fun title(title: String) {
            // Bridge calls arrive off the main thread, so the view update is posted to the Main
            // dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                viewBinding.tvTitle.text = title
            }
        }

        @Suppress("unused")
        @JavascriptInterface
        fun string(key: String, value: String) {
            // The prefix keeps page data apart from other MMKV keys: key "token" is stored as
            // "web_token".
            mmkv.encode(WEB_PREFIX + key, value)
        }

        @Suppress("unused")
        @JavascriptInterface
        fun string(key: String): String {
            // An absent key yields an empty string, never null.
            return mmkv.decodeString(WEB_PREFIX + key) ?: ""
        }
    }

}
