/*
 * Shows a list of integer states as numbered circular badges in a RecyclerView, colouring each
 * badge by its state and reporting taps by position. Each holder sets its badge's size, margins,
 * text style and border once in init. onBindViewHolder then sets the label and colours for the
 * item and installs a click listener that passes the bound position to listener.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvalor.qxb.view.BorderCircleTextView3
import com.evrorel.display.extension.getDp

class ResultAdapter2(private val contents: ArrayList<Int>, val listener: (position: Int) -> Unit) :
    RecyclerView.Adapter<ResultAdapter2.ContentHolder>() {

    override fun getItemCount(): Int = contents.size

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderCircleTextView3(context)) {

        val view by lazy {
            itemView as BorderCircleTextView3
        }

        /**
         * The label is one-based, so position 0 shows "1". States 0, 1 and 2 give grey, green and
         * red for both fill and border. Any other value leaves whatever colours the recycled view
         * last had.
         */
        fun setInfo(state: Int, position: Int) {
            view.text = "${position + 1}"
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
                    view.backgroundPaint.color = 0xFFFF0000.toInt()
                    view.backgroundBorderPaint.color = 0xFFFF0000.toInt()
                }
            }
        }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(84.getDp(), 84.getDp()).apply {
                marginStart = 26.getDp()
                bottomMargin = 26.getDp()
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            view.setTextColor(0xFFFFFFFF.toInt())
            view.backgroundBorderPaint.strokeWidth = 2f.getDp()
            view.setBorder(1f.getDp())
            view.gravity = Gravity.CENTER
        }
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content, position)
        // The lambda captures the position from bind time, so each rebind replaces it with a
        // listener for the new position.
        holder.view.setOnClickListener {
            listener.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }
}
