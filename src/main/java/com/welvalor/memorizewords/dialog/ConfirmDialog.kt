/*
 * A confirmation dialog with nullable title and content and two labelled buttons. Unlike
 * Confirm2BtnDialog, both buttons report back: cancel runs onCancelClick, which does nothing by
 * default, and sure runs onSureClick. Width and cancelability are set at construction, and text
 * and listeners are set in onCreate.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogConfirmBinding

class ConfirmDialog(
    context: Context,
    private val title: String?,
    private val content: String?,
    private val cancelText: String = "取消",
    private val sureText: String = "确定",
    cancelAble: Boolean = true,
    private val onCancelClick: () -> Unit = {},
    private val onSureClick: () -> Unit
) : ViewBindingDialog<DialogConfirmBinding>(context) {


    init {
        setCancelAble(cancelAble)
        setWidthPercent(0.8f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null title or content is passed straight to the text views.
        viewBinding.tvTitle.text = title
        viewBinding.tvContent.text = content
        viewBinding.stvCancel.text = cancelText
        viewBinding.stvSure.text = sureText
        // Each button dismisses the dialog first and then runs its callback.
        viewBinding.stvCancel.setOnClickListener {
            dismiss()
            onCancelClick()
        }
        viewBinding.stvSure.setOnClickListener {
            dismiss()
            onSureClick()
        }
    }
}
