/*
 * Shows a focusable popup listing the class names 1班 to 30班, with the one equal to className
 * highlighted. Tapping an entry passes its name to listener and closes the popup. The list lives
 * in the Container returned by view(), and init gives that Container's RecyclerView a
 * ContentAdapter.
 */
package com.welvalor.wrongbook.mine.detail.dialog.cls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welvalor.wrongbook.core.base.PopupWindow
import com.welvalor.wrongbook.mine.detail.dialog.cls.adapter.ContentAdapter
import com.evrorel.display.extension.getDp

class ClassPopup(
    val className: String, val context: Context, val attrs: AttributeSet? = null, val listener: (String) -> Unit
) : PopupWindow(
    getDp(140),
    getDp(450),
    context,
    null,
    attrs
) {

    /**
     * Assigned inside view(). init reads it, so view() must have run before init, or the lateinit
     * access throws.
     */
    lateinit var container: Container

    override fun view(context: Context): View = Container(context).also { container = it }

    init {
        isFocusable = true
        val contents = ArrayList<String>()
        // If className matches no entry, for example "31班", index stays 0 and 1班 is highlighted.
        var index = 0
        for (i in 1..30) {
            "${i}班".apply {
                contents.add(this)
                // entries start at "1班", so the selected position is one less
                if (this == className) {
                    index = i - 1
                }
            }
        }
        container.content.adapter = ContentAdapter(index, contents) {
            listener(it)
            dismiss()
        }
    }
}
