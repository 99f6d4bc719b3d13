/*
 * Shows a titled input dialog whose hint appears both inside the field and as a tip below it, and
 * passes non-empty input to a callback.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogInput7AndBottomHintBinding

class InputDialog7AndBottomHint(
    context: Context,
    private val title: String,
    private val hint: String,
    private val onConfirmClick: (String) -> Unit,
) : ViewBindingDialog<DialogInput7AndBottomHintBinding>(context) {

    init {
        setWidthPercent(0.888888f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivCancel.setOnClickListener { dismiss() }
        viewBinding.gtvTitle.text = title
        viewBinding.setInput.hint = hint
        // The same hint string fills the bottom tip, so the two texts always match.
        viewBinding.tvTips.text = hint
        viewBinding.ivConfirm.setOnClickListener {
            val input = viewBinding.setInput.text.toString()
            // Empty input is ignored with no message, and the dialog stays open.
            if (input.isNotEmpty()) {
                dismiss()
                onConfirmClick.invoke(input)
            }
        }
    }

}
