/*
 * Lists one paper title in a RecyclerView. Position 0 shows the title text as HTML, and each later
 * position shows one answer option with its selected state. getItemViewType splits the two cases,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it from content.
 */
package com.welvalor.wrongbook.recommend.result.adapter

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.bean.Paper
import com.welvalor.wrongbook.core.extension.setHtml
import com.welvalor.wrongbook.recommend.title.view.ItemContentView
import com.evrorel.display.extension.dp

class ContentAdapter(
    val content: Paper.Title,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return content.count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return TitleHolder(parent.context)
        } else {
            return ContentHolder(parent.context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleHolder) {
            holder.setInfo(content)
        } else if (holder is ContentHolder) {
            // Position p shows answer[p - 1], so with content.count 5, positions 1–4 read
            // answer[0]–answer[3]. The count must not exceed answer.size + 1.
            holder.setInfo(content.answer[position - 1])
        }
    }

    /**
     * Rebinds all content.count rows, so changes made to the held title's fields show up on
     * screen.
     */
    fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, content.count)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    class TitleHolder(
        context: Context,
    ): RecyclerView.ViewHolder(AppCompatTextView(context)) {
        val view by lazy { itemView as AppCompatTextView }

        init {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the title spans the row width with a
            // 24dp gap below it.
            view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
                bottomMargin = 24.dp
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            view.setTextColor(0xFF000000.toInt())
        }

        fun setInfo(content: Paper.Title) {
            view.setHtml(content.title)
        }
    }

    class ContentHolder(
        context: Context,
    ): RecyclerView.ViewHolder(ItemContentView(context)) {
        val view by lazy { itemView as ItemContentView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(-2, -2).apply {
                topMargin = 18.dp
            }
        }

        fun setInfo(content: Paper.Title.Answer) {
            view.selector.isSelected = content.isSelected
            view.des.text = content.des
        }
    }
}
