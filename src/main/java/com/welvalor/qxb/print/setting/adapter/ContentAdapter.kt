/*
 * Turns a list of Content items into rounded MyTextView chips laid out by a FlexboxLayoutManager
 * and reports taps through the listener lambda. The contents list is public and mutable. In this
 * document ParentAdapter refills it in place and then calls notifyDataSetChanged. Binding sets a
 * chip's text and selection colors and attaches the click handler.
 */
package com.welvalor.qxb.print.setting.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp

class ContentAdapter(val contents: ArrayList<Content>, val listener: (Content) -> Unit) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {
    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        // The position captured at bind time is used to read contents when the chip is clicked, so
        // the list must still hold that index when the tap happens.
        holder.itemView.setOnClickListener {
            listener(contents[position])
        }
    }

    /**
     * Each holder builds its own MyTextView as itemView; there is one view type.
     */
    class ContentHolder(context: Context) : RecyclerView.ViewHolder(MyTextView(context)) {
        val view by lazy {
            itemView as MyTextView
        }

        init {
            // Uses FlexboxLayoutManager.LayoutParams so the flexbox layout applies the end and
            // bottom margins between chips. The width wraps the text and the height is fixed.
            view.layoutParams = FlexboxLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                getDp(52)
            ).apply {
                this.marginEnd = getDp(30)
                bottomMargin = getDp(34)
            }
            view.setPadding(getDp(28), 0, getDp(28), 0)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            // The radius argument is half the value given for the height, which rounds the chip's
            // ends.
            view.setRadii(getDp(26f))
            view.gravity = Gravity.CENTER
        }

        /**
         * Both text and fill colors are set on every bind, because holders are recycled. Without
         * the else branch, a reused chip would keep the colors of a previously selected item.
         */
        fun setInfo(content: Content) {
            view.text = content.des
            if (content.isSelected) {
                view.setTextColor(0xffffffffu.toInt())
                view.backgroundPaint.color = 0xff296cd6u.toInt()
            } else {
                view.setTextColor(0xff666666u.toInt())
                view.backgroundPaint.color = 0xffcccccc.toInt()
            }
        }
    }
}
