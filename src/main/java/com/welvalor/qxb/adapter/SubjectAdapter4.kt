/*
 * Shows each Content as a fixed-size rounded BorderTextView. A selected item is white text on a
 * blue fill, and an unselected one is grey on light grey. A tap hands the tapped Content to
 * listener as its receiver. Selection lives in the Content objects themselves, so after changing
 * isSelected the caller uses notifyItemRangeChanged to rebind every row.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.getDp

class SubjectAdapter4(
    val contents: ArrayList<Content>,
    private val listener: Content.() -> Unit
) : RecyclerView.Adapter<SubjectAdapter4.ContentHolder>() {
    override fun getItemCount() = contents.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)
    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    /**
     * Size, margins, text size, corner radius and gravity are set once in init. Only the text and
     * colors change on each bind.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderTextView(context)) {
        val view by lazy { itemView as BorderTextView }
        fun setInfo(grade: Content) {
            view.text = grade.des
            if (grade.isSelected) {
                view.setTextColor(0xFFFFFFFF.toInt())
                // The fill is set through the view's backgroundPaint, not a background drawable.
                // Both branches set it so a recycled holder drops the old item's fill.
                view.backgroundPaint.color = 0xFF296CD6.toInt()
            } else {
                view.setTextColor(0xFF666666.toInt())
                view.backgroundPaint.color = 0xFFCCCCCC.toInt()
            }
        }

        init {
            view.layoutParams = MarginLayoutParams(176.getDp, 52.getDp).also {
                it.marginStart = 30.getDp
                it.bottomMargin = 34.getDp
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22F.getDp)
            view.setRadii(26F.getDp)
            view.gravity = Gravity.CENTER
            view.setOnClickListener {
                listener.invoke(contents[bindingAdapterPosition])
            }
        }
    }

    /**
     * Rebinds rows 0 through contents.size - 1 so each holder rereads isSelected. With an empty
     * list the item count passed is zero.
     */
    fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, contents.size)
    }
}
