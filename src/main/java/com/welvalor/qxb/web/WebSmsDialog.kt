/*
 * Runs the same page-plus-two-buttons flow as a DialogFragment. The lazily built container becomes
 * the fragment's view, and onViewCreated configures and loads webUrl and then wires the buttons.
 * Each button runs its callback and then dismisses. The WebView follows the fragment's lifecycle:
 * onResume and onPause are forwarded to it, and onDestroy destroys it before the fragment's own
 * teardown. The size and window animation are passed to MyBaseDialogFragment's constructor.
 */
package com.welvalor.qxb.web

import android.os.Bundle
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.dialog.MyBaseDialogFragment
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.evrorel.display.extension.getDp

class WebSmsDialog(private val webUrl: String = "", private val sure: () -> Unit = {}, private val cancel: () -> Unit = {}) : MyBaseDialogFragment(getDp(600), getDp(1000), R.style.dialog_down_slip_anim) {

    // Because of requireActivity, the container may be read for the first time only while the
    // fragment is attached.
    private val container by lazy { WebSmsDialogContainer(requireActivity()) }

    override fun view(): View {
        return container
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brought back by the system, the page and its callbacks are gone: close it.
        if (savedInstanceState != null) dismiss()

        initWeb()

        container.apply {
            cancel.setOnClickListener {
                // The qualifier is required here: inside container.apply, cancel names the
                // container's button rather than this dialog's callback. sure below works the same
                // way.
                this@WebSmsDialog.cancel()
                dismiss()
            }
            sure.setOnClickListener {
                this@WebSmsDialog.sure()
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        container.content.onResume()
    }

    override fun onPause() {
        super.onPause()
        container.content.onPause()
    }

    override fun onDestroy() {
        // The WebView is released here, before super.onDestroy, rather than in onPause, so a
        // dialog that was only paused can resume its page.
        container.content.apply {
            stopLoading()
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    private fun initWeb() {
        container.content.apply {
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
                // Cancelling stops that page from loading, but both buttons still fire their
                // callbacks.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // Refuse pages whose certificate is invalid
                    handler?.cancel()
                }
            }
            loadUrl(webUrl)
        }
    }
}
