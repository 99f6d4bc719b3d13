/*
 * Help dialog for synchronized material: the close icon dismisses it, and the go-to-learning
 * button dismisses it and then opens the unit list activity.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.activity.TeachingMaterialUnitListActivity
import com.welvalor.memorizewords.databinding.DialogHomeSynchronizedMaterialHelpBinding

class HomeSynchronizedMaterialHelpDialog(context: Context) :
    ViewBindingDialog<DialogHomeSynchronizedMaterialHelpBinding>(context) {

    init {
        setWidthPercent(0.8647f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.stvGo2Learning.setOnClickListener {
            dismiss()
            // Runs after dismiss, so the dialog is closed before the unit list starts; the second
            // argument is a fixed empty string, not a value from the caller.
            TeachingMaterialUnitListActivity.startActivity(context, "")
        }
    }
}
