/*
 * Shows a confirm/cancel dialog of fixed size whose views come from a lazily built container.
 * view() fills in the texts and sizes the body text. onViewCreated then wires both buttons, so
 * that each one runs its callback and closes the dialog.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.HintDialogContainer
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CloseAbleModel
import com.evrorel.display.extension.dp

class HintDialog(
    val title: String = "",
    val text: String = "",
    val cancelText: String = "取消",
    val sureText: String = "确定",
    val sure: () -> Unit = { },
    val cancel: () -> Unit = { }
) : MyBaseDialogFragment(604.dp, 418.dp, R.style.dialog_down_slip_anim) {
    // Built on first access from the host activity, so view() must run only after the fragment is
    // attached, because requireActivity() throws otherwise.
    private val container by lazy {
        HintDialogContainer(requireActivity())
    }

    private val model: CloseAbleModel by viewModels()

    override fun view(): View {
        // An empty title hides the title view and enlarges the body text to 38dp in pixels; any
        // other title is shown, and the body text uses 32dp.
        val isTitle = title.isNotEmpty()
        if (!isTitle) {
            container.title.visibility = View.GONE
            container.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f.dp)
        } else {
            container.title.visibility = View.VISIBLE
            container.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
        }
        container.title.text = title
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
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
    }

    override fun getBaseModel(): BaseModel {
        return model
    }
}
