/*
 * Shows a fixed 274dp by 190dp popup that holds a Container whose list is backed by ContentAdapter
 * over contents; tapping an entry passes it to selectedListener and then dismisses the popup.
 */
package com.welvalor.qxb.problem.detail.popup.more

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welvalor.qxb.base.MyBasePopupWindow
import com.welvalor.qxb.problem.detail.popup.more.adapter.ContentAdapter
import com.welvalor.qxb.problem.detail.popup.more.adapter.bean.Content
import com.evrorel.display.extension.dp

public class MorePopup(val contents: ArrayList<Content>, val context: Context, val attrs: AttributeSet? = null, val selectedListener: (Content) -> Unit) : MyBasePopupWindow(274.dp, 190.dp, context, 0, attrs) {
    lateinit var container: Container

    override fun view(context: Context): View {
        container = Container(context)
        return container
    }

    /**
     * This relies on view(context) having assigned container during the superclass constructor;
     * otherwise the lateinit access throws.
     */
    init {
        container.content.adapter = ContentAdapter(contents) {
            // Here it is the tapped Content; the listener runs before the popup is dismissed.
            selectedListener.invoke(it)
            dismiss()
        }
    }
}
