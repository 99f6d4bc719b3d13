/*
 * Shows a caller-supplied message with two fixed button labels, one to keep the custom categories
 * and one to switch to the recommended ones; each button runs its callback and then dismisses the
 * dialog.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.container.HintDialog9Container
import com.evrorel.display.extension.getDp

class HintDialog9(
    val text: String,
    val sure: () -> Unit,
    val cancel: () -> Unit = {},
) : MyBaseDialogFragment(getDp(600), getDp(500), R.style.dialog_down_slip_anim) {
    private val container by lazy {
        HintDialog9Container(requireActivity())
    }

    override fun view(): View {
        container.text.text = text
        container.cancel.text = "继续使用我的自定义分类"
        container.sure.text = "使用推荐分类"
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback runs before dismiss(), so it executes while the dialog is still showing.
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
