/*
 * Shows a web page in a dialog with agree and disagree buttons and reports the choice through the
 * sure or cancel callback before closing. The WebView inside Container is created lazily from the
 * host activity. Resume, pause and destroy are passed on to it from the dialog's own lifecycle.
 */
package com.welvalor.wrongbook.core.web.dialog

import android.os.Bundle
import android.view.View
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.display.extension.dp

class WebDialog(private val url: String = "", private val sure: () -> Unit = {}, private val cancel: () -> Unit = {}) :
    Dialog(600.dp, 1000.dp, R.style.dialog_down_slip_anim) {

    private val container: Container by lazy { Container(requireActivity()) }

    override fun view() = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brought back by the system, the page and its callbacks are gone: close it.
        if (savedInstanceState != null) dismiss()
        initWeb()
        // Each button runs its callback before dismiss is called.
        container.cancel.setOnClickListener {
            cancel.invoke()
            dismiss()
        }
        container.sure.setOnClickListener {
            sure.invoke()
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
        // The WebView is stopped, emptied and destroyed before super.onDestroy, while the view
        // still exists.
        container.content.stopLoading()
        container.content.removeAllViews()
        container.content.destroy()
        super.onDestroy()
    }

    private fun initWeb() = container.content.run {
        settings?.apply {
            // Wide viewport plus overview mode scales the page to fit the 600dp-wide content area.
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
        }
        loadUrl(url)
    }
}
