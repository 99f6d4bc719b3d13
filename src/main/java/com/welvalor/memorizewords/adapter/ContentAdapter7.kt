/*
 * Builds each row in code as a single AppCompatTextView with fixed dp size, padding and vertical
 * centring, with no layout resource. Binding styles the text by Content7.selected: selected rows
 * get a coloured text and a rounded background, others black text and no background. A tap passes
 * the bound Content7 to listener. The adapter never changes selected itself, so moving the
 * highlight needs the caller to update contents and notify.
 */
package com.welvalor.memorizewords.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.bean.Content7
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

class ContentAdapter7(
    val contents: ArrayList<Content7>,
    private val listener: (content: Content7) -> Unit
) : RecyclerView.Adapter<ContentAdapter7.ContentHolder>() {
    override fun getItemCount() = contents.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)
    override fun onBindViewHolder(holder: ContentHolder, position: Int) = holder.setInfo(contents[position])
    /**
     * Declared inner so the click handler can read the adapter's contents and listener.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatTextView(context)) {
        private val view by lazy { itemView as AppCompatTextView }
        init {
            view.apply {
                layoutParams = ViewGroup.MarginLayoutParams(262.dp, 88.dp)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                setPadding(36.dp, 0, 0, 0)
                gravity = Gravity.CENTER_VERTICAL
                setOnClickListener {
                    // bindingAdapterPosition is NO_POSITION while the holder is not bound to an
                    // item, and the check keeps that value from being used as an index into
                    // contents.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) listener.invoke(contents[bindingAdapterPosition])
                }
            }
        }

        fun setInfo(content: Content7) {
            // Both branches set text colour and background because holders are recycled, and a
            // reused view would otherwise keep the highlight of an earlier row.
            if (content.selected) {
                view.setTextColor(0xFF055FFD.toInt())
                view.background = RoundRectDrawable(0xFFE3F0FF.toInt(), 10f.dp)
            } else {
                view.setTextColor(0xFF000000.toInt())
                view.background = null
            }
            view.text = content.name
        }
    }
}
