/*
 * Prompts the user to buy. It appears centered and can't be dismissed by back, so the close icon
 * is the only control that closes it, calling onClose first. The cancel-styled button calls
 * buyBook, and the confirm button opens PayVipActivity with a null argument.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.PayVipActivity
import com.welvalor.memorizewords.databinding.DialogBuyBinding

/**
 * 购买提示弹窗
 */
class BuyDialog(
    context: Context,
    val buyBook: () -> Unit = {},
    val onClose: () -> Unit = {},
) : ViewBindingDialog<DialogBuyBinding>(context) {
    init {
        setGravityAndAnimation(
            Gravity.CENTER,
            R.style.dialog_down_slip_anim,
        )
        //禁止返回键后侧滑后关闭Dialog
        setCancelAble(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            onClose()
            dismiss()
        }
        viewBinding.run {
            // Neither of these two listeners dismisses the dialog itself.
            stvCancel.setOnClickListener {
                buyBook()
            }
            stvSure.setOnClickListener {
                PayVipActivity.startActivity(it.context, null)
            }
        }
    }


}
