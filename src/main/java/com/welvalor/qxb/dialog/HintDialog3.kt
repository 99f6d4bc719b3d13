/*
 * Shows a tall prompt with a message and two labelled buttons, built into a lazily created
 * HintDialog3Container. view() sets the texts, and onViewCreated wires three controls: close only
 * dismisses, while each button runs one callback and then dismisses.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.container.HintDialog3Container
import com.evrorel.display.extension.dp

class HintDialog3(
    val text: String = "",
    val cancelText: String = "残忍离开",
    val sureText: String = "继续看看",
    val sure: () -> Unit,
    val cancel: () -> Unit = {}
) : MyBaseDialogFragment(
    570.dp,
    716.dp,
    R.style.dialog_down_slip_anim
) {
    // Lazy and tied to requireActivity(), so first access must happen once the fragment is
    // attached.
    private val container by lazy { HintDialog3Container(requireActivity()) }

    override fun view(): View {
        container.content.text = text
        container.cancel.text = cancelText
        container.sure.text = sureText
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the buttons, close invokes neither sure nor cancel.
        container.close.setOnClickListener {
            dismiss()
        }
        // The buttons are wired crosswise: the cancel button runs sure, the sure button runs cancel.
        container.cancel.setOnClickListener {
            sure()
            dismiss()
        }
        container.sure.setOnClickListener {
            // cancel defaults to an empty lambda, so with defaults this button only dismisses.
            cancel()
            dismiss()
        }
    }
}
