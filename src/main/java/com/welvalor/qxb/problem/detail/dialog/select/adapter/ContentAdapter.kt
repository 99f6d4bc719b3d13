/*
 * Shows a list of Content items in a RecyclerView as centred text rows, one per item, each showing
 * the item's des text. Each time a row is bound, its position is compared with selectedIndex: that
 * row is drawn black and every other row grey.
 */
package com.welvalor.qxb.problem.detail.dialog.select.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.evrorel.display.extension.getDp
import java.util.ArrayList

class ContentAdapter(val contents: ArrayList<Content>, private val listener: (Content) -> Unit) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {
    override fun getItemCount() = contents.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)
    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position],position)
    }

    /**
     * Starts at 0, so the first row is highlighted by default. A new value only shows on rows
     * bound after the change, since nothing here asks the list to redraw.
     */
    var selectedIndex = 0

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatTextView(context)) {
        /**
         * The ViewHolder constructor receives a new AppCompatTextView as its itemView, so this
         * cast always holds.
         */
        val view: AppCompatTextView by lazy { itemView as AppCompatTextView }
        fun setInfo(grade: Content,position: Int) {
            view.text = grade.des
            // Both branches set a colour, so a recycled row never keeps the black from an earlier
            // selected binding. 0xFF999999 as an Int is opaque grey in ARGB.
            if (position == selectedIndex)
                view.setTextColor(Color.BLACK)
            else
                view.setTextColor(0xFF999999.toInt())
        }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(360.getDp, 88.getDp)
            // COMPLEX_UNIT_PX makes the view treat the getDp result as raw pixels.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35f.getDp)
            view.gravity = Gravity.CENTER
            view.setOnClickListener {
            }
        }
    }

}
