/*
 * Shows a confirmation dialog built from SpaceDialogContainer: its close button only dismisses it,
 * and its sure button dismisses it and then runs the caller's sure callback.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.welvalor.qxb.R
import com.welvalor.qxb.container.SpaceDialogContainer
import com.evrorel.display.extension.getDp

class SpaceDialog(val sure: () -> Unit) : MyBaseDialogFragment(
    getDp(514), ViewGroup.LayoutParams.WRAP_CONTENT, R.style.dialog_down_slip_anim
) {

    private val container by lazy {
        SpaceDialogContainer(requireActivity())
    }


    override fun view(): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        container.close.setOnClickListener {
            dismiss()
        }

        container.sure.setOnClickListener {
            dismiss()
            // The callback runs after dismiss(), so any work it starts begins while the dialog is
            // closing.
            sure()
        }

    }

}
