/*
 * Shows Content items as pill-shaped BorderTextView labels for a FlexboxLayoutManager, with
 * colours picked from each item's isSelected flag. A click finds the holder's current adapter
 * position, writes it into that item's index field and hands the item to the listener lambda. That
 * way the listener gets both the item and where it sits in contents. The adapter changes no
 * selection flag: the caller must update the items, and the adapter must rebind for the look to
 * change.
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

class SingleLabelAdapter(val contents: ArrayList<Content>, val listener: (Content) -> Unit) :
    RecyclerView.Adapter<SingleLabelAdapter.ContentHolder>() {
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
     * Inner, so the click handler in init can use the adapter's contents and listener.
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
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            view.setRadii(34f.dp)
            view.backgroundBorderPaint.strokeWidth = 2f.dp
            view.setBorder(1f.dp)
            view.setGravity(Gravity.CENTER)
            view.setOnClickListener {
                val position = bindingAdapterPosition
                // A holder without a position, as during removal, is ignored so contents is never
                // indexed at -1.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val content = contents[position]
                // The index is set before the listener runs, so the listener can read the item's
                // position, for example 2 for the third label, from the item itself.
                content.index=position
                listener(content)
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
