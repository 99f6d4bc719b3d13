/*
 * Shows a list of Content items as rounded BorderTextView chips sized for a FlexboxLayoutManager,
 * blue when selected and grey otherwise. Each holder sets up its view and click handler once in
 * init. onBindViewHolder only refreshes text and colours through setInfo. A click passes the
 * tapped Content to the listener but never changes isSelected, so the caller must update the item
 * and notify the adapter before the chip's colour changes.
 */
package com.welvalor.qxb.select.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp

class MultipleLabelAdapter(
    val contents: ArrayList<Content>,
    val listener: (Label: Content) -> Unit
) : RecyclerView.Adapter<MultipleLabelAdapter.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderTextView(context)) {
        val view by lazy { itemView as BorderTextView }

        init {
            // Chips are a fixed 68dp high and as wide as their text plus 40dp padding on each
            // side.
            val layoutParams = FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 68.dp)
            layoutParams.marginEnd = 30.dp
            layoutParams.bottomMargin = 8.dp
            layoutParams.topMargin = 8.dp
            view.layoutParams = layoutParams
            view.setPadding(40.dp, 0, 40.dp, 0)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            // A radius of 34dp is half the 68dp height, which gives each chip fully rounded ends.
            view.setRadii(34F.dp)
            view.backgroundBorderPaint.strokeWidth = 2F.dp
            view.setBorder(1F.dp)
            view.gravity = Gravity.CENTER
            view.setOnClickListener {
                // The position is read when the click happens rather than captured at bind time,
                // so it stays correct after inserts or removals. NO_POSITION, seen while a removal
                // or layout is pending, is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener.invoke(contents[position])
            }
        }

        fun setInfo(label: Content) {
            view.text = label.des
            // Fill and border share one colour, so the 1dp border blends into the chip in both
            // states.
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
