/*
 * Dialog fragment with an optional title, a message and two buttons whose labels are supplied by
 * the caller. The base class receives a fixed size and the slide animation. view() fills the
 * container and returns it, and onViewCreated then wires both buttons to run their callback and
 * dismiss. getBaseModel hands the base class a CloseAbleModel scoped to this fragment.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.HintDialog9Container
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CloseAbleModel
import com.evrorel.display.extension.dp

class HintDialog9(
    val title: String = "",
    val text: String = "",
    val cancelText: String = "取消",
    val sureText: String = "确定",
    val sure: () -> Unit = {},
    val cancel: () -> Unit = {},
) : MyBaseDialogFragment(
    604.dp,
    418.dp,
    R.style.dialog_down_slip_anim
) {

    // requireActivity needs the fragment to be attached, so the first access must come no earlier
    // than view().
    private val container by lazy { HintDialog9Container(requireActivity()) }

    override fun view(): View {
        // GONE removes the title's space entirely. Both branches set the same 32f.dp size, so only
        // the title's visibility differs.
        if (title.isEmpty()) {
            container.title.visibility = View.GONE
            container.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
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
        // With the default empty callbacks, either button simply dismisses the dialog.
        container.cancel.setOnClickListener {
            cancel()
            dismiss()
        }
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
    }

    // viewModels scopes the model to this fragment's lifecycle.
    private val model by viewModels<CloseAbleModel>()

    override fun getBaseModel(): BaseModel {
        return model
    }
}
