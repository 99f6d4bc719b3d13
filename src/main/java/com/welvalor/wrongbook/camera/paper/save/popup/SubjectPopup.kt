/*
 * Shows a fixed-size popup listing subjects. Picking one moves the single selection mark to it,
 * passes it to the listener and closes the popup.
 */
package com.welvalor.wrongbook.camera.paper.save.popup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welvalor.wrongbook.camera.paper.save.popup.adapter.SubjectAdapter
import com.welvalor.wrongbook.core.base.PopupWindow
import com.welvalor.wrongbook.core.bean.Content
import com.evrorel.display.extension.dp

class SubjectPopup(
    val contents: ArrayList<Content>,
    val context: Context,
    val attrs: AttributeSet? = null,
    val listener: Content.() -> Unit
) : PopupWindow(534.dp, 346.dp, context, null, attrs) {

    lateinit var container: Container
    override fun view(context: Context): View {
        container = Container(context)
        return container
    }

    /**
     * container is only assigned in view(), so this block works only if the PopupWindow
     * constructor calls view(), since that constructor runs before this block.
     */
    init {
        container.content.adapter = SubjectAdapter(contents) {
            if (contents.isNotEmpty()) {
                for (i in contents.indices) {
                    val bean = contents[i]
                    if (bean.isSelected) {
                        bean.isSelected = false
                        container.content.adapter?.notifyItemChanged(i)
                        break
                    }
                }
            }

            it.isSelected = true
            // This assumes each Content's index equals its position in contents.
            container.content.adapter?.notifyItemChanged(it.index)

            listener(it)
            dismiss()
        }
    }
}
