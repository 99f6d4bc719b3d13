/*
 * Shows a wrap-content dialog with a scale and alpha animation whose content is a
 * FirstDialogContainer; its close control dismisses it, its button dismisses it and then calls
 * listener, and any emission of the model's close value also dismisses it.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.FirstDialogContainer
import com.welvalor.qxb.model.BaseModel

class FirstDialog(val listener: () -> Unit) :
    MyBaseDialogFragment(
        width = WRAP_CONTENT,
        height = WRAP_CONTENT,
        animation = R.style.scale_alpha_anim
    ) {

    private val container by lazy { FirstDialogContainer(requireActivity()) }

    override fun view(): View = container

    private val model: BaseModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed before model.close(5000) is called, so whatever that call emits dismisses the
        // dialog.
        model.close.observe(viewLifecycleOwner) { dismiss() }

        container.close.setOnClickListener { dismiss() }
        container.button.setOnClickListener {
            dismiss()
            listener()
        }

        model.close(5000)
    }

    override fun getBaseModel(): CoreModel? = model
}
