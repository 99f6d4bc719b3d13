/*
 * Shows a VIP code exchange success message in a non-cancelable dialog. Closing by either dismiss
 * control opens ExchangeVipCodeSuccess_AddServiceDialog, while the confirm image and the extra
 * image both dismiss the dialog and open the official service.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogExchangeVipCodeSuccess2Binding
import com.welvalor.memorizewords.utils.WeChatUtils1

class ExchangeVipCodeSuccessDialog2(
    context: Context,
    message: String?
) :
    ViewBindingDialog<DialogExchangeVipCodeSuccess2Binding>(context) {

    private val message: String?

    init {
        this.message = message
        setCancelAble(false)
        // The width comes from setWidthPercent with 0.888888 and 308dp converted to pixels.
        setWidthPercent(.888888f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.tvDetail.text = message
        // Posted so that lineCount is read after layout, and a single line is centered.
        viewBinding.tvDetail.post {
            if (viewBinding.tvDetail.lineCount <= 1) {
                viewBinding.tvDetail.gravity = Gravity.CENTER
            }
        }
        viewBinding.ivClose.setOnClickListener {
            dismiss()
            ExchangeVipCodeSuccess_AddServiceDialog(context).show()
        }
        viewBinding.ivLtstgqxbdcQbwyj.setOnClickListener {
            // Forwards to ivConfirm so that both images share one handler.
            viewBinding.ivConfirm.callOnClick()
        }
        viewBinding.tvDismiss.setOnClickListener {
            dismiss()
            ExchangeVipCodeSuccess_AddServiceDialog(context).show()
        }
        viewBinding.ivConfirm.setOnClickListener {
            dismiss()
            WeChatUtils1.gotoOfficialService()
        }
    }
}
