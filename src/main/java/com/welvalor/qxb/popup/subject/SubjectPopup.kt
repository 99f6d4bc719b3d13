/*
 * Shows a subject list in a Container. The adapter starts at the given index. Tapping an item
 * reports the adapter's current index, then the item, then closes the popup. The arrow button only
 * closes the popup.
 */
package com.welvalor.qxb.popup.subject

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.welvalor.qxb.base.MyBasePopupWindow
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.popup.subject.adapter.SubjectAdapter

class SubjectPopup(
    val index: Int,
    val contents: ArrayList<Content>,
    val context: Context,
    val attrs: AttributeSet? = null,
    val indexListener: (Int) -> Unit,
    val contentListener: (Content) -> Unit,
) : MyBasePopupWindow(selfHeight = ViewGroup.LayoutParams.WRAP_CONTENT, context = context, attrs = attrs) {
    lateinit var container: Container

    init {
        // The index falls back to 0 when the adapter is missing or is not a SubjectAdapter.
        container.subject.adapter = SubjectAdapter(contents) { content ->
            indexListener.invoke((container.subject.adapter as? SubjectAdapter)?.index ?: 0)
            contentListener.invoke(content)
            dismiss()
        }.apply { this.index = this@SubjectPopup.index }
        container.subjectMore.setOnClickListener { dismiss() }
    }

    override fun view(context: Context): View {
        container = Container(context)
        return container
    }
}
