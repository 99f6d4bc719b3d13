/*
 * Binds a list of strings to plain text rows. The row at selectIndex gets white text on blue, and
 * every other row gets grey text on white. Each holder's click listener passes the string at its
 * current adapter position to listener.
 */
package com.welvalor.wrongbook.mine.detail.dialog.cls.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.getDp

class ContentAdapter(
    var selectIndex: Int = 0, private val contents: ArrayList<String>, val listener: (String) -> Unit
) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // selectIndex is read here at bind time, so a change to it only shows on rows bound
        // afterwards.
        holder.setInfo(contents[position], selectIndex == position)
    }

    /**
     * Declared inner so that the click handler can reach this adapter's contents and listener.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatTextView(context)) {

        val view by lazy { itemView as AppCompatTextView }

        init {
            view.run {
                layoutParams = ViewGroup.MarginLayoutParams(getDp(140), getDp(48))
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))

                // The position is looked up at tap time rather than captured at creation, because
                // one holder is reused for different rows.
                setOnClickListener { listener(contents[bindingAdapterPosition]) }
            }
        }

        fun setInfo(content: String, selected: Boolean) {
            view.run {
                // Both text and background colors are set on every bind, since a recycled holder
                // keeps the colors of the row it showed before.
                if (selected) {
                    setTextColor(Color.WHITE)
                    setBackgroundColor(0xff296cd6.toInt())
                } else {
                    setTextColor(0xff666666.toInt())
                    setBackgroundColor(Color.WHITE)
                }
                setText(content)
            }
        }
    }
}
