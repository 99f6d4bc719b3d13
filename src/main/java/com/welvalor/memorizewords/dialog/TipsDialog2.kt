/*
 * Two-button confirmation dialog whose message and both button labels come from the caller; the
 * yes callback is required, while the cancel callback defaults to doing nothing.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle

import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.databinding.Dialog2TipsBinding

class TipsDialog2(
    context: Context,
    private val content: String?,
    private val cancelText: String,
    private val yesText: String,
    private val yesClickListener: () -> Unit,
    private val cancelClickListener: () -> Unit = {}
) : ViewBindingDialog<Dialog2TipsBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.tvContent.text = content

        viewBinding.tvCancel.text = cancelText
        // dismiss runs before the callback, so a callback that opens another dialog does so after
        // this one has started closing.
        viewBinding.tvCancel.setOnClickListener {
            dismiss()
            cancelClickListener()
        }

        viewBinding.tvYes.text = yesText
        viewBinding.tvYes.setOnClickListener {
            dismiss()
            yesClickListener()
        }
    }
}
