package com.welvalor.memorizewords.web

import android.content.Context
import android.os.Bundle

import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.databinding.DialogWebBinding

/**
 * Shows the page at url (an agreement) with cancel and confirm buttons. Confirm hands true to the
 * listener and cancel hands false; either then dismisses.
 */
class WebDialog(
    context: Context,
    private val url: String,
    private val listener: (Boolean) -> Unit
) : ViewBindingDialog<DialogWebBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.webView.loadUrl(url)
        viewBinding.stvCancel.setOnClickListener {
            dismiss()
            listener(false)
        }
        viewBinding.stvConfirm.setOnClickListener {
            dismiss()
            listener(true)
        }
    }
}
