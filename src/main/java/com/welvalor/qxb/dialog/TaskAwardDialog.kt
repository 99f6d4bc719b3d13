/*
 * Centered dialog inflated from dialog_task_award. It shows the given message in its tv text view
 * and closes when stv_receive is tapped.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.qxb.R

/**
 * No width is passed, so the base class default applies.
 */
class TaskAwardDialog(private val msg: String) : MyBaseDialogFragment(
    height = ViewGroup.LayoutParams.WRAP_CONTENT,
    animation = R.style.dialog_up_slip_anim,
    gravity = Gravity.CENTER
) {


    /**
     * Supplies a layout resource here instead of overriding view() with a container.
     */
    override fun getContentLayout(): Int {
        return R.layout.dialog_task_award
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppCompatTextView>(R.id.tv).text = msg

        view.findViewById<ShapeTextView>(R.id.stv_receive).setOnClickListener {
            dismiss()
        }


    }
}
