/*
 * Shows a non-cancelable first tip dialog whose next and close buttons both lead to
 * MemorizeUsageSkill2Dialog, so closing it does not skip the second dialog.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogMemorizeUsageSkillBinding

internal class MemorizeUsageSkillDialog (private val context:Context): ViewBindingDialog<DialogMemorizeUsageSkillBinding>(context) {
    init {
        setCancelAble(false)
        setWidthPercent(0.8647F, SizeUtils.dp2px(308F))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivNext.setOnClickListener {
            // The second dialog is shown before this one is dismissed, using the constructor's
            // context.
            MemorizeUsageSkill2Dialog(context).show()
            dismiss()
        }
        viewBinding.ivClose.setOnClickListener {
            MemorizeUsageSkill2Dialog(context).show()
            dismiss()
        }
    }
}
