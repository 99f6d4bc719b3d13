/*
 * Shows RejectDialogContainer in a 520 by 660 getDp dialog and routes its sure and cancel buttons
 * to the constructor callbacks.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import com.welvalor.qxb.container.RejectDialogContainer
import com.evrorel.display.extension.getDp

class RejectDialog(
    val sure: () -> Unit,
    val cancel: () -> Unit,
) :
    MyBaseDialogFragment(520.getDp(), 660.getDp(), animation = com.welvalor.qxb.R.style.dialog_up_slip_anim) {


    /**
     * Built on first use through view(); requireActivity() needs the fragment attached.
     */
    private val container by lazy {
        RejectDialogContainer(requireActivity())
    }

    override fun view() = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button runs its callback first, then dismisses.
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
