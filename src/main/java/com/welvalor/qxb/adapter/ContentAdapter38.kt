/*
 * Shows a list of Content in rows built in code as ItemContentView54, each with 8 dp top and
 * bottom margins, and hands the clicked Content itself to the listener. Each holder is created by
 * onCreateViewHolder and filled by setInfo on every bind.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.ItemContentView54
import com.evrorel.display.extension.dp

class ContentAdapter38(val contents: ArrayList<Content>, val listener: (Content) -> Unit) :
    RecyclerView.Adapter<ContentAdapter38.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView54(context)) {
        val view by lazy {
            itemView as ItemContentView54
        }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 8.dp
                bottomMargin = topMargin
            }
            view.setOnClickListener {
                // The item is looked up at click time by bindingAdapterPosition, so the Content
                // passed matches the row's current position rather than the one it was first bound
                // at.
                listener(contents[bindingAdapterPosition])
            }
        }

        fun setInfo(content: Content) {
            view.des.text = content.des
            view.content.text = content.count
        }
    }
}
