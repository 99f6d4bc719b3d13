/*
 * Shows a single-button confirmation with a title, content text at a chosen size and a
 * configurable button label. Both the confirm button and the close icon dismiss and then invoke
 * onConfirmClick, so callers receive the same callback either way.
 */
package com.welvalor.memorizewords.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogConfirm1btnBinding

@SuppressLint("SetTextI18n")
class Confirm1BtnDialog(
    context: Context,
    private val title: String,
    private val content: String,
    private val contentSizeSp: Float = 16f,
    private val confirmText: String = "完成",
    cancelAble: Boolean = true,
    private val onConfirmClick: () -> Unit
) : ViewBindingDialog<DialogConfirm1btnBinding>(context) {

    /**
     * Runs in the constructor, before onCreate binds the views.
     */
    init {
        setCancelAble(cancelAble)
        setWidthPercent(0.888888f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.gtvTitle.text = title
        viewBinding.stvContent.text = content
        viewBinding.stvContent.textSize = contentSizeSp // 设置 sp 单位
        viewBinding.gtvConfirm.text = confirmText

        viewBinding.gtvConfirm.setOnClickListener {
            dismiss()
            onConfirmClick() // 回调确认点击
        }
        // The close icon deliberately mirrors the confirm button, so closing also counts as a
        // confirmation for the caller.
        viewBinding.ivClose.setOnClickListener {
            dismiss()
            onConfirmClick() // 回调确认点击
        }

    }
}
