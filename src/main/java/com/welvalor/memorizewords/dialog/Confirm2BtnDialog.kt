/*
 * A confirmation dialog with two buttons, an optional title and button labels that default to 取消
 * and 确定. The constructor values are applied to the bound views in onCreate. Both buttons dismiss
 * the dialog, and only the confirm button then runs onConfirmClick.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogConfirm2btnBinding

class Confirm2BtnDialog(
    context: Context,
    private val title: String,
    private val content: CharSequence,
    private val isShowTitle: Boolean = true,
    cancelAble: Boolean = true,
    private val cancelText: String = "取消",
    private val confirmText: String = "确定",
    private val onConfirmClick: () -> Unit,
) : ViewBindingDialog<DialogConfirm2btnBinding>(context) {

    init {
        setCancelAble(cancelAble)
        setWidthPercent(0.888888f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isShowTitle is false, the title view is set to GONE and takes no space, so the
        // title argument is unused.
        if (isShowTitle)
            viewBinding.gtvTitle.text = title
        else
            viewBinding.gtvTitle.visibility = View.GONE
        viewBinding.stvContent.text = content
        viewBinding.gtvCancel.text = cancelText
        viewBinding.gtvConfirm.text = confirmText
        viewBinding.gtvCancel.setOnClickListener {
            dismiss()
        }
        viewBinding.gtvConfirm.setOnClickListener {
            // The dialog is dismissed before onConfirmClick runs, so the callback is free to open
            // another dialog.
            dismiss()
            onConfirmClick()
        }
    }
}
