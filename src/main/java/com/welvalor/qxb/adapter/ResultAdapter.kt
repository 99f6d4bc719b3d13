/*
 * Draws one numbered circle for each Int state in contents and reports the tapped position to the
 * listener. Each circle's label is its position plus one, and its state picks one colour for both
 * the fill and the border. Size, margins and text style are set once per holder in init, so
 * setInfo changes only the label and the colours.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.view.BorderCircleTextView
import com.evrorel.display.extension.dp

class ResultAdapter(private val contents: ArrayList<Int>, val listener: (Int) -> Unit) : RecyclerView.Adapter<ResultAdapter.ContentHolder>() {
    override fun getItemCount() = contents.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)
    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val item = contents[position]
        holder.setInfo(item, position)
        // The listener receives the position, not the state value stored there.
        holder.itemView.setOnClickListener { listener(position) }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderCircleTextView(context)) {
        val view by lazy { itemView as BorderCircleTextView }

        init {
            // Each circle is 84dp square. The 26dp start and bottom margins create the gaps
            // between neighbouring circles.
            itemView.layoutParams = ViewGroup.MarginLayoutParams(84.dp, 84.dp).apply {
                marginStart = 26.dp
                bottomMargin = 26.dp
            }

            // The unit is pixels because 30f.dp has already been converted from dp to pixels.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            view.setTextColor(Color.WHITE)
            view.backgroundBorderPaint.strokeWidth = 2f.dp
            view.setBorder(1f.dp)
            view.gravity = Gravity.CENTER
        }

        fun setInfo(state: Int, position: Int) {
            // Labels start at 1, so position 0 shows "1" and position 4 shows "5".
            view.text = (position + 1).toString()
            // States 0, 1 and 2 each set both paints to one colour, and state 2 uses Color.RED.
            // Any other value sets no colour, so the circle keeps the colours from its last bind,
            // or the view's defaults if it has not been bound yet.
            when (state) {
                0 -> {
                    view.backgroundPaint.color = 0xFF999999.toInt()
                    view.backgroundBorderPaint.color = 0xFF999999.toInt()
                }

                1 -> {
                    view.backgroundPaint.color = 0xFF0AC235.toInt()
                    view.backgroundBorderPaint.color = 0xFF0AC235.toInt()
                }

                2 -> {
                    view.backgroundPaint.color = Color.RED
                    view.backgroundBorderPaint.color = Color.RED
                }
            }
        }
    }
}
