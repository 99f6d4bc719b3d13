/*
 * Same as ContentAdapter7 but for Content6, with centred text and no left padding. Each row is an
 * AppCompatTextView built in code, styled by the item's selected flag when bound, and a tap hands
 * the bound Content6 to listener. Selection changes are left to the caller, who must update
 * contents and notify.
 */
package com.welvalor.memorizewords.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.bean.Content6
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

class ContentAdapter9(
    val contents: ArrayList<Content6>,
    private val listener: (content: Content6) -> Unit
) : RecyclerView.Adapter<ContentAdapter9.ContentHolder>() {
    override fun getItemCount() = contents.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)
    override fun onBindViewHolder(holder: ContentHolder, position: Int) = holder.setInfo(contents[position])

    /**
     * Inner class, so its click handler can reach the outer contents list and listener.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatTextView(context)) {
        private val view by lazy { itemView as AppCompatTextView }
        init {
            view.apply {
                layoutParams = ViewGroup.MarginLayoutParams(262.dp, 88.dp)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                gravity = Gravity.CENTER
                setOnClickListener {
                    // Skips taps that arrive while the holder has no bound position, which would
                    // otherwise index contents with NO_POSITION.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) listener.invoke(contents[bindingAdapterPosition])
                }
            }
        }

        fun setInfo(content: Content6) {
            // Both branches reset colour and background so a recycled view drops any earlier
            // highlight.
            if (content.selected) {
                view.setTextColor(0xFF055FFD.toInt())
                view.background = RoundRectDrawable(0xFFE3F0FF.toInt(), 10f.dp)
            } else {
                view.setTextColor(0xFF000000.toInt())
                view.background = null
            }
            view.text = content.name
        }
    }
}
