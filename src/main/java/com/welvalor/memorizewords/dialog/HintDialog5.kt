/*
 * Shows a centred view-binding dialog with a close icon and sure and cancel buttons. Sure and
 * cancel run their callback and then dismiss, while the close icon only dismisses.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogHint5Binding

class HintDialog5(
    context: Context,
    val sure: () -> Unit,
    val cancel: () -> Unit = {}
) : ViewBindingDialog<DialogHint5Binding>(context) {

    init {
        // Runs at construction, so placement and animation are set before the dialog is shown.
        setGravityAndAnimation(Gravity.CENTER, R.style.dialog_down_slip_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.apply {
            ivClose.setOnClickListener { this@HintDialog5.dismiss() }
            stvSure.setOnClickListener {
                sure()
                this@HintDialog5.dismiss()
            }
            stvCancel.setOnClickListener {
                cancel.invoke()
                this@HintDialog5.dismiss()
            }
        }
    }
}
