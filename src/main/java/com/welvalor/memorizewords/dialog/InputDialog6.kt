/*
 * Shows a titled input dialog that can pre-fill its field and passes the entered text to a
 * callback. The width is set at construction and the view is filled in onCreate. On confirm, the
 * dialog either closes and runs the callback, or warns when the input is empty.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogInput6Binding
import com.welvalor.memorizewords.utils.ToasterUtilsI

class InputDialog6(
    context: Context,
    private val title: String,
    private val hint: String? = null,
    private val content: String? = null,
    private val onConfirmClick: (String) -> Unit,
) : ViewBindingDialog<DialogInput6Binding>(context) {

    init {
        setWidthPercent(0.888888f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.gtvTitle.text = title
        viewBinding.setInput.hint = hint
        viewBinding.setInput.setText(content)
        viewBinding.ivCancel.setOnClickListener { dismiss() }
        viewBinding.ivConfirm.setOnClickListener {
            val input = viewBinding.setInput.text.toString()
            // Empty input keeps the dialog open. The warning reuses the hint, or a fixed prompt
            // when hint is null.
            if (input.isNotEmpty()) {
                // The dialog is dismissed first, so the callback runs after it has been told to
                // close.
                dismiss()
                onConfirmClick.invoke(input)
            } else {
                ToasterUtilsI.warning(hint ?: "请输入内容")
            }
        }
    }

}
