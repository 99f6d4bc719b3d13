/*
 * Shows a fixed-size dialog that can't be cancelled by back press or outside touch, whose two
 * buttons each run a caller callback and then close it.
 */
package com.welvalor.wrongbook.splash.welcome

import android.os.Bundle
import android.view.View
import com.welvalor.wrongbook.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.model.setFirst
import com.evrorel.display.extension.dp

class WelcomeDialog(
    val sure: () -> Unit,
    val cancel: () -> Unit = {}
) : Dialog(
    width = 584.dp,
    height = 712.dp,
    style = R.style.dialog_up_slip_anim,
    cancelable = false,
) {

    private val container by lazy { Container(requireActivity()) }

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.sure.setOnClickListener {
            // Runs before sure(), so the flag is already cleared by the time the callback
            // executes; the cancel button never touches it.
            setFirst(false)
            sure()
            dismiss()
        }
        container.cancel.setOnClickListener {
            cancel()
            dismiss()
        }
    }
}
