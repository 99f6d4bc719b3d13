/*
 * Shows a list of Content items as pill-shaped BorderTextView labels laid out by a
 * FlexboxLayoutManager, one label per item. onBindViewHolder passes each item to
 * ContentHolder.setInfo, which picks the colours from the item's isSelected flag. A click hands
 * the item at the holder's current position to the listener lambda. The adapter never changes
 * isSelected itself, so a label's look changes only after the caller updates the item and the
 * adapter rebinds it.
 */
package com.welvalor.wrongbook.core.select.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.select.view.BorderTextView
import com.evrorel.display.extension.dp
import java.util.ArrayList

class MultipleLabelAdapter(val contents: ArrayList<Content>, val listener: (Content) -> Unit) :
    RecyclerView.Adapter<MultipleLabelAdapter.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val label = contents[position]
        holder.setInfo(label)
    }

    /**
     * Inner, so the click handler set up in init can reach the adapter's contents and listener;
     * the item view is built in code, not inflated.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderTextView(context)) {
        val view: BorderTextView by lazy { itemView as BorderTextView }

        init {
            view.layoutParams = FlexboxLayoutManager.LayoutParams(
                FlexboxLayoutManager.LayoutParams.WRAP_CONTENT,
                68.dp
            ).apply {
                marginEnd = 30.dp
                bottomMargin = 8.dp
                topMargin = 8.dp
            }
            view.setPadding(40.dp, 0, 40.dp, 0)
            // The unit is pixels, so the value from 28f.dp is used as a raw pixel size.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            view.setRadii(34f.dp)
            view.backgroundBorderPaint.strokeWidth = 2f.dp
            view.setBorder(1f.dp)
            view.setGravity(Gravity.CENTER)
            view.setOnClickListener {
                // The position is read at click time, and NO_POSITION, as while the holder is
                // being removed, is skipped so contents is never indexed at -1.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) listener(contents[pos])
            }
        }

        fun setInfo(label: Content) {
            view.text = label.des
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
