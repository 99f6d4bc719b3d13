/*
 * Shows the auto-renewal notice in a hint Container card, sized 488×566 dp, with a slide animation
 * style passed to the base Dialog. view() fills in the card's three texts, and onViewCreated makes
 * the action text run the sure callback and then close the dialog.
 */
package com.welvalor.wrongbook.pay.vip.dialog.hint

import android.os.Bundle
import android.view.View
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.display.extension.dp

class HintDialog(val sure: () -> Unit = {}) : Dialog(
    488.dp,
    566.dp,
    R.style.dialog_down_slip_anim
) {
    // Built once per dialog from requireActivity, so it must not be touched before the dialog is
    // attached.
    private val container by lazy { Container(requireActivity()) }

    override fun view(): View {
        container.text.text = """1、到期前24小时为您自动续费。
2、可以在支付宝中随时查看扣款详情，完全透明。
3、可以随时在支付宝中取消自动续费服务(详细取消办法请参考《自动续费协议》第6章节），取消后不再自动续费。"""
        container.title.text = "自动续费服务声明"
        container.sure.text = "我知道了"
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
    }
}
