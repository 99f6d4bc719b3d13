/*
 * Shows each Content as a full-width white row of centred text taken from des, and hands the
 * tapped Content to the listener as its receiver. Rows are built in code rather than from a
 * layout, and the adapter keeps no selection state of its own.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.evrorel.display.extension.dp

class DifficultyAdapter(val contents: ArrayList<Content>, private val listener: Content.() -> Unit) :
    RecyclerView.Adapter<DifficultyAdapter.ContentHolder>() {

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) = holder.setInfo(contents[position])

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatTextView(context)) {
        // This is the same AppCompatTextView that was passed to the ViewHolder constructor, cast
        // once on first use.
        val view by lazy { itemView as AppCompatTextView }

        init {
            // The 2dp bottom margin leaves a gap between the 76dp rows.
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 76.dp).apply { bottomMargin = 2.dp }
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            view.gravity = Gravity.CENTER
            view.setBackgroundColor(Color.WHITE)
            view.setOnClickListener {
                // The position is read when the click happens, not captured at bind time, so a
                // recycled holder reports the item it currently shows.
                contents[bindingAdapterPosition].also { listener.invoke(it) }
            }
        }

        fun setInfo(content: Content) {
            view.text = content.des
        }
    }
}
