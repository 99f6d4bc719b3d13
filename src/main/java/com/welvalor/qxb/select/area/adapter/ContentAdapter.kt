/*
 * Binds Content items to text rows coloured by isSelected and passes row taps to an optional
 * Listener. Callers change contents in place, then call notifyItemRangeChanged(), which compares
 * the new size with oldCount to send RecyclerView the matching notifications.
 */
package com.welvalor.qxb.select.area.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.select.area.adapter.bean.Content
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp

class ContentAdapter(val contents: ArrayList<Content>, private val listener: Listener?) :
    RecyclerView.Adapter<ContentAdapter.ContentHolder>() {
    interface Listener {
        fun onContentClick(content: Content)
    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContentHolder(parent.context)

    /**
     * Starts at 0, so the first notifyItemRangeChanged() call reports every item as inserted and
     * none as changed.
     */
    var oldCount = 0
    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        holder.itemView.setOnClickListener { listener?.onContentClick(contents[position]) }
    }

    /**
     * oldCount keeps the size at the last notify. If the list grew to 10 items and then shrank to
     * 4, this notifies 4 to 9 as removed and 0 to 3 as changed.
     */
    fun notifyItemRangeChanged() {
        if (oldCount > contents.size) notifyItemRangeRemoved(contents.size, oldCount - contents.size)
        else if (oldCount < contents.size) notifyItemRangeInserted(oldCount, contents.size - oldCount)
        notifyItemRangeChanged(0, minOf(oldCount, contents.size))
        oldCount = contents.size
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(MyTextView(context)) {
        val view by lazy { itemView as MyTextView }

        init {
            // Each row is 176×52 dp, and the 26 dp radius below is half its height.
            val params = ViewGroup.MarginLayoutParams(176.dp, 52.dp)
            params.marginStart = 30.dp
            params.bottomMargin = 34.dp
            view.layoutParams = params
            // dp values are already pixels here, as the layout params show, so the size is given
            // in COMPLEX_UNIT_PX.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            view.setRadii(26f.dp)
            view.gravity = Gravity.CENTER
        }

        fun setInfo(grade: Content) {
            view.text = grade.des
            // Both branches set text and background colours, so a recycled holder keeps no colour
            // from its previous item.
            if (grade.isSelected) {
                view.setTextColor(Color.WHITE)
                view.backgroundPaint.color = 0xff296cd6.toInt()
            } else {
                view.setTextColor(0xff666666.toInt())
                view.backgroundPaint.color = 0xffcccccc.toInt()
            }
        }
    }
}
