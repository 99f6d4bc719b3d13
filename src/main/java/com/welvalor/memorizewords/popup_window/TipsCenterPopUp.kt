/*
 * Shows a centered dialog with a message and cancel and confirm buttons. Confirm runs listener and
 * then dismisses, while cancel only dismisses, and the message comes from tips when onCreate runs.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.welvalor.memorizewords.R

class TipsCenterPopUp(
    context: Context,
    val listener: () -> Unit,
    var tips: String,
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_tv_cancel_and_sure
    }

    override fun onCreate() {
        super.onCreate()

        val set = findViewById<ShapeTextView>(R.id.sets)
        val cancel = findViewById<ShapeTextView>(R.id.stv_cancel)
        val sure = findViewById<ShapeTextView>(R.id.stv_sure)

        // tips is read only here, so assigning it after onCreate does not change the shown
        // message.
        set.text = tips

        cancel.setOnClickListener { dismiss() }
        sure.setOnClickListener {
            // listener is called before dismiss, so an exception from it leaves the dialog open.
            listener()
            dismiss()
        }

    }

}
