/*
 * Popup listing classes 1班 to 30班; tapping one reports its label to listener and closes the popup.
 */
package com.welvalor.qxb.popup.cls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welvalor.qxb.base.MyBasePopupWindow
import com.evrorel.display.extension.dp

class ClassPopup(
    val className: String,
    val context: Context,
    val attrs: AttributeSet? = null,
    val listener: (className: String) -> Unit
) : MyBasePopupWindow(140.dp, 450.dp, context, null, attrs) {
    init {
        isFocusable = true
        val list: ArrayList<String> = arrayListOf()
        var selectClassIndex = 0
        // 1..<31 yields 1 to 30, so a className of "5班" marks row 4, and an unmatched name leaves
        // row 0 highlighted.
        for (i in 1..<31) {
            "${i}班".let {
                list.add(it)
                if (it == className) {
                    selectClassIndex = i - 1
                }
            }
        }
        // container must already be set by view() when this runs, or the lateinit read throws.
        container.content.adapter = ContentAdapter(selectClassIndex, list) {
            listener(it)
            dismiss()
        }
    }

    lateinit var container: ClassPopupContainer
    override fun view(context: Context): View {
        return ClassPopupContainer(context).apply {
            container = this
        }
    }
}
