/*
 * Shows each Search.Content as a rounded, bordered text chip laid out for a flexbox list, and
 * passes the tapped entry to Listener. Each holder styles its BorderTextView once, when it is
 * created. Binding then only sets the text, the position tag and the click handler.
 */
package com.welvalor.wrongbook.recommend.search.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.core.bean.Search
import com.welvalor.wrongbook.recommend.search.view.BorderTextView
import com.evrorel.display.extension.dp

class SearchAdapter(
    private val contents: List<Search.Content>,
    private val listener: Listener?
) : RecyclerView.Adapter<SearchAdapter.ContentHolder>() {
    override fun getItemCount() = contents.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }
    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // The position is stored in the tag and read back when the item is clicked, so a recycled
        // holder reports the entry it was last bound to. With a null listener, taps do nothing.
        holder.itemView.tag = position
        holder.setInfo(contents[position])
        holder.itemView.setOnClickListener {
            listener?.onContentClick(contents[it.tag as Int])
        }
    }
    class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderTextView(context)) {
        val view by lazy { itemView as BorderTextView }
        init {
            // These FlexboxLayoutManager.LayoutParams expect the list to use a flexbox layout
            // manager. Each chip is as wide as its text and 52 dp tall.
            view.layoutParams = FlexboxLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                52.dp
            ).apply {
                marginStart = 64.dp
                bottomMargin = 34.dp
            }
            view.setPadding(28.dp, 0, 28.dp, 0)
            // The unit is pixels, so the value from the dp extension is used as it is.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22F.dp)
            // A 26 dp radius is half of the 52 dp height, which makes both ends fully round.
            view.setRadii(26F.dp)
            view.backgroundBorderPaint.strokeWidth = 2F.dp
            view.setBorder(1F.dp)
            view.gravity = Gravity.CENTER
            view.setTextColor(0xFF666666.toInt())
            // The fill and the border use the same colour, so the border does not stand out from
            // the chip.
            view.backgroundPaint.color = 0xFFCCCCCC.toInt()
            view.backgroundBorderPaint.color = 0xFFCCCCCC.toInt()
        }
        fun setInfo(subject: Search.Content) {
            view.text = subject.des
        }
    }
    interface Listener {
        fun onContentClick(content: Search.Content)
    }

}
