/*
 * Shows a confirmation dialog whose message and button labels come from the constructor. view()
 * fills a lazily built container, then onViewCreated wires its two buttons so that each runs the
 * matching caller callback before dismissing the dialog.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.HintDialog4Container
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CloseAbleModel
import com.evrorel.display.extension.dp

class HintDialog4(
    val text: String = "",
    val cancelText: String = "",
    val sureText: String = "",
    val sure: () -> Unit = {},
    val cancel: () -> Unit = {}
) : MyBaseDialogFragment(604.dp, 418.dp, R.style.dialog_down_slip_anim) {

    // Built on first access from requireActivity(), so it may only be touched once the dialog is
    // attached. view() and onViewCreated share this one instance.
    private val container by lazy { HintDialog4Container(requireActivity()) }
    private val model by viewModels<CloseAbleModel>()

    override fun getBaseModel(): BaseModel? = model

    override fun view(): View {
        container.apply {
            title.visibility = View.VISIBLE
            this.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            // Inside apply, text, cancel and sure name the container's views, so the dialog's own
            // properties need the qualified this.
            this.text.text = this@HintDialog4.text
            this.cancel.text = cancelText
            this.sure.text = sureText
        }
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.apply {
            cancel.setOnClickListener {
                this@HintDialog4.cancel()
                dismiss()
            }
            sure.setOnClickListener {
                this@HintDialog4.sure()
                dismiss()
            }
        }
    }
}
