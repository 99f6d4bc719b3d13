/*
 * A view-binding dialog that sets its width in the initializer and dismisses itself when the
 * confirm view is tapped.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogAiChatTipsBinding

class AiChatTipsDialog(context: Context) : ViewBindingDialog<DialogAiChatTipsBinding>(context) {

    init {
        // The fraction 0.888888 and the 308dp value, converted to pixels, are both handed to the
        // library, which decides how they combine.
        setWidthPercent(0.888888f, SizeUtils.dp2px(308F))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.stvConfirm.setOnClickListener {
            dismiss()
        }
    }
}
