/*
 * Dialog for a top-up result. isTopUpSuccess picks the image, title, message and visible buttons,
 * and only the success button reports back through onOkListener.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogPayResultBinding

/**
 * 支付结果dialog
 * @param context Context
 */
class PayResultDialog(
    context: Context,
    private val isTopUpSuccess: Boolean,
    private val onOkListener: () -> Unit = { }
) : ViewBindingDialog<DialogPayResultBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // INVISIBLE rather than GONE keeps the hidden buttons' space in the layout. Success shows
        // stvCancel1 alone, and failure shows tvCancel2 and stvRetry.
        if (isTopUpSuccess) {
            viewBinding.iv.setImageResource(R.drawable.bg_pay_result_success)
            viewBinding.tvTitle.text = "充值成功"
            viewBinding.tvContent.text =
                "您已成功激活巧学背单词VIP资格\n祝您学习愉快，期待您取得卓越的成绩"
            viewBinding.stvCancel1.visibility = View.VISIBLE
            viewBinding.tvCancel2.visibility = View.INVISIBLE
            viewBinding.stvRetry.visibility = View.INVISIBLE
        } else {
            viewBinding.iv.setImageResource(R.drawable.bg_pay_result_failure)
            viewBinding.tvTitle.text = "充值失败"
            viewBinding.tvContent.text = "vip充值失败，请重新充值。"
            viewBinding.stvCancel1.visibility = View.INVISIBLE
            viewBinding.tvCancel2.visibility = View.VISIBLE
            viewBinding.stvRetry.visibility = View.VISIBLE
        }

        // Dismisses first, then calls onOkListener, which does nothing by default.
        viewBinding.stvCancel1.setOnClickListener {
            dismiss()
            onOkListener()
        }
        viewBinding.tvCancel2.setOnClickListener {
            dismiss()
        }
        // Retry only closes the dialog, exactly as tvCancel2 does.
        viewBinding.stvRetry.setOnClickListener {
            dismiss()
        }
    }
}
