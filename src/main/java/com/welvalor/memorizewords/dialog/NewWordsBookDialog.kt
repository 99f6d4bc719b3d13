/*
 * Dialog that asks for a new word book name and whether to make it the default, then passes both
 * to onConfirmClick.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogNewWordsBookBinding

/**
 * 新单词簿dialog
 * @param context Context
 */
class NewWordsBookDialog(
    context: Context,
    private val onConfirmClick: (String, Boolean) -> Unit
) : ViewBindingDialog<DialogNewWordsBookBinding>(context) {

    init {
        // Width is given as a 0.888888 fraction, and dp2px converts 308dp to pixels for the second
        // argument.
        setWidthPercent(
            0.888888f,
            SizeUtils.dp2px(308f)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivCancel.setOnClickListener {
            dismiss()
        }
        viewBinding.ivConfirm.setOnClickListener {
            val bookName = viewBinding.setInput.text.toString()
            // isEmpty rejects only an empty string, so a name made of spaces is accepted. Empty
            // input shows the hint and leaves the dialog open.
            if (bookName.isEmpty()) {
                viewBinding.ivPlsInputBookName.visibility = View.VISIBLE
            } else {
                // The dialog is dismissed before the callback, which receives the entered text and
                // the checkbox state.
                dismiss()
                onConfirmClick.invoke(
                    bookName,
                    viewBinding.cbSetDefault.isChecked
                )
            }
        }
    }
}
