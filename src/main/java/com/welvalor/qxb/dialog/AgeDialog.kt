/*
 * Shows a fixed-size confirm dialog whose two buttons each run their own callback first and then
 * dismiss it, so the callback runs while the dialog is still showing.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.container.AgeDialogContainer
import com.evrorel.display.extension.getDp

class AgeDialog(val sure: () -> Unit, val cancel: () -> Unit) : MyBaseDialogFragment(getDp(560), getDp(394), R.style.dialog_up_slip_anim) {

    /**
     * requireActivity means the first access must happen while the fragment is attached.
     */
    private val container by lazy { AgeDialogContainer(requireActivity()) }

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
