/*
 * Shows the Problem entries from index 2 onward as rounded text chips in a RecyclerView, and
 * reports the tapped Problem through listener. Each adapter position p maps to contents[p + 2],
 * both when binding and when handling a click. setInfo picks colors from isSelected, but this
 * adapter never changes that flag, so callers update the list and notify the adapter.
 */
package com.welvalor.wrongbook.camera.title.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvalor.wrongbook.camera.title.adapter.bean.Problem
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp

import java.util.ArrayList

class LabelAdapter(
    val contents: ArrayList<Problem>,
    val listener: (Problem) -> Unit,
) : RecyclerView.Adapter<LabelAdapter.ContentHolder>() {

    // The first two entries of contents are not shown in this list.
    override fun getItemCount(): Int {
        // For example, 5 problems give 3 chips, whose positions 0 to 2 show entries 2 to 4.
        return contents.size - 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(
        holder: ContentHolder,
        position: Int,
    ) {
        holder.view.setOnClickListener {
            // bindingAdapterPosition is read at tap time rather than captured at bind time, so the
            // callback gets the entry the holder shows now, even after items move.
            listener(contents[holder.bindingAdapterPosition + 2])
        }
        val data = contents[position + 2]
        holder.setInfo(data)
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(TextView(context)) {
        val view: TextView by lazy {
            itemView as TextView
        }

        init {
            val params = ViewGroup.MarginLayoutParams(108.dp, 52.dp)
            params.marginEnd = 16.dp
            params.bottomMargin = 16.dp
            view.layoutParams = params
            view.setPadding(28.dp, 0, 28.dp, 0)
            // The unit is pixels because 22f.dp is already converted.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            view.setRadii(26f.dp)
            view.gravity = Gravity.CENTER
        }

        fun setInfo(label: Problem) {
            view.text = label.title
            // Both branches set both colors, so a recycled holder never keeps the previous chip's
            // colors.
            if (label.isSelected) {
                view.setTextColor(0xffffffff.toInt())
                view.backgroundPaint.color = 0xff296cd6.toInt()
            } else {
                view.setTextColor(0xff666666.toInt())
                view.backgroundPaint.color = 0xffcccccc.toInt()
            }
        }
    }

}
