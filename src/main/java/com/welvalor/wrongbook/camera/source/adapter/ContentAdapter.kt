/*
 * Draws a tree of Content as nested RecyclerViews: each row stacks an ItemContentView above a
 * child RecyclerView, which gets its own ContentAdapter over the item's childs. A child list is
 * filled only while the item's isSelected is true, so isSelected works as the open flag for
 * folders and the chosen flag for other items. Taps from ItemContentView come to onSingleTapUp and
 * onLongPress, which use the view's tag as the position. Both hand the item to Listener, whose
 * refresh may rewrite flags anywhere in the tree before the list is notified.
 */
package com.welvalor.wrongbook.camera.source.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.camera.source.adapter.bean.Content
import com.welvalor.wrongbook.camera.source.view.ItemContentView
import com.evrorel.display.extension.dp

/**
 * contents is kept by reference, so flags the listener changes on the same objects show up on the
 * next notify or rebind.
 */
class ContentAdapter(
    private val contents: ArrayList<Content>,
    private val listener: Listener
) :
    RecyclerView.Adapter<ContentAdapter.ContentHolder>(),
    ItemContentView.OnClickListener {

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // The position is stored in the tag so the tap callbacks can look up the item. It is
        // rewritten on each bind because holders are recycled.
        holder.title.tag = position
        holder.title.listener = this
        holder.setInfo(contents[position], listener)
    }

    override fun onSingleTapUp(view: View) {
        val tag = view.tag as Int
        val content = contents[view.tag as Int]

        // Tapping a folder flips isSelected and rebinds only that row, so setInfo either builds
        // its child list or empties it.
        if (content.isFolder) {
            content.isSelected = !content.isSelected
            notifyItemChanged(tag)
        } else {
            // Tapping an item that is already selected does nothing here. Otherwise refresh marks
            // it, and onContentClick follows only when the item has no children.
            if (!content.isSelected) {
                listener.refresh(content)
                if (content.childs.isNullOrEmpty()) {
                    listener.onContentClick(content)
                }
            }
        }
        // Runs on every tap, including folders and already selected items, after any flag change
        // above.
        listener.onSubjectSingleTapUpClick(content)
    }

    override fun onLongPress(view: View) {
        listener.onSubjectLongPressClick(contents[view.tag as Int])
    }

    /**
     * Built in code: itemView is a vertical LinearLayoutCompat with the title row above the nested
     * child list.
     */
    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(LinearLayoutCompat(context)) {

        private val container: LinearLayoutCompat by lazy {
            itemView as LinearLayoutCompat
        }

        val title: ItemContentView by lazy { ItemContentView(context) }

        private val child: RecyclerView by lazy {
            RecyclerView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context)
            }
        }

        init {
            container.layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            container.orientation = LinearLayoutCompat.VERTICAL
            container.addView(title)
            container.addView(child)

            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                it.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
                it.height = 70.dp
            }

            (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                it.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
                it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            }
        }

        /**
         * Three cases pick the visible views and margins: no children (a plain item or the add
         * row), children and a folder, or children but not a folder.
         */
        fun setInfo(content: Content, listener: Listener) {
            // Every branch sets the visibility of every view, because a recycled holder may have
            // shown a different kind of row before.
            if (content.childs.isNullOrEmpty()) {
                title.icon.visibility = View.INVISIBLE
                title.icon2.visibility = View.INVISIBLE
                title.folder.visibility = View.INVISIBLE
                if (content.des == "添加标签") {
                    title.add.visibility = View.VISIBLE
                    title.label.visibility = View.INVISIBLE
                    title.edit.visibility = View.INVISIBLE
                } else {
                    title.add.visibility = View.INVISIBLE
                    title.label.visibility = View.VISIBLE
                    title.edit.visibility = View.VISIBLE
                    title.edit.setImageResource(R.drawable.ic_core_circle_point_selector)
                    title.edit.isSelected = content.isSelected
                }
                title.icon2.isSelected = content.isSelected
                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.marginStart = if (content.parentIndex == 0) {
                    24.dp
                } else {
                    0
                }
                (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.marginStart = 0
            } else {
                if (content.isFolder) {
                    title.icon.visibility = View.INVISIBLE
                    title.icon2.visibility = View.VISIBLE
                    title.folder.visibility = View.VISIBLE
                    title.label.visibility = View.INVISIBLE
                    title.edit.visibility = View.VISIBLE
                    title.add.visibility = View.INVISIBLE
                    title.edit.setImageResource(R.drawable.ic_core_rect_selector)
                    title.icon2.isSelected = content.isSelected
                    // The edit icon shows isRealSelected, which refresh sets on a top-level entry.
                    // icon2 shows isSelected, the open state.
                    title.edit.isSelected = content.isRealSelected
                    (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.marginStart = 0
                    (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.marginStart = 86.dp
                } else {
                    title.icon.visibility = View.VISIBLE
                    title.icon2.visibility = View.INVISIBLE
                    title.folder.visibility = View.INVISIBLE
                    title.add.visibility = View.INVISIBLE
                    title.edit.visibility = View.INVISIBLE
                    title.label.visibility = View.INVISIBLE
                    title.icon.isSelected = content.isSelected
                    (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.marginStart = 0
                    (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.marginStart = 32.dp
                }
            }

            title.des.text = content.des
            // Not selected means an empty adapter, so the WRAP_CONTENT child list takes no height.
            // A null childs also falls back to an empty list.
            if (content.isSelected) {
                child.adapter = ContentAdapter(content.childs ?: arrayListOf(), listener)
            } else {
                child.adapter = ContentAdapter(arrayListOf(), listener)
            }
        }
    }

    /**
     * On a tap, refresh and onContentClick fire only for an unselected non-folder item.
     * onSubjectSingleTapUpClick fires on every tap, and onSubjectLongPressClick on every long
     * press.
     */
    interface Listener {
        fun refresh(content: Content)
        fun onSubjectSingleTapUpClick(content: Content)
        fun onSubjectLongPressClick(content: Content)
        fun onContentClick(content: Content)
    }
}
