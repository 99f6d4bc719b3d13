/*
 * Renders Content items as fixed-size rounded grade pills whose colours follow each item's
 * isSelected flag, and forwards taps to the listener. Views are created in code. onBindViewHolder
 * passes the item at the bound position to setInfo, which sets the text and both colours.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp

/**
 * Grade pills coloured from Content.isSelected. This adapter never changes that flag. Callers set
 * it, then notify the adapter.
 */
class GradeAdapter(val contents: ArrayList<Content>, private val listener: (Content) -> Unit) :
    RecyclerView.Adapter<GradeAdapter.ContentHolder>() {

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) = holder.setInfo(contents[position])

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderTextView(context)) {
        val view by lazy { itemView as BorderTextView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(176.dp, 52.dp).apply {
                marginStart = 30.dp
                bottomMargin = 34.dp
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            // 26dp is half of the 52dp height set above.
            view.setRadii(26f.dp)
            view.gravity = Gravity.CENTER
            view.setOnClickListener {
                // The item is looked up when the click happens, so the reported Content matches
                // whatever the recycled holder is showing now.
                contents[bindingAdapterPosition].also { listener.invoke(it) }
            }
        }

        fun setInfo(grade: Content) {
            view.text = grade.des
            // Both branches set the text and fill colours because holders are reused. If only one
            // branch set them, a pill could keep the colours of the item it showed before.
            if (grade.isSelected) {
                view.setTextColor(Color.WHITE)
                view.backgroundPaint.color = 0xFF296CD6.toInt()
            } else {
                view.setTextColor(0xFF666666.toInt())
                view.backgroundPaint.color = Color.LTGRAY
            }
        }
    }
}
