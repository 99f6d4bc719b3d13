/*
 * Lists each Content as a single text view built in code, showing its des in blue when isSelected
 * is true and in black otherwise. A tap passes the tapped Content to the subject callback. The
 * holder is inner so its click handler can read the adapter's content list.
 */
package com.welvalor.qxb.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.evrorel.display.extension.getDp

class SubjectAdapter3(
    val content: ArrayList<Content>,
    private val subject: (Content) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SubjectHolder(parent)

    override fun getItemCount() = content.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SubjectHolder) {
            holder.setInfo(content[position])
        }
    }

    /**
     * The item view is a plain AppCompatTextView created here rather than inflated. Its fixed 44
     * height, start margin, padding and text size are set once per holder in init.
     */
    inner class SubjectHolder(parent: ViewGroup) : RecyclerView.ViewHolder(AppCompatTextView(parent.context)) {
        val view by lazy { itemView as AppCompatTextView }
        fun setInfo(content: Content) {
            view.text = content.des
            // Both branches set a color because a recycled holder still carries the previous
            // item's color.
            if (content.isSelected) {
                view.setTextColor(0xFF296DD7.toInt())
            } else {
                view.setTextColor(0xFF000000.toInt())
            }
        }

        init {
            view.layoutParams = MarginLayoutParams(WRAP_CONTENT, 44.getDp).also {
                it.marginStart = 28.getDp
            }
            view.gravity = Gravity.CENTER
            view.setPadding(10.getDp, 0, 10.getDp, 0)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.getDp)
            view.setOnClickListener {
                // The position is read at click time, so the lookup follows later list changes.
                // NO_POSITION, seen while the holder is unbound or pending removal, is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) subject.invoke(content[position])
            }
        }
    }
}
