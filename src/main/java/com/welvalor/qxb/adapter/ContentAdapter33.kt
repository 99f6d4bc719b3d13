/*
 * Shows a list of Content items as full-width text rows in a RecyclerView and reports which row
 * was tapped. Each holder builds its own AppCompatTextView in code and styles it once when the
 * holder is created. Binding only changes the text. The click handler looks up the item by the
 * holder's current adapter position, so it reads the contents list as it stands at the moment of
 * the tap.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.evrorel.display.extension.dp
import java.util.ArrayList

/**
 * The listener is a lambda with Content as its receiver, so the caller reads the tapped item's
 * fields directly inside it.
 */
class ContentAdapter33(val contents: ArrayList<Content>, private val listener: Content.() -> Unit) :
    RecyclerView.Adapter<ContentAdapter33.ContentHolder>() {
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
        /**
         * This cast always succeeds, because itemView is the AppCompatTextView passed to the
         * ViewHolder constructor.
         */
        val view: AppCompatTextView by lazy { itemView as AppCompatTextView }

        init {
            view.layoutParams = MarginLayoutParams(MATCH_PARENT, 108.dp).apply {
                bottomMargin = 2.dp
            }

            // With COMPLEX_UNIT_PX the size is applied as-is in pixels, just as the 108.dp height
            // and 2.dp margin values are used.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            view.setTextColor(Color.BLACK)
            view.gravity = Gravity.CENTER
            view.paint.isFakeBoldText = true
            view.setBackgroundColor(Color.WHITE)
            view.setOnClickListener {
                listener.invoke(contents[bindingAdapterPosition])
            }
        }

        fun setInfo(content: Content) {
            view.text = content.des
        }
    }
}
