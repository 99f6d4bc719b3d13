/*
 * Shows a web page in a 600 by 1000 dp dialog above two buttons. sure runs the sure callback and
 * cancel runs the cancel callback, and both then dismiss. view() supplies a WebDialogContainer
 * that is created lazily on first use. The WebView inside it is resumed, paused and destroyed
 * along with the fragment.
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
import com.evrorel.display.extension.dp

class WebDialog(private val webUrl: String = "", private val sure: () -> Unit = {}, private val cancel: () -> Unit = {}) :
    MyBaseDialogFragment(600.dp, 1000.dp, R.style.dialog_down_slip_anim) {

    private val container by lazy { WebDialogContainer(requireActivity()) }

    override fun view() = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brought back by the system, the page and its callbacks are gone: close it.
        if (savedInstanceState != null) dismiss()
        initWeb()

        container.cancel.setOnClickListener {
            cancel()
            dismiss()
        }

        container.sure.setOnClickListener {
            sure()
            dismiss()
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
        container.content.apply {
            stopLoading()
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    private fun initWeb() {
        container.content.apply {
            // Settings is read through a safe call, so a null settings object skips this
            // configuration.
            settings?.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
            }
            webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(
                    view: WebView?, handler: SslErrorHandler?, error: SslError?
                ) {
                    // A certificate error cancels the load rather than continuing it.
                    handler?.cancel()
                }
            }
            loadUrl(webUrl)
        }
    }
}
