/*
 * Shows each Content as a rounded, bordered text chip in a RecyclerView laid out by a Flexbox
 * layout manager, filled blue with white text when selected and grey otherwise. The holder creates
 * its own BorderTextView and sets its size, margins, padding and click handling once, when it is
 * created. Binding afterwards only updates the text and colors. On click, the holder's current
 * position is written into the item's index field before the item is handed to the listener.
 */
package com.welvalor.qxb.select.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.getDp
import java.util.ArrayList

class SingleLabelAdapter(val contents: ArrayList<Content>, val listener: (Content) -> Unit) :
    RecyclerView.Adapter<SingleLabelAdapter.ContentHolder>() {
    override fun getItemCount() = contents.size

    /**
     * Each holder builds its own chip view, so the parent is used only for its context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) = holder.setInfo(contents[position])

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderTextView(context)) {
        val view: BorderTextView by lazy {
            itemView as BorderTextView
        }

        init {
            view.layoutParams =
                FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(68)).apply {
                    marginEnd = getDp(30)
                    bottomMargin = getDp(8)
                    topMargin = getDp(8)
                }
            view.setPadding(getDp(40), 0, getDp(40), 0)
            // The value from getDp is applied as raw pixels, matching the unit passed here.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            view.setRadii(getDp(34f))
            view.backgroundBorderPaint.strokeWidth = getDp(2f)
            view.setBorder(getDp(1f))
            view.gravity = Gravity.CENTER
            // The click listener is set once per holder, so the position must be read at click
            // time rather than at bind.
            view.setOnClickListener {
                val index = bindingAdapterPosition
                // The position is NO_POSITION while the holder has no valid adapter position, and
                // such clicks are ignored.
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                contents[index].apply {
                    // The item's index is set to its current list position, so the listener can
                    // tell which entry was clicked.
                    this.index = index
                    listener(this)
                }
            }
        }

        fun setInfo(label: Content) {
            view.text = label.des
            if (label.isSelected) {
                view.setTextColor(Color.WHITE)
                // Fill and border share one color, so the border blends into the fill and does not
                // show as a separate line.
                view.backgroundPaint.color = 0xFF296CD6.toInt()
                view.backgroundBorderPaint.color = 0xFF296CD6.toInt()
            } else {
                view.setTextColor(0xFF666666.toInt())
                view.backgroundPaint.color = 0xFFCCCCCC.toInt()
                view.backgroundBorderPaint.color = 0xFFCCCCCC.toInt()
            }
        }
    }
}
