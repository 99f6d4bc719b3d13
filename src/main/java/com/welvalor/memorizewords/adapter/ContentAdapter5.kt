/*
 * Shows each Content's description as a fixed-height, centred black text row built in code, and
 * reports taps with both the index and the item. Because the holder is inner, its click handler
 * reads the adapter's own list and listener.
 */
package com.welvalor.memorizewords.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.welvalor.memorizewords.bean.Content
import com.evrorel.display.extension.getDp

import java.util.ArrayList

class ContentAdapter5(val contents: ArrayList<Content>, private val listener: (Int, Content) -> Unit) :
    RecyclerView.Adapter<ContentAdapter5.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatTextView(context)) {
        val view by lazy { itemView as AppCompatTextView }

        init {
            // Each row is 80dp tall with a 2dp bottom gap, and long text is not given extra
            // height.
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDp(80)).apply {
                bottomMargin = getDp(2)
            }
            view.setTextColor(Color.BLACK)
            // The value from getDp(30f) is applied as a raw pixel size.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            view.gravity = Gravity.CENTER
            // The position is read at click time rather than captured at bind time, so the index
            // and the item passed to the listener follow the row's current binding.
            view.setOnClickListener {
                listener.invoke(bindingAdapterPosition, contents[bindingAdapterPosition])
            }
        }

        fun setInfo(content: Content) {
            view.text = content.des
        }
    }
}
