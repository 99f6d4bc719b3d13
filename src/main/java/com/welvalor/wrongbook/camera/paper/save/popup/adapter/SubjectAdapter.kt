/*
 * Shows a list of Content items as grey, centred text rows in a RecyclerView. A tap writes the
 * row's position into that item's index and passes the item to the listener. Each holder builds
 * and styles its own text view in code, so onCreateViewHolder inflates nothing and
 * onBindViewHolder only sets the text from des.
 */
package com.welvalor.wrongbook.camera.paper.save.popup.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.welvalor.wrongbook.core.bean.Content
import com.evrorel.display.extension.getDp

import java.util.ArrayList

class SubjectAdapter(
    val contents: ArrayList<Content>,
    val listener: (Content) -> Unit
) : RecyclerView.Adapter<SubjectAdapter.ContentHolder>() {

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatTextView(context)) {

        val view by lazy {
            itemView as AppCompatTextView
        }

        init {
            // -1 is MATCH_PARENT, so each row spans the list width minus the getDp(30) side
            // margins.
            view.layoutParams = ViewGroup.MarginLayoutParams(-1, getDp(68)).apply {
                marginEnd = getDp(30)
                marginStart = getDp(30)
                topMargin = getDp(8)
                topMargin = getDp(8)
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            view.setTextColor(0xFF666666.toInt())
            view.setBackgroundColor(0xFFEEEEEE.toInt())
            view.gravity = Gravity.CENTER
            view.setOnClickListener {
                // The position is read when the click happens rather than captured at bind time,
                // so it follows the item's current place in the adapter.
                val position = bindingAdapterPosition
                contents[position].apply {
                    index = position
                }.let(listener)
            }
        }

        fun setInfo(label: Content) {
            view.text = label.des
        }
    }

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        contents[position].let {
            holder.setInfo(it)
        }
    }
}
