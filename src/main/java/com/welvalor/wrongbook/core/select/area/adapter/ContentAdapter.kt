/*
 * Binds a list of Content items to fixed-size, rounded TextView rows and forwards row taps to an
 * optional Listener. Selected items show white text on blue, and the rest show grey text on light
 * grey. Each holder builds and styles its own view in its constructor, so viewType is ignored.
 * Callers change the public contents list in place and then call the no-argument
 * notifyItemRangeChanged, which compares only the list size with oldCount.
 */
package com.welvalor.wrongbook.core.select.area.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvalor.wrongbook.core.select.area.adapter.bean.Content
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp

internal class ContentAdapter(val contents: ArrayList<Content>, private val listener: Listener?) :
    RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    interface Listener {

        fun onContentClick(content: Content)
    }

    internal class ContentHolder(context: Context) : RecyclerView.ViewHolder(TextView(context)) {

        /**
         * Always succeeds, because the super constructor was given a TextView as itemView.
         */
        val view: TextView by lazy { itemView as TextView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(176.dp, 52.dp).apply {
                marginStart = 30.dp
                bottomMargin = 34.dp
            }
            // 22f.dp is already in pixels, so the PX unit keeps it from being scaled a second
            // time.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            // A 26 dp radius is half the 52 dp height, which gives the row fully round ends.
            view.setRadii(26f.dp)
            view.gravity = Gravity.CENTER
        }

        /**
         * Both branches set the text colour and the background, so a recycled holder never keeps
         * the previous row's look.
         */
        fun setInfo(grade: Content) {
            view.text = grade.des
            if (grade.isSelected) {
                view.setTextColor(Color.WHITE)
                view.backgroundPaint.color = 0xff296cd6.toInt()
            } else {
                view.setTextColor(0xff666666.toInt())
                view.backgroundPaint.color = 0xffcccccc.toInt()
            }
        }
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        // The click listener is set again on every bind, and a tap does nothing when listener is
        // null.
        holder.itemView.setOnClickListener {
            listener?.onContentClick(contents[position])
        }
    }

    /**
     * Starts at 0, so the first call inserts every row.
     */
    var oldCount = 0

    // Refreshes the rows kept, and removes or inserts the rows the size change took or added.
    fun notifyItemRangeChanged() {
        // oldCount is the size at the last notify: after 5 rows drop to 3, rows 3 and 4 are removed.
        if (oldCount > contents.size) {
            notifyItemRangeRemoved(contents.size, oldCount - contents.size)
        } else if (oldCount < contents.size) {
            notifyItemRangeInserted(oldCount, contents.size - oldCount)
        }
        // For example, going from 3 rows to 5 inserts rows 3 and 4 and then refreshes rows 0 to 2.
        notifyItemRangeChanged(0, minOf(oldCount, contents.size))
        oldCount = contents.size
    }
}
