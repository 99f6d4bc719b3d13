/*
 * Renders Content entries as fixed-size rounded buttons, with at most one selected at a time.
 * Tapping the selected entry clears it and reports null to listener. Tapping any other entry
 * clears every flag, selects that entry and reports it. setInfo paints each row from its entry's
 * isSelected flag when the row is bound.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp

class ContentAdapter(val contents: ArrayList<Content>, val listener: (Content?) -> Unit) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(MyTextView(context)) {

        private val container by lazy { itemView as MyTextView }

        init {
            container.layoutParams = ViewGroup.MarginLayoutParams(244.dp, 52.dp).apply {
                marginStart = 14.dp
                bottomMargin = 28.dp
            }
            // The text size is set in pixels from a dp conversion. It therefore scales with screen
            // density, like the 244 by 52 dp box, and not with the user's font scale.
            container.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            // A 26dp radius is half of the 52dp height, so the ends are fully rounded.
            container.setRadii(26f.dp)
            container.setGravity(Gravity.CENTER)
            container.setOnClickListener { view ->
                contents[bindingAdapterPosition].run {
                    if (isSelected) {
                        isSelected = false
                        listener.invoke(null)
                    } else {
                        // Clearing every entry before setting this one keeps at most one entry
                        // selected.
                        contents.forEach { it.isSelected = false }
                        isSelected = true
                        listener.invoke(this)
                    }
                }
            }
        }

        fun setInfo(content: Content) {
            if (content.isSelected) {
                container.setTextColor(Color.WHITE)
                // .toInt() converts the Long hex literal into the ARGB Int that the paint color
                // takes.
                container.backgroundPaint.color = 0xff055ffd.toInt()
            } else {
                container.setTextColor(0xff666666.toInt())
                container.backgroundPaint.color = 0xffeeeeee.toInt()
            }
            // The text is set after the colors, so each bind fully repaints a recycled view for
            // its new entry.
            container.text = content.des
        }
    }
}
