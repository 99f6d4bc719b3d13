/*
 * Shows the consent card as a dialog body sized by getDp(560) by getDp(394). Each button runs the
 * caller's callback and then closes the dialog.
 */
package com.welvalor.wrongbook.main.welcome.dialog.parent

import android.os.Bundle
import android.view.View

import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.display.extension.getDp

class ParentDialog(
    val sure: () -> Unit,
    val cancel: () -> Unit
) : Dialog(
    getDp(560),
    getDp(394),
    R.style.dialog_down_slip_anim
) {
    private val container: Container by lazy {
        // requireActivity() must succeed when view() first reads this lazy value.
        Container(requireActivity())
    }

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.sure.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            sure()
            dismiss()
        }
        container.cancel.setOnClickListener {
            cancel()
            dismiss()
        }
    }
}
