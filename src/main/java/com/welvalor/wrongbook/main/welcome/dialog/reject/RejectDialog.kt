/*
 * Shows a Container in a 520 by 660dp base Dialog with a style resource. It forwards each button
 * tap to its constructor callback.
 */
package com.welvalor.wrongbook.main.welcome.dialog.reject

import android.os.Bundle
import android.view.View

import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.display.extension.dp

class RejectDialog(val sure: () -> Unit, val cancel: () -> Unit): Dialog(520.dp, 660.dp, R.style.dialog_up_slip_anim) {
    private val container by lazy {
        Container(requireActivity())
    }

    override fun view(): View {
        return container
    }

    /**
     * Each listener runs its callback before dismiss(), so the callback runs while the dialog is
     * still shown.
     */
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
