/*
 * Shows a two-choice tips dialog with the given text in its content view and runs a caller action
 * for the chosen button. The close, cancel and yes buttons all dismiss the dialog first, then
 * cancel and yes invoke their callbacks.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.databinding.Dialog2TipsGameBinding

class TipsGameDialog_2_button(
    context: Context,
    private val content: String?,
    private val cancelClickListener: () -> Unit = {},
    private val yesClickListener: () -> Unit
) : ViewBindingDialog<Dialog2TipsGameBinding>(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The close icon only dismisses and never calls cancelClickListener, so callers cannot
        // tell closing apart from doing nothing.
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.ivCancel.setOnClickListener {
            dismiss()
            cancelClickListener.invoke()
        }
        viewBinding.ivYes.setOnClickListener {
            dismiss()
            yesClickListener.invoke()
        }
        // content may be null, and the text is set only after the click handlers are in place.
        viewBinding.tvContent.text = content
    }
}
