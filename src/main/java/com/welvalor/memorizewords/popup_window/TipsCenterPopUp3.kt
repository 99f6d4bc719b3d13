/*
 * Shows a centered dialog with an optional title, a message and cancel and confirm buttons, using
 * popup_tv_cancel_and_sure3. onCreate fills the views once from title and tips, confirm calls
 * listener and then dismisses, and cancel only dismisses.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.view.View
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.welvalor.memorizewords.R

class TipsCenterPopUp3(
    context: Context,
    val listener: () -> Unit,
    var tips: String,
    var title: String,
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_tv_cancel_and_sure3
    }

    override fun onCreate() {
        super.onCreate()

        val set = findViewById<ShapeTextView>(R.id.sets)
        val cancel = findViewById<ShapeTextView>(R.id.stv_cancel)
        val sure = findViewById<ShapeTextView>(R.id.stv_sure)
        val tvtitle = findViewById<TextView>(R.id.tv_title)

        // An empty title hides the title view, and the text is still assigned just after, so the
        // hidden view holds an empty string.
        if (title.isEmpty()) tvtitle.visibility = View.GONE
        // title and tips are read only in onCreate, so later changes to these var properties do
        // not reach the views.
        tvtitle.text = title

        set.text = tips

        cancel.setOnClickListener { dismiss() }
        sure.setOnClickListener {
            // listener runs before dismiss, and an exception from it leaves the dialog open.
            listener()
            dismiss()
        }

    }

}
