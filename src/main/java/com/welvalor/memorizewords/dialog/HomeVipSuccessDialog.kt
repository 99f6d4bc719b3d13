/*
 * Shows the caller's message in tvDetail and offers two ways out, the close icon and the know
 * button, both of which only dismiss the dialog.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogVipSuccessBinding

class HomeVipSuccessDialog(context: Context, private val message: String?) :
    ViewBindingDialog<DialogVipSuccessBinding>(context) {

    init {
        setWidthPercent(0.8647f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.stvKnow.setOnClickListener {
            dismiss()
        }
        // message is fixed at construction, so showing different text needs a new dialog instance.
        viewBinding.tvDetail.text = message
    }
}
