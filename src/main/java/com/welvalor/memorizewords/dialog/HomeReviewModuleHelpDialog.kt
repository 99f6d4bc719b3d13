/*
 * Help dialog for the home review module with one action: tapping the close icon dismisses it.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogHomeReviewModuleHelpBinding

class HomeReviewModuleHelpDialog(context: Context) :
    ViewBindingDialog<DialogHomeReviewModuleHelpBinding>(context) {

    init {
        // Runs at construction, before show() triggers onCreate; dp2px turns 308 dp into device
        // pixels.
        setWidthPercent(0.8647f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
