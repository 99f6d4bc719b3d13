/*
 * Shows a two-button confirmation dialog whose message and button labels come from the
 * constructor; each button runs its callback and then dismisses the dialog.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.container.HintDialog8Container
import com.evrorel.display.extension.getDp

class HintDialog8(
    val text: String = "",
    val cancelText: String = "取消",
    val sureText: String = "确定",
    val sure: () -> Unit,
    val cancel: () -> Unit = {},
) : MyBaseDialogFragment(getDp(500), getDp(360), R.style.dialog_down_slip_anim) {
    private val container by lazy {
        HintDialog8Container(requireActivity())
    }

    // Setting the texts here also forces the lazy container to be built before the base fragment
    // receives it.
    override fun view(): View {
        container.content.text = text
        container.cancel.text = cancelText
        container.sure.text = sureText
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
