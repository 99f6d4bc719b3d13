/*
 * Shows a message with button labels chosen by the caller. Each button runs its callback and then
 * dismisses the dialog, and cancel does nothing unless one is passed in.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.HintDialog5Container
import com.welvalor.qxb.model.BaseModel
import com.evrorel.display.extension.dp

class HintDialog5(
    val text: String,
    val cancelText: String = "取消",
    val sureText: String = "确定",
    val sure: () -> Unit,
    val cancel: () -> Unit = { }
) : MyBaseDialogFragment(620.dp, 310.dp, R.style.dialog_down_slip_anim) {

    private val container by lazy { HintDialog5Container(requireActivity()) }
    // Scoped to this fragment by viewModels and handed to the base class through getBaseModel.
    private val model by viewModels<BaseModel>()

    override fun getBaseModel(): CoreModel = model

    override fun view(): View {
        // The text and labels come from the constructor properties every time view() runs.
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
}
