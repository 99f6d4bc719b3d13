/*
 * Shows each Content's description as a centered white text row and hands the tapped Content to
 * the listener. The holder builds and styles its text view once in code, binding only replaces the
 * text, and clicks read the same contents list by position.
 */
package com.welvalor.wrongbook.recommend.dialog.difficulty.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.bean.Content
import com.evrorel.display.extension.dp

class DifficultyAdapter(
    val contents: ArrayList<Content>,
    private val listener : (Content) -> Unit
) : RecyclerView.Adapter<DifficultyAdapter.ContentHolder>() {
    override fun getItemCount() = contents.size

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatTextView(context)) {
        val view by lazy { itemView as AppCompatTextView }

        init {
            // Rows fill the width at a fixed 76dp height with a 2dp gap below each one.
            view.layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, 76.dp).apply {
                bottomMargin = 2.dp
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
            view.gravity = Gravity.CENTER
            view.setBackgroundColor(Color.WHITE)
            view.setOnClickListener {
                // Reads the item at click time, so a recycled holder reports the row it currently
                // shows.
                listener(contents[bindingAdapterPosition])
            }
        }

        fun setInfo(content : Content) {
            view.text = content.des
        }
    }
}
