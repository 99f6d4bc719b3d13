/*
 * Shows each string as a centered 140×48dp text row and highlights the row whose position equals
 * selectIndex in white on blue. Rows are plain AppCompatTextViews created in code, and a click
 * passes that row's current string to listener. Changing selectIndex does not redraw rows by
 * itself.
 */
package com.welvalor.qxb.popup.cls

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.dp

class ContentAdapter(var selectIndex: Int = 0, private val contents: ArrayList<String>, val listener: (String) -> Unit) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // The highlight is decided on every bind, so a recycled row is reset to the default colors
        // when it isn't selected.
        holder.setInfo(contents[position], selectIndex == position)
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatTextView(context)) {
        val view: AppCompatTextView by lazy {
            itemView as AppCompatTextView
        }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(140.dp, 48.dp)
            view.gravity = Gravity.CENTER
            // 28f.dp is already in pixels, hence COMPLEX_UNIT_PX rather than sp.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            view.setOnClickListener {
                // bindingAdapterPosition is read at click time, so the string matches the row's
                // current position after recycling.
                listener(contents[bindingAdapterPosition])
            }
        }

        fun setInfo(content: String, selected: Boolean) {
            // 设置选中模式的颜色
            if (selected) {
                view.setTextColor(Color.WHITE)
                view.setBackgroundColor(0xFF055FFD.toInt())
            } else { // 设置默认的模式
                view.setTextColor(0xFF666666.toInt())
                view.setBackgroundColor(Color.WHITE)
            }
            view.text = content
        }
    }
}
