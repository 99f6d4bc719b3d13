/*
 * Shows a list of Content items as bordered text chips for a Flexbox layout manager and passes
 * taps to an optional listener. Each holder builds its chip in code with a fixed height, margins,
 * padding and corner radius. Binding stores the position in the view's tag and styles the chip
 * from the item. The adapter reads the caller's list directly, so later changes to that list must
 * be reported to the adapter.
 */
package com.welvalor.wrongbook.book.label.update.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.book.label.update.view.BorderTextView
import com.welvalor.wrongbook.core.bean.Content
import com.evrorel.display.extension.dp

class LabelAdapter(private val contents: ArrayList<Content>, private val listener: Listener?) :
    RecyclerView.Adapter<LabelAdapter.ContentHolder>() {
    interface Listener {
        fun onLabelClick(label: Content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        val context = parent.context

        return ContentHolder(context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // The click handler reads the position from the tag, so a recycled holder reports the item
        // it was last bound to. Each bind replaces the previous click listener.
        holder.view.tag = position
        holder.view.setOnClickListener {
            // Taps are ignored when no listener was given.
            listener?.onLabelClick(contents[holder.view.tag as Int])
        }
        holder.setInfo(contents[position])
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(BorderTextView(context)) {
        /**
         * The cast always succeeds because the constructor passes a BorderTextView as itemView.
         */
        val view: BorderTextView by lazy {
            itemView as BorderTextView
        }

        init {
            // The width wraps the text and the height is fixed at 52dp. The end and bottom margins
            // space the chips within and between flex rows.
            val layoutParams =
                    FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 52.dp)
            layoutParams.marginEnd = 30.dp
            layoutParams.bottomMargin = 20.dp
            view.layoutParams = layoutParams

            view.setPadding(28.dp, 0, 28.dp, 0)
            // The unit is raw pixels, so the value from 22f.dp is applied without further scaling.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            // The 26dp radius is half of the 52dp row height.
            view.setRadii(26f.dp)
            view.backgroundBorderPaint.strokeWidth = 2f.dp
            view.setBorder(1f.dp)

            view.gravity = Gravity.CENTER
        }

        fun setInfo(label: Content) {
            view.text = label.des

            // These three fixed texts get one neutral style whatever their isSelected value,
            // matched by exact string equality on des.
            if (label.des == "添加") {
                view.setTextColor(0xff666666.toInt())
                view.backgroundPaint.color = 0xffffffff.toInt()
                view.backgroundBorderPaint.color = 0xffcccccc.toInt()
            } else if (label.des == "更多") {
                view.setTextColor(0xff666666.toInt())
                view.backgroundPaint.color = 0xffffffff.toInt()
                view.backgroundBorderPaint.color = 0xffcccccc.toInt()
            } else if (label.des == "切换") {
                view.setTextColor(0xff666666.toInt())
                view.backgroundPaint.color = 0xffffffff.toInt()
                view.backgroundBorderPaint.color = 0xffcccccc.toInt()
            } else {
                // For ordinary labels, a selected chip uses one color for both its fill and its
                // border. An unselected chip also shares one color between its fill and its
                // border.
                if (label.isSelected) {
                    view.setTextColor(0xffffffff.toInt())
                    view.backgroundPaint.color = 0xff296cd6.toInt()
                    view.backgroundBorderPaint.color = 0xff296cd6.toInt()
                } else {
                    view.setTextColor(0xff666666.toInt())
                    view.backgroundPaint.color = 0xffcccccc.toInt()
                    view.backgroundBorderPaint.color = 0xffcccccc.toInt()
                }
            }
        }
    }
}
