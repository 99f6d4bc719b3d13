/*
 * Shows a child dialog of 560dp by 394dp with two buttons; each click runs the matching callback
 * and then dismisses this dialog.
 */
package com.welvalor.wrongbook.main.welcome.dialog.age

import android.os.Bundle
import android.view.View
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.display.extension.dp

class AgeDialog(val sure: () -> Unit, val cancel: () -> Unit) : Dialog(
    width = 560.dp,
    height = 394.dp,
    style = R.style.dialog_up_slip_anim
) {

    private val container by lazy {
        Container(requireActivity())
    }

    override fun view(): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.sure.setOnClickListener {
            sure()
            // The callback runs before dismiss, so a follow-up dialog it shows appears while this
            // one is still attached.
            dismiss()
        }
        container.cancel.setOnClickListener {
            cancel()
            dismiss()
        }
    }
}
