/*
 * Renders a tree of Content entries as nested lists: each row shows an ItemContentView title and,
 * under it, a child RecyclerView whose own ContentAdapter lists that entry's children. Tapping a
 * title flips isSelected on the Content object and rebinds the row, and setInfo then gives the
 * child list either the real children (expanded) or an empty list (collapsed). Selection lives in
 * the Content objects, so it survives rebinds and scrolling. The click lambda is passed unchanged
 * to every nested adapter, so a leaf tapped at any depth reaches the same callback.
 */
package com.welvalor.wrongbook.recommend.learning.dialog.knowledge.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.recommend.learning.dialog.knowledge.adapter.bean.Content
import com.welvalor.wrongbook.recommend.learning.dialog.knowledge.view.ItemContentView
import com.evrorel.display.extension.dp

class ContentAdapter(
    private val contents: ArrayList<Content>,
    private val listener: (Content) -> Unit
) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    interface Listener {
        fun onContentClick(content: Content)
    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])

        holder.title.setOnClickListener {
            // Position is read when the click happens rather than captured at bind time, so the
            // toggled entry matches the row after the list shifts.
            val index = holder.bindingAdapterPosition
            val currentContent = contents[index]
            // For a parent this toggle drives expand/collapse through setInfo on the rebind that
            // notifyItemChanged triggers.
            currentContent.isSelected = !currentContent.isSelected
            notifyItemChanged(index)
            // Only leaf entries (without children) are reported to the listener
            if (currentContent.childs.isNullOrEmpty()) {
                listener.invoke(currentContent)
            }
        }
    }

    /**
     * The item view is a vertical LinearLayoutCompat holding the title above the nested child
     * list.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {

        private val container by lazy { itemView as LinearLayoutCompat }

        val title by lazy {
            ItemContentView(context)
        }

        private val child by lazy {
            RecyclerView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context)
            }
        }

        init {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            container.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
            container.orientation = LinearLayoutCompat.VERTICAL
            container.addView(title)
            container.addView(child)

            // addView assigned the container's default LinearLayoutCompat params, so this cast
            // succeeds and the values can be edited in place.
            title.layoutParams?.apply {
                if (this is LinearLayoutCompat.LayoutParams) {
                    this.width = -1
                    this.height = 70.dp
                }
            }
            child.layoutParams?.apply {
                if (this is LinearLayoutCompat.LayoutParams) {
                    this.width = -1
                    this.height = -2
                    // Each nesting level shifts its list 32dp further right.
                    this.marginStart = 32.dp
                }
            }
        }

        fun setInfo(content: Content) {
            if (content.childs.isNullOrEmpty()) {
                title.icon.visibility = View.INVISIBLE
                title.line.visibility = View.GONE
                title.layoutParams?.let {
                    if (it is LinearLayoutCompat.LayoutParams) {
                        // Only leaves whose parentIndex is 0 get a 24dp start margin; other leaves
                        // sit flush.
                        it.marginStart = if (content.parentIndex == 0) 24.dp else 0
                    }
                }
            } else {
                title.icon.visibility = View.VISIBLE
                // Only the parent at index 0 shows the line.
                if (content.index == 0) {
                    title.line.visibility = View.VISIBLE
                } else {
                    title.line.visibility = View.GONE
                }
                title.icon.isSelected = content.isSelected
                title.layoutParams?.let {
                    if (it is LinearLayoutCompat.LayoutParams) {
                        it.marginStart = 0
                    }
                }
            }
            title.des.text = content.des
            // Each bind builds a new adapter, so a collapsed row gets an empty list and any
            // previously shown children disappear.
            if (content.isSelected) {
                val childs = content.childs ?: arrayListOf()
                child.adapter = ContentAdapter(childs, listener)
            } else {
                child.adapter = ContentAdapter(arrayListOf(), listener)
            }
        }
    }

}
