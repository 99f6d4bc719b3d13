/*
 * Renders a tree of Content2 entries as nested lists: each row is a vertical LinearLayoutCompat
 * holding an ItemContentView4 title and a child RecyclerView that gets its own ContentAdapter4
 * over the entry's childs. Tapping a title flips isSelected and rebinds that row, which expands or
 * collapses its children by swapping in a full or empty child adapter. The same Listener is passed
 * down to every level, so leaf clicks at any depth reach the top-level caller.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content2
import com.welvalor.qxb.view.ItemContentView4
import com.evrorel.display.extension.dp

class ContentAdapter4(private val contents: ArrayList<Content2>, private val listener: Listener) :
    RecyclerView.Adapter<ContentAdapter4.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        contents[position].let {
            holder.setInfo(it, listener)
            // The click handler is set again on every bind and reads the position at click time,
            // so a recycled holder acts on its current entry.
            holder.title.setOnClickListener {
                val bindingAdapterPosition = holder.bindingAdapterPosition
                contents[bindingAdapterPosition].run {
                    isSelected = !isSelected
                    // Rebinding the row makes setInfo rebuild the child adapter to match the new
                    // isSelected.
                    notifyItemChanged(bindingAdapterPosition)
                    // Only leaf entries are reported; entries with children just expand or collapse
                    if (childs.isNullOrEmpty()) {
                        listener.onContentClick(this)
                    }
                }
            }
        }
    }

    interface Listener {
        fun onContentClick(content: Content2)
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {
        private val container by lazy {
            itemView as LinearLayoutCompat
        }
        val title by lazy {
            ItemContentView4(context)
        }
        private val child by lazy {
            RecyclerView(context).apply {
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context)
            }
        }

        init {
            container.run {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayoutCompat.VERTICAL
                addView(title)
                addView(child)
                // addView has just given both children their layout params, which are changed in
                // place only when they are LinearLayoutCompat.LayoutParams: a full-width title 70
                // dp high above a full-width child list indented 32 dp.
                title.layoutParams?.apply {
                    if (this is LinearLayoutCompat.LayoutParams) {
                        width = ViewGroup.MarginLayoutParams.MATCH_PARENT
                        height = 70.dp
                    }
                }
                child.layoutParams?.apply {
                    if (this is LinearLayoutCompat.LayoutParams) {
                        width = ViewGroup.MarginLayoutParams.MATCH_PARENT
                        height = ViewGroup.MarginLayoutParams.WRAP_CONTENT
                        marginStart = 32.dp
                    }
                }
            }
        }

        fun setInfo(content: Content2, listener: Listener) {
            // Leaves show the point and edit views and hide the expand icon; a leaf whose
            // parentIndex is 0 is inset 24 dp, any other leaf gets no inset.
            if (content.childs.isNullOrEmpty()) {
                title.icon.visibility = View.INVISIBLE
                title.point.visibility = View.VISIBLE
                title.edit.visibility = View.VISIBLE
                title.layoutParams?.apply {
                    if (this is LinearLayoutCompat.LayoutParams) {
                        marginStart = if (content.parentIndex == 0) 24.dp else 0
                    }
                }
            } else {
                title.icon.visibility = View.VISIBLE
                title.point.visibility = View.INVISIBLE
                title.edit.visibility = View.INVISIBLE
                // The icon's selected state mirrors whether the children are expanded.
                title.icon.isSelected = content.isSelected
                title.layoutParams?.apply {
                    if (this is LinearLayoutCompat.LayoutParams) {
                        marginStart = 0
                    }
                }
            }
            title.des.text = content.des
            if (content.isSelected) {
                // A new adapter is built on every bind; a selected entry with null childs gets an
                // empty list.
                child.adapter = ContentAdapter4(content.childs ?: ArrayList(), listener)
            } else {
                child.adapter = ContentAdapter4(ArrayList(), listener)
            }
        }
    }
}
