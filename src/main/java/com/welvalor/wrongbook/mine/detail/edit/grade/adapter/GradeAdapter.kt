/*
 * Shows each item of one group as a rounded, bordered text cell whose colors reflect whether the
 * item is selected. Taps and long presses on a cell look up the item at that cell's position and
 * pass it to the listener.
 */
package com.welvalor.wrongbook.mine.detail.edit.grade.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.mine.detail.edit.grade.view.BorderTextView
import com.evrorel.display.extension.getDp

class GradeAdapter(val contents: ArrayList<Content>, private val listener: Listener?) :
    RecyclerView.Adapter<GradeAdapter.ContentHolder>() {

    interface Listener {
        fun onGradeClick(grade: com.welvalor.wrongbook.core.bean.Content)
        fun onLongPress(grade: com.welvalor.wrongbook.core.bean.Content)
    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContentHolder(parent.context)

    override fun onBindViewHolder(holder: GradeAdapter.ContentHolder, position: Int) {
        val grade = contents[position]
        holder.setInfo(grade)
    }

    fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, contents.size)
    }

    /**
     * Declared inner so the holder can read the outer contents and listener when a gesture
     * arrives.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderTextView(context)),
        BorderTextView.OnClickListener {
        val view: BorderTextView by lazy {
            itemView as BorderTextView
        }
        init {
            val lp = ViewGroup.MarginLayoutParams(176.getDp(), 52.getDp())
            lp.marginStart = 30.getDp()
            lp.bottomMargin = 34.getDp()
            view.layoutParams = lp
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.getDp())
            view.setRadii(26f.getDp())
            view.setGravity(Gravity.CENTER)
            view.setListener(this)
        }

        fun setInfo(grade: Content) {
            view.text = grade.des
            // Both branches set both the text and fill colors, so a recycled cell never keeps the
            // previous item's look; -1 is opaque white as an ARGB int.
            if (grade.isSelected) {
                view.setTextColor(-1)
                view.backgroundPaint.color = -14062378
            } else {
                view.setTextColor(-10066330)
                view.backgroundPaint.color = -3355444
            }
        }

        /**
         * bindingAdapterPosition is read at tap time, so the item passed on follows the current
         * list rather than the position at creation.
         */
        override fun onSingleTapUp(view: View) {
            listener?.onGradeClick(contents[bindingAdapterPosition])
        }
        override fun onLongPress(view: View) {
            listener?.onLongPress(contents[bindingAdapterPosition])
        }
    }
}
