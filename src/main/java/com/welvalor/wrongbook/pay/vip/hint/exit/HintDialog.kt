/*
 * Shows a confirmation dialog built on a Container. It copies the message and button labels from
 * the constructor onto the card, and each button runs its callback and then dismisses the dialog.
 */
package com.welvalor.wrongbook.pay.vip.hint.exit

import android.os.Bundle
import android.view.View
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.display.extension.getDp

class HintDialog(
    val text: String = "",
    val cancelText: String = "继续看看",
    val sureText: String = "放弃优惠离开",
    val sure: () -> Unit,
    val cancel: () -> Unit = {},
) : Dialog(getDp(562), getDp(394), R.style.dialog_down_slip_anim) {

    // Created on first use, because requireActivity only works once the dialog is attached.
    private val container by lazy {
        Container(requireActivity())
    }

    override fun view(): View {
        container.content.text = text
        container.cancel.text = cancelText
        container.sure.text = sureText
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each callback runs before dismiss is called.
        container.cancel.setOnClickListener {
            cancel()
            dismiss()
        }
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
    }
}
