/*
 * Reports a failed VIP code exchange with the given message and offers three exits: close,
 * re-enter the code, or contact the official service. When the message contains one fixed phrase,
 * the re-enter button is made invisible but keeps its space in the layout.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.PhoneUtils
import com.welvalor.memorizewords.databinding.DialogExchangeVipCodeFailedBinding
import com.welvalor.memorizewords.utils.WeChatUtils1

class ExchangeVipCodeFailedDialog(
    context: Context,
    val phone: String?,
    message: String?,
    val reInputListener: () -> Unit
) :
    ViewBindingDialog<DialogExchangeVipCodeFailedBinding>(context) {

    private val message: String?

    init {
        this.message = message
    }

    // 点击后关闭弹窗并拨打电话，未传入号码时使用默认号码
    private class DialSpan(private val dialog: ExchangeVipCodeFailedDialog) : ClickableSpan() {

        /**
         * Dismisses before dialing, and a null phone falls back to a fixed number.
         */
        override fun onClick(widget: View) {
            dialog.dismiss()
            PhoneUtils.dial(dialog.phone ?: "13800000000")
        }

        override fun updateDrawState(ds: TextPaint) {
            // Draws the span text in this fixed color with no underline.
            ds.color = Color.parseColor("#055FFE")
            ds.isUnderlineText = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        message?.let {
            viewBinding.tvDetail.text = it
            if (it.contains("\u60A8\u5DF2\u7ECF\u662F\u81F3\u5C0A\u8FDC\u822A\u5361\u4F1A\u5458")) {
                viewBinding.stvDismiss.visibility = View.INVISIBLE
            }
        }

        viewBinding.ivClose.setOnClickListener { dismiss() }
        viewBinding.stvDismiss.setOnClickListener {
            // The re-input callback runs before dismiss, the reverse of the order used by the
            // other buttons.
            reInputListener.invoke()
            dismiss()
        }
        viewBinding.stvBtn.setOnClickListener {
            dismiss()
            WeChatUtils1.gotoOfficialService()
        }
    }
}
