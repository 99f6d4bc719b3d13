/*
 * Shows a message with two buttons as a 620 by 310 dp dialog, using Container as its content.
 * view() copies the message and both button labels into the container, and onViewCreated wires
 * each button to run its callback and then dismiss the dialog.
 */
package com.welvalor.wrongbook.word.paper.paper.hint

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.dialog.Model
import com.evrorel.display.extension.dp

class HintDialog(

    val text: String,

    val cancelText: String = "取消",
    val sureText: String = "确定",

    val sure: () -> Unit,
    val cancel: () -> Unit = {}
) : Dialog(620.dp, 310.dp, R.style.dialog_down_slip_anim) {

    private val container by lazy { Container(requireActivity()) }

    private val model by viewModels<Model>()

    override val baseModel: com.welvalor.wrongbook.core.base.Model get() = model

    override fun view(): View? {
        container.text.text = text
        container.cancel.text = cancelText
        container.sure.text = sureText
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.cancel.setOnClickListener {
            cancel()
            dismiss()
        }
        // The callback runs before dismiss is requested, and cancel defaults to doing nothing
        // beyond closing.
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
    }

}
