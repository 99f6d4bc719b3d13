/*
 * Shows a centered confirm dialog with a title and a message: the confirm button runs listener and
 * then closes, and the cancel button only closes. onCreate looks up the views in
 * popup_tv_cancel_and_sure_for_del_red and fills them from tips and title.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.view.View
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.welvalor.memorizewords.R

class TipsCenterForDelRedPopUp(
    context: Context,
    val listener: () -> Unit,
    var tips: String,
    var title: String,
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_tv_cancel_and_sure_for_del_red
    }

    override fun onCreate() {
        super.onCreate()

        val set = findViewById<ShapeTextView>(R.id.sets)
        val cancel = findViewById<ShapeTextView>(R.id.stv_cancel)
        val sure = findViewById<ShapeTextView>(R.id.stv_sure)
        val tvTitle = findViewById<TextView>(R.id.tv_title)

        // tips and title are read only here, so assigning these var properties after onCreate does
        // not change the shown text.
        set.text = tips
        tvTitle.text = title

        // An empty title hides the title view, although its text was still set just above.
        if (title.isEmpty()) tvTitle.visibility = View.GONE




        cancel.setOnClickListener { dismiss() }
        sure.setOnClickListener {
            // listener runs before dismiss, and if it throws, the dialog stays open.
            listener()
            dismiss()
        }

    }

}
