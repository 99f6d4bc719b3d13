/*
 * A dialog fragment that shows an ANGNSMDialogContainer. When its button is tapped, it runs the
 * listener passed at construction and then closes itself.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.container.ANGNSMDialogContainer
import com.welvalor.qxb.model.BaseModel
import com.evrorel.display.extension.dp

class ANGNSMDialog(
    private val listener: () -> Unit
) : MyBaseDialogFragment(522.dp, 810.dp, R.style.dialog_up_slip_anim) {
    private val container by lazy { ANGNSMDialogContainer(requireActivity()) }
    private val model by viewModels<BaseModel>()

    override fun view() = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener runs before dismiss, so it is called while the dialog is still shown.
        container.button.setOnClickListener {
            listener()
            dismiss()
        }
    }

    override fun getBaseModel() = model
}
