/*
 * Shows a centered dialog that asks for a group name. Confirm with empty text shows a warning and
 * keeps the dialog open. Otherwise it passes the text to groupingName and closes. Cancel only
 * closes.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.view.View
import com.hjq.shape.view.ShapeEditText
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.utils.ToasterUtilsI

class WordGroupingCenterPopUp(
    context: Context,
    var groupingName: (String) -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_et_cancel_and_sure
    }


    override fun onCreate() {
        super.onCreate()
        // The field is found as a plain View and cast to ShapeEditText only when confirm is
        // clicked.
        val edGroupingName = findViewById<View>(R.id.sets)
        val cancel = findViewById<ShapeTextView>(R.id.stv_cancel)
        val sure = findViewById<ShapeTextView>(R.id.stv_sure)
        cancel.setOnClickListener {
            dismiss()
        }
        sure.setOnClickListener {
            if ((edGroupingName as ShapeEditText).text.toString().isEmpty()) {
                ToasterUtilsI.warning("请输入分组名称")
                return@setOnClickListener
            } else {
                groupingName(edGroupingName.text.toString())
                dismiss()
            }
        }

    }


}
