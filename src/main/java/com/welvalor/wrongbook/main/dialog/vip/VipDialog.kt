/*
 * Shows a dialog whose view is a lazily built Container; tapping its cancel view only closes the
 * dialog, while tapping its sure view runs the caller's sure callback and then closes it.
 */
package com.welvalor.wrongbook.main.dialog.vip

import android.os.Bundle
import android.view.View
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.display.extension.dp

class VipDialog(
    val sure: () -> Unit
) : Dialog(568.dp, 850.dp, R.style.dialog_down_slip_anim) {

    private val container by lazy {
        Container(requireActivity())
    }

    override fun view(): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        container.cancel.setOnClickListener {
            dismiss()
        }

        container.sure.setOnClickListener {
            // The callback runs before dismiss(), so it executes while the dialog is still
            // showing.
            sure()
            dismiss()
        }
    }
}
