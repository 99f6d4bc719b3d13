/*
 * Game-styled notice dialog with a message, a close icon and a yes image; only the yes image runs
 * the caller's callback, which defaults to a no-op.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle

import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.databinding.Dialog1TipsGameBinding

class TipsGameDialog_1_button(
    context: Context,
    private val content: String?,
    private val yesClickListener: () -> Unit = {}
) : ViewBindingDialog<Dialog1TipsGameBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Closing through ivClose dismisses without running any callback.
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }

        viewBinding.ivYes.setOnClickListener {
            dismiss()
            yesClickListener()
        }

        viewBinding.tvContent.text = content
    }
}
