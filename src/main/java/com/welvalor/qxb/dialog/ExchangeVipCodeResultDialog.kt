/*
 * Plain dialog reporting the outcome of a VIP code exchange. The isSuccess flag picks the icon's
 * selected state and every text, and the single button closes the dialog in both cases.
 */
package com.welvalor.qxb.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.actor.myandroidframework.dialog.BaseDialog
import com.hjq.shape.view.ShapeTextView
import com.welvalor.qxb.R

class ExchangeVipCodeResultDialog(
    context: Context,
    private val isSuccess: Boolean,
    private val vipDay: Int = 0
) :
    BaseDialog(
        context
    ) {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_exchange_vip_code_result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The selected state mirrors isSuccess so the icon can differ by outcome; each !! requires
        // the layout to contain that id.
        findViewById<AppCompatImageView>(R.id.iv_icon)!!.isSelected = isSuccess
        findViewById<AppCompatTextView>(R.id.tv_result)!!.text = if (isSuccess) "兑换成功" else "兑换失败"
        findViewById<AppCompatTextView>(R.id.tv_detail)!!.text =
            if (isSuccess) "您已领取${vipDay}天巧学宝VIP服务" else "您输入的VIP密码错误\n请检查后重新输入"
        findViewById<ShapeTextView>(R.id.stv_btn)!!.let {
            it.text = if (isSuccess) "我知道了" else "重新输入"
            it.setOnClickListener { dismiss() }
        }
    }
}
