/*
 * Lists Content rows as ItemContentView55 views, each with a content view and a delete view, and
 * routes clicks on them to listener or deleteListener with the row's Content. The delete flag is
 * shared by all holders and read only in setInfo, so the caller must rebind rows after changing it
 * for the delete views to show or hide.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.ItemContentView55
import com.evrorel.display.extension.dp

class ContentAdapter39(
    val contents: ArrayList<Content>,
    val listener: (Content) -> Unit,
    val deleteListener: (Content) -> Unit
) :
    RecyclerView.Adapter<ContentAdapter39.ContentHolder>() {
    /**
     * Nothing observes this flag, so a change only reaches rows bound after it.
     */
    var delete = false
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView55(context)) {
        val view by lazy {
            itemView as ItemContentView55
        }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 8.dp
                bottomMargin = topMargin
            }
            view.content.setOnClickListener {
                listener(contents[bindingAdapterPosition])
            }
            view.delete.setOnClickListener {
                deleteListener(contents[bindingAdapterPosition])
            }
        }

        fun setInfo(content: Content) {
            if (delete) {
                view.delete.visibility = View.VISIBLE
            } else {
                view.delete.visibility = View.GONE
            }
            view.des.text = content.des
            // A count of 0 shows the fixed label alone; any other count is appended after two
            // spaces, e.g. count "3" gives the label followed by "  3".
            if (content.count.toInt() == 0) {
                view.content.text = "学习"
            } else {
                view.content.text = "学习  ${content.count}"
            }
        }
    }
}
