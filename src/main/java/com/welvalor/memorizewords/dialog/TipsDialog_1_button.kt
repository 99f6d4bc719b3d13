/*
 * Single-button notice dialog showing a caller title and message; the button label and the
 * callback both have defaults, so it can serve as a plain acknowledgement.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle

import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.databinding.DialogTips1buttonBinding

class TipsDialog_1_button(
    context: Context,
    private val title: String?,
    private val content: String?,
    private val yesText: String = "确定",
    cancelAble: Boolean = true,
    private val yesClickListener: () -> Unit = {}
) : ViewBindingDialog<DialogTips1buttonBinding>(context) {

    init {
        setCancelAble(cancelAble)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.tvTitle.text = title
        viewBinding.tvContent.text = content

        viewBinding.tvYes.text = yesText
        // The callback runs only from this tap, after dismiss, and not when the dialog is
        // cancelled some other way.
        viewBinding.tvYes.setOnClickListener {
            dismiss()
            yesClickListener()
        }
    }
}
