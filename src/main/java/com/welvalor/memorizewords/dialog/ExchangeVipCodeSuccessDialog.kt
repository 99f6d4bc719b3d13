/*
 * Shows a VIP code exchange success message in a non-cancelable dialog. Either dismiss control
 * closes it, and the button closes it and opens the official service contact.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.databinding.DialogExchangeVipCodeSuccessBinding
import com.welvalor.memorizewords.utils.WeChatUtils1

class ExchangeVipCodeSuccessDialog(
    context: Context,
    message: String?
) :
    ViewBindingDialog<DialogExchangeVipCodeSuccessBinding>(context) {

    private val message: String?
    init {
        this.message = message
        setCancelAble(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.tvDetail.text = message
        // lineCount is only known after layout, so the check is posted. A message that fits on one
        // line is centered, and longer text keeps the layout's gravity.
        viewBinding.tvDetail.post {
            if (viewBinding.tvDetail.lineCount <= 1) {
                viewBinding.tvDetail.gravity = Gravity.CENTER
            }
        }
        viewBinding.ivClose.setOnClickListener { dismiss() }
        viewBinding.tvDismiss.setOnClickListener { dismiss() }
        viewBinding.stvBtn.setOnClickListener {
            dismiss()
            WeChatUtils1.gotoOfficialService()
        }
    }
}
