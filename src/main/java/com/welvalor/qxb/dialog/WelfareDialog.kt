/*
 * Shows a small welfare popup that saves the current date in MMKV under WELFARE_GET_DIALOG each
 * time its view is created. The popup dismisses on the close button, on a signal from BaseModel's
 * close, or when its content is tapped; only the content tap also invokes listener.
 * model.close(10000L) starts the timed signal that the close observer turns into a dismissal.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.WelfareDialogContainer
import com.welvalor.qxb.model.BaseModel
import com.evrorel.extension.getDate

class WelfareDialog(
    val listener: () -> Unit
) : MyBaseDialogFragment(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    R.style.scale_alpha_anim
) {

    private val container: WelfareDialogContainer by lazy {
        WelfareDialogContainer(requireActivity())
    }

    private val model: BaseModel by viewModels()

    override fun view(): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(container) {
        super.onViewCreated(view, savedInstanceState)
        // Remember the date the dialog was last shown
        MMKVUtils.putString("WELFARE_GET_DIALOG", getDate())
        // Bound to viewLifecycleOwner, so the observer is delivered to only while the dialog's
        // view exists.
        model.close.observe(viewLifecycleOwner) {
            dismiss()
        }
        close.setOnClickListener {
            dismiss()
        }
        content.setOnClickListener {
            // Dismissal is requested before listener runs, so the callback executes while the
            // popup is already closing.
            dismiss()
            listener.invoke()
        }
        // Close automatically after 10 seconds
        model.close(10000L)
    }

    /**
     * Supplies this dialog's own BaseModel to the base dialog class.
     */
    override fun getBaseModel(): CoreModel {
        return model
    }
}
