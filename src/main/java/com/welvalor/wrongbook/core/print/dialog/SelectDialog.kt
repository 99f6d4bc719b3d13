/*
 * Shows Container as a bottom-anchored, wrap-content dialog with a slide-up animation and reports
 * the chosen format to the caller. Tapping the PDF or Word icon passes "pdf" or "word" to listener
 * and then dismisses the dialog; cancel only dismisses it.
 */
package com.welvalor.wrongbook.core.print.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog

class SelectDialog(val listener: (String) -> Unit) : Dialog(
    height = ViewGroup.LayoutParams.WRAP_CONTENT,
    animStyle = R.style.dialog_up_slip_anim,
    gravity = Gravity.BOTTOM
) {

    /**
     * This needs an attached activity when it is first accessed, which happens through view().
     */
    private val container by lazy {
        Container(requireActivity())
    }

    override fun view() = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.pdf.setOnClickListener {
            listener("pdf")
            dismiss()
        }
        container.word.setOnClickListener {
            listener("word")
            dismiss()
        }
        container.cancel.setOnClickListener {
            dismiss()
        }
    }
}
