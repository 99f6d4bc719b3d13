/*
 * Shows a web page in a fixed-size dialog with two buttons under it, and reports the user's choice
 * through listener: true for sure and false for cancel, each followed by dismiss. onCreate styles
 * the window, then configures and loads the page, then wires the buttons. onStart resumes the
 * WebView and onStop pauses and destroys it. The page view and both buttons come from one
 * WebLoginDialogContainer, which is created lazily on first use.
 */
package com.welvalor.qxb.web

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatDialog
import com.welvalor.qxb.R
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.evrorel.display.extension.getDp

class WebLoginDialog(private val activity: Activity, private val webUrl: String, private val listener: (Boolean) -> Unit) : AppCompatDialog(activity) {

    private val container by lazy { WebLoginDialogContainer(activity) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(container)
        // Removing the window background and the decor padding lets the container's own rounded
        // background fill the whole getDp(600) by getDp(1000) window.
        window?.apply {
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0, 0, 0)
            attributes?.apply {
                width = getDp(600)
                height = getDp(1000)
                windowAnimations = R.style.dialog_down_slip_anim
                // 调整位置
                gravity = Gravity.CENTER
                // 调整透明度
                dimAmount = 0.2f
                alpha = 1f
                // Changing the returned LayoutParams has no effect until they are set back on the
                // window, so this assignment is what applies the size, animation, gravity and dim.
                window?.attributes = this
            }
        }
        initWeb()

        container.apply {
            // The listener is called only from these two buttons, so closing the dialog any other
            // way, such as with the back key, reports nothing.
            cancel.setOnClickListener {
                listener(false)
                dismiss()
            }
            sure.setOnClickListener {
                listener(true)
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        container.webView.onResume()
    }

    /**
     * Stopping the dialog, which dismiss leads to, releases the WebView: its loading is halted and
     * its child views are removed before destroy frees it.
     */
    override fun onStop() {
        super.onStop()
        container.webView.apply {
            onPause()
            stopLoading()
            removeAllViews()
            destroy()
        }
    }

    private fun initWeb() {
        container.webView.apply {
            settings?.apply {
                // 让WebView能够支持屏幕可视区域更宽的页面
                useWideViewPort = true
                // 是否自适应显示屏幕的分辨率
                loadWithOverviewMode = true
                // 支持Js
                javaScriptEnabled = true
            }
            // 在WebView中直接打开网页
            webViewClient = object : WebViewClient() {
                // Cancelling stops that page from loading, but both buttons still work and report
                // as usual.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // Refuse pages whose certificate is invalid
                    handler?.cancel()
                }
            }
            loadUrl(webUrl)
        }
    }
}
