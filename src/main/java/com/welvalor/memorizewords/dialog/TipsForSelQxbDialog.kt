/*
 * Informational dialog with a title, a message whose text size is set in sp, and a confirm button;
 * both the confirm button and the close icon dismiss it and run onConfirmClick.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle

import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogTipsForQxbBinding

class TipsForSelQxbDialog(
    context: Context,
    private val title: String,
    private val content: String,
    private val contentSizeSp: Float = 16f,
    private val confirmText: String = "完成",
    cancelAble: Boolean = true,
    private val onConfirmClick: () -> Unit
) : ViewBindingDialog<DialogTipsForQxbBinding>(context) {

    init {
        setCancelAble(cancelAble)
        // SizeUtils.dp2px converts 308dp to pixels for the device density, for example 616px at a
        // density of 2.
        setWidthPercent(0.888888f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.gtvTitle.text = title
        viewBinding.stvContent.text = content
        viewBinding.stvContent.setTextSize(contentSizeSp)
        viewBinding.gtvConfirm.text = confirmText

        viewBinding.gtvConfirm.setOnClickListener {
            dismiss()
            onConfirmClick()
        }

        // The close icon also runs onConfirmClick, so callers get the same callback whichever of
        // the two views is tapped.
        viewBinding.ivClose.setOnClickListener {
            dismiss()
            onConfirmClick()
        }

    }
}
