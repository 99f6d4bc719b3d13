/*
 * Shows a list of Label items as text chips in a RecyclerView. Each chip is a BorderTextView that
 * its holder styles once and recolors on every bind from the label's isSelected flag. Taps go to
 * the optional Listener along with the label. The adapter never changes isSelected itself, so
 * callers must update contents and notify the adapter.
 */
package com.welvalor.wrongbook.core.select.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.core.select.adapter.bean.Label
import com.welvalor.wrongbook.core.select.view.BorderTextView
import com.evrorel.display.extension.dp

class SingleLabelAdapter2(
    val contents: ArrayList<Label>,
    private val listener: Listener?
) :
    RecyclerView.Adapter<SingleLabelAdapter2.ContentHolder>() {


    interface Listener {
        fun onLabelClick(label: Label)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // The position is saved on the view when it is bound and read back on click, so a click
        // picks the label that was at this index at the last bind. With a null listener, clicks do
        // nothing.
        holder.view.tag = position
        holder.view.setOnClickListener {
            listener?.onLabelClick(contents[holder.view.tag as Int])
        }

        holder.setInfo(contents[position])
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderTextView(context)) {
        val view by lazy { itemView as BorderTextView }

        fun setInfo(label: Label) {
            view.text = label.des
            // Each state uses one color for both the fill and border paints and another color for
            // the text.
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

        init {
            // Flexbox layout params mean this holder expects a FlexboxLayoutManager. The height is
            // fixed at 68, and the radius of 34 is half of it.
            val lp = FlexboxLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                68.dp
            ).apply {
                marginEnd = 30.dp
                bottomMargin = 8.dp
                topMargin = 8.dp
            }
            view.layoutParams = lp
            view.setPadding(40.dp, 0, 40.dp, 0)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            view.setRadii(34F.dp)
            view.backgroundBorderPaint.strokeWidth = 2F.dp
            view.setBorder(1F.dp)
            view.gravity = Gravity.CENTER
        }
    }
}
