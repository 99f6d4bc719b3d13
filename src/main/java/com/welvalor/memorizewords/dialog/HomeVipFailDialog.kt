/*
 * Shows the caller's message in tvDetail; the close icon only dismisses, while the know button
 * first calls WeChatUtils1.gotoOfficialService and then dismisses.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogVipFailBinding
import com.welvalor.memorizewords.utils.WeChatUtils1

class HomeVipFailDialog(context: Context, private val phone: String?, private val message: String?) :
    ViewBindingDialog<DialogVipFailBinding>(context) {

    init {
        setWidthPercent(0.8647f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.stvKnow.setOnClickListener {
            // Called before dismiss, the reverse of the other home dialogs, so the service jump
            // starts while this dialog is still showing.
            WeChatUtils1.gotoOfficialService()
            dismiss()
        }
        viewBinding.tvDetail.text = message
    }
}
