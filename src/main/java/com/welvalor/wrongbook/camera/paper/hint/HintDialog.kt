/*
 * Confirmation dialog of 620x310dp that shows a message with cancel and sure buttons. view()
 * copies the three texts into the container, and onViewCreated wires each button to run its
 * callback and then dismiss.
 */
package com.welvalor.wrongbook.camera.paper.hint

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.dialog.Model
import com.evrorel.display.extension.getDp

class HintDialog(
    val text: String,
    val cancelText: String = "取消",
    val sureText: String = "确定",
    val sure: () -> Unit,
    val cancel: () -> Unit = {}
) : Dialog(getDp(620), getDp(310), R.style.dialog_down_slip_anim) {

    // Lazy, so requireActivity is only called once view() first runs; view() then hands this same
    // instance back as the dialog's content.
    private val container by lazy { Container(requireActivity()) }

    private val model by viewModels<Model>()

    override fun view(): View {
        container.text.text = text
        container.cancel.text = cancelText
        container.sure.text = sureText
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each callback runs before dismiss, while the dialog is still attached.
        container.cancel.setOnClickListener {
            cancel()
            dismiss()
        }
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
    }

    // Hands the fragment-scoped view model to the base Dialog.
    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model = model

}
