/*
 * Help dialog for switching or editing a plan: the start button dismisses it and then runs the
 * caller's onStartClick, while the close icon only dismisses it.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogHomeSwitchEditPlanHelpBinding

class HomeSwitchEditPlanHelpDialog(context: Context, private val onStartClick: () -> Unit) :
    ViewBindingDialog<DialogHomeSwitchEditPlanHelpBinding>(context) {

    init {
        setWidthPercent(0.8647f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.stvStart.setOnClickListener {
            // Dismissing first means this dialog is already closed when whatever onStartClick
            // opens appears.
            dismiss()
            onStartClick()
        }
    }
}
