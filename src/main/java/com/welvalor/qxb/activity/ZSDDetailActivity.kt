/*
 * Shows a web page in an X5 WebView on a screen whose title, banner and loading overlay are set by
 * intent extras. Callers start it through the two companion helpers, which fill those extras. The
 * lazy properties read the extras on first use in onCreate. The WebView is resumed, paused and
 * destroyed in step with the activity.
 */
package com.welvalor.qxb.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.databinding.ActivityZsddetailBinding
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlin.jvm.JvmStatic

class ZSDDetailActivity : BaseActivity2<ActivityZsddetailBinding>() {

  private val pageTitle by lazy { intent.getStringExtra("title") ?: "" }
  private val webUrl by lazy { intent.getStringExtra("url") ?: "" }
  private val loading by lazy { intent.getBooleanExtra("loading", false) }
  /**
   * Defaults to true, so of the two helpers only loadBaiduUrl, which puts false, hides the banner.
   */
  private val isShowBanner by lazy { intent.getBooleanExtra("isShowBanner", true) }

  // When set, back presses are delegated to the page's requestBack() script
  private var controlBack = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewBinding.title.text = pageTitle
    if (!isShowBanner) {
      viewBinding.banner.visibility = View.GONE
    }
    viewBinding.ivBack.setOnClickListener {
      onBackPressed()
    }
    viewBinding.close.setOnClickListener {
      // The close button hides the hint and itself, and nothing here shows them again.
      viewBinding.hint.visibility = View.GONE
      viewBinding.close.visibility = View.GONE
    }
    initWeb()
    // The overlay is shown after initWeb has started loading; onPageFinished hides it under the
    // same loading flag, so the two checks must stay in step.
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
    if (controlBack) {
      viewBinding.webView.evaluateJavascript("requestBack()", null)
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
    viewBinding.webView.let {
      try {
        it.settings?.apply {
          useWideViewPort = true
          loadWithOverviewMode = true
          domStorageEnabled = true
          javaScriptEnabled = true
        }
        it.loadUrl(webUrl)
        it.webViewClient = object : WebViewClient() {
          override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (loading) {
              hideLoading()
            }
          }

        }
        // X5 video playback options: no standard fullscreen, no lite window
        it.x5WebViewExtension.invokeMiscMethod("setVideoParams", Bundle().apply {
          putBoolean("standardFullScreen", false)
          putBoolean("supportLiteWnd", false)
          putInt("DefaultVideoScreen", 2)
        })

      } catch (e: Exception) {
      }
    }
  }

  companion object {
    @JvmStatic
    fun loadUrl(context: Context, url: String, title: String = "", loading: Boolean = false) {
      // With the defaults the title is empty, no overlay is shown and the banner stays visible,
      // because isShowBanner is not put.
      context.startActivity(
        Intent(context, ZSDDetailActivity::class.java)
          .putExtra("url", url)
          .putExtra("title", title)
          .putExtra("loading", loading)
      )
    }

    @JvmStatic
    fun loadBaiduUrl(context: Context, content: String, title: String = "学习", loading: Boolean = false) {
      // Uri.encode percent-encodes the search text so it stays one query value; for example "a b"
      // becomes "a%20b".
      context.startActivity(
        Intent(context, ZSDDetailActivity::class.java)
          .putExtra("url", "https://www.baidu.com/sf/vsearch?pd=video&tn=vsearch&sa=vs_tab&ms=1&atn=index&word=${Uri.encode(content)}")
          .putExtra("title", title)
          .putExtra("loading", loading)
          .putExtra("isShowBanner", false)
      )
    }
  }
}
