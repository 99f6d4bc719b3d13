/*
 * Shows each Content as a rounded text chip inside a RecyclerView laid out by
 * FlexboxLayoutManager, with colours that follow the item's selection flag. Each holder sizes and
 * styles its TextView once when it is created. Each bind only updates the text and colours. Taps
 * are passed to the listener unchanged. Because the adapter never changes isSelected itself, a
 * chip changes colour only after its Content is updated and rebound.
 */
package com.welvalor.wrongbook.core.print.setting.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp
import java.util.ArrayList

class ContentAdapter(val contents: ArrayList<Content>, val listener: (Content) -> Unit) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {
    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        holder.itemView.setOnClickListener {
            // Reads the item at click time, using the position captured when the holder was bound.
            listener(contents[position])
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(TextView(context)) {
        /**
         * The cast always holds, because every holder is built around the project's own TextView.
         */
        val view by lazy {
            itemView as TextView
        }

        init {
            // Uses Flexbox layout params so the parent's FlexboxLayoutManager accepts them and
            // applies the margins between chips.
            view.layoutParams = FlexboxLayoutManager.LayoutParams(WRAP_CONTENT, 52.dp).apply {
                marginEnd = 30.dp
                bottomMargin = 34.dp
            }
            view.setPadding(28.dp, 0, 28.dp, 0)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            // The 26dp radius is half of the fixed 52dp height.
            view.setRadii(26f.dp)
            view.gravity = Gravity.CENTER
        }

        fun setInfo(content: Content) {
            view.text = content.des
            // Both branches set the text and background colours, so a recycled holder never keeps
            // the previous item's colours.
            if (content.isSelected) {
                view.setTextColor(Color.WHITE)
                view.backgroundPaint.color = 0xFF296CD6.toInt()
            } else {
                view.setTextColor(0xFF666666.toInt())
                view.backgroundPaint.color = 0xFFCCCCCC.toInt()
            }
        }
    }
}
