/*
 * Shows a confirmation dialog whose message and two button labels come from the constructor.
 * view() writes them into a lazily built HintDialogContainer11, and onViewCreated makes close,
 * cancel and sure each run a callback and then dismiss.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.container.HintDialogContainer11
import com.evrorel.display.extension.dp

class HintDialog11(
    val text: String = "",
    val cancelText: String = "取消",
    val sureText: String = "确定",
    val sure: () -> Unit,
    val cancel: () -> Unit = {}
) : MyBaseDialogFragment(
    562.dp,
    394.dp,
    R.style.dialog_down_slip_anim
) {
    // Built once on first access from requireActivity(), so it must not be touched before the
    // fragment is attached; view() and onViewCreated share this instance.
    private val container by lazy { HintDialogContainer11(requireActivity()) }

    override fun view(): View {
        container.content.text = text
        container.cancel.text = cancelText
        container.sure.text = sureText
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close and cancel both run cancel, so the caller cannot tell them apart; cancel defaults
        // to doing nothing.
        container.close.setOnClickListener {
            cancel()
            dismiss()
        }
        container.cancel.setOnClickListener {
            cancel()
            dismiss()
        }
        container.sure.setOnClickListener {
            // The callback runs before dismiss(), while the dialog is still showing.
            sure.invoke()
            dismiss()
        }
    }
}
