/*
 * Two-button confirmation dialog like TipsDialog2, with default button labels, a cancelAble flag
 * passed to setCancelAble at construction, and centering of messages that fit on one line.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity

import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.databinding.Dialog3TipsBinding

class TipsDialog3(
    context: Context,
    private val content: String?,
    private val cancelText: String = "取消",
    private val yesText: String = "确定",
    cancelAble: Boolean = true,
    private val cancelClickListener: () -> Unit = {},
    private val yesClickListener: () -> Unit
) : ViewBindingDialog<Dialog3TipsBinding>(context) {

    // Applied in init so the setting is in place before the dialog is shown.
    init {
        setCancelAble(cancelAble)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.tvContent.text = content

        // lineCount is only known after layout, so the check is posted to run after measuring; a
        // message that wraps to two or more lines keeps the layout's own gravity.
        viewBinding.tvContent.post {
            if (viewBinding.tvContent.lineCount <= 1) {
                viewBinding.tvContent.gravity = Gravity.CENTER
            }
        }

        viewBinding.tvCancel.text = cancelText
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
