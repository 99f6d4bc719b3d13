/*
 * Two-button confirmation dialog in which each button runs its matching constructor callback and
 * then dismisses.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.container.ParentDialogContainer
import com.evrorel.display.extension.dp

class ParentDialog(
    val sure: () -> Unit,
    val cancel: () -> Unit,
) : MyBaseDialogFragment(560.dp, 394.dp, R.style.dialog_down_slip_anim) {
    private val container by lazy { ParentDialogContainer(requireActivity()) }
    override fun view() = container
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback runs before dismiss(), so the dialog is still showing while it executes,
        // and an exception thrown there leaves it open.
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
        container.cancel.setOnClickListener {
            cancel()
            dismiss()
        }
    }
}
