/*
 * Shows a list of Content entries as fixed-size text rows that are built in code rather than
 * inflated from a layout. Clicking a row passes its Content to the listener. setInfo highlights
 * the row when the entry's selected flag is set. The adapter never changes selected itself, so the
 * caller must update the flags and notify the adapter for the highlight to move.
 */
package com.welvalor.qxb.problem.detail.popup.more.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.problem.detail.popup.more.adapter.bean.Content
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import java.util.ArrayList

class ContentAdapter(val contents: ArrayList<Content>, private val listener: (Content)->Unit): RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    /**
     * Inner, so the click handler can read the adapter's contents list.
     */
    inner class ContentHolder(context: Context): RecyclerView.ViewHolder(AppCompatTextView(context)) {
        val view by lazy {
            itemView as AppCompatTextView
        }

        init {
            view.apply {
                layoutParams = ViewGroup.MarginLayoutParams(262.dp,88.dp)
                // The text size is given in px because 28f.dp already returns a pixel value.
                setTextSize(TypedValue.COMPLEX_UNIT_PX,28f.dp)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(26.dp,0,0,0)
            }
            view.setOnClickListener {
                // The position is read at click time, so the row reports the entry it is bound to
                // now, not the one it was created for.
                listener(contents[bindingAdapterPosition])
            }
        }

        fun setInfo(content: Content) {
            // Both branches set the color and the background because holders are reused; without
            // the else, a recycled row would keep an old highlight.
            if (content.selected) {
                view.apply {
                    setTextColor(0xff055ffd.toInt())
                    background = RoundRectDrawable(0xffe3f0ff.toInt(),10f.dp)
                }
            } else {
                view.apply {
                    setTextColor(0xff000000.toInt())
                    background = null
                }
            }
            view.text = content.name
        }
    }
}
