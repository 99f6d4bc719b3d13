/*
 * Fixed-size exit confirmation dialog fragment whose two buttons each run a caller-supplied
 * callback and then dismiss; both callbacks default to doing nothing.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.ExitDialogContainer
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CloseAbleModel
import com.evrorel.display.extension.getDp

class ExitDialog(
    val sure: ()->Unit = {},
    val cancel: ()->Unit = {},
) : MyBaseDialogFragment(getDp(556), getDp(528), R.style.dialog_down_slip_anim) {
    // Built lazily from requireActivity, so it is first touched only after the fragment is
    // attached, as view() and onViewCreated do.
    private val container by lazy { ExitDialogContainer(requireActivity()) }

    private val model: CloseAbleModel by viewModels()

    override fun view(): View = container

    override fun getBaseModel(): BaseModel? = model

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.cancel.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still shown.
            cancel.invoke()
            dismiss()
        }
        container.sure.setOnClickListener {
            sure.invoke()
            dismiss()
        }
    }
}
