/*
 * Shows a centered cancel-and-confirm dialog from popup_tv_cancel_and_sure2, in which confirm runs
 * listener and then dismisses and cancel only dismisses. The message view shows tips only when
 * tips is non-empty.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.welvalor.memorizewords.R

class TipsCenterPopUp2(
    context: Context,
    val listener: () -> Unit,
    var tips: String = "",
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_tv_cancel_and_sure2
    }

    override fun onCreate() {
        super.onCreate()

        val set = findViewById<ShapeTextView>(R.id.sets)
        // With the default empty tips, the message view keeps the text the layout gives it, and
        // only a non-empty tips replaces that text.
        if (tips.isNotEmpty()) set.text = tips
        val cancel = findViewById<ShapeTextView>(R.id.stv_cancel)
        val sure = findViewById<ShapeTextView>(R.id.stv_sure)

        cancel.setOnClickListener { dismiss() }
        sure.setOnClickListener {
            // listener runs first, so dismiss is skipped if it throws.
            listener()
            dismiss()
        }

    }

}
