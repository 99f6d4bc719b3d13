/*
 * A dialog for editing a words book from its detail view. It sets its width at construction, and
 * its only behaviour is that the close icon dismisses it.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogCustomWordsBookDetailEditBookBinding

/**
 * 单词本详情编辑单词本
 */
class CustomWordsBookDetailEditBookDialog(
    context: Context
) : ViewBindingDialog<DialogCustomWordsBookDetailEditBookBinding>(context) {

    init {
        // The width uses a 0.8647 screen fraction together with a 308dp value converted to pixels.
        setWidthPercent(0.8647f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
