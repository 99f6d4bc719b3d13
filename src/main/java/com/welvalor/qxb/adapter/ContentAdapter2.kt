/*
 * Shows Content entries as rounded text chips, with at most one chip selected. Tapping an
 * unselected chip clears every flag and selects it, and tapping the selected chip clears it; the
 * listener receives the new choice, or null when nothing is chosen. After either case the whole
 * list is redrawn, because clearing flags can change any row. setInfo then colors each chip from
 * isSelected.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp

class ContentAdapter2(private val contents: ArrayList<Content>, private val listener: (Content?) -> Unit) : RecyclerView.Adapter<ContentAdapter2.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(MyTextView(context)) {
        private val container by lazy { itemView as MyTextView }

        init {
            // Each chip is fixed at 158 by 52 dp. The 26dp radius set below is half that height,
            // which gives fully rounded ends.
            container.layoutParams = MarginLayoutParams(158.dp, 52.dp).apply { marginStart = 10.dp;bottomMargin = 28.dp }
            // The unit is pixels because 22f.dp has already been converted from dp.
            container.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            container.setRadii(26f.dp)
            container.setGravity(Gravity.CENTER)
            container.setOnClickListener {
                val index = bindingAdapterPosition
                val content = contents[index]
                if (content.isSelected) {
                    content.isSelected = false
                    listener(null)
                } else {
                    // Clearing every flag first keeps at most one chip selected, even if several
                    // flags were set before.
                    contents.forEach { it.isSelected = false }
                    content.isSelected = true
                    listener(content)
                }
                notifyDataSetChanged()
            }
        }

        fun setInfo(content: Content) {
            if (content.isSelected) {
                container.setTextColor(Color.WHITE)
                container.backgroundPaint.setColor(0xff055ffd.toInt())
            } else {
                container.setTextColor(0xff666666.toInt())
                container.backgroundPaint.setColor(0xffeeeeee.toInt())
            }
            container.text = content.des
        }
    }
}
