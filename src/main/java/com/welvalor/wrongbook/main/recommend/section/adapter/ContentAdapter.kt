/*
 * Shows a tree of Content entries as nested lists, each row holding a title view above its own
 * child RecyclerView. Tapping a title flips the entry's isSelected flag in place and rebinds that
 * row. Rebinding gives the child list a new ContentAdapter, filled only when the entry is
 * selected. That adapter gets the same Listener, so taps on childless entries at any depth reach
 * one listener.
 */
package com.welvalor.wrongbook.main.recommend.section.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.main.recommend.section.adapter.bean.Content
import com.welvalor.wrongbook.main.recommend.section.view.ItemContentView
import com.evrorel.display.extension.getDp

class ContentAdapter(private val contents: ArrayList<Content>, private val listener: Listener) :
    RecyclerView.Adapter<ContentAdapter.ContentHolder>() {
    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content, listener)
        // Toggle expansion; entries without children are reported to the listener
        holder.title.setOnClickListener {
            // The position is read at tap time because the bound position may be stale, and it is
            // NO_POSITION while the holder is detached.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            var content = contents[position]
            // Childless entries also flip, but their rebind shows no children.
            content.isSelected = !content.isSelected
            notifyItemChanged(position)
            if (content.childs.isNullOrEmpty()) {
                listener.onContentClick(content)
            }
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {
        private val container by lazy { itemView as LinearLayoutCompat }
        val title: ItemContentView by lazy { ItemContentView(context) }
        private val child: RecyclerView by lazy {
            RecyclerView(context).apply {
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context)
            }
        }

        init {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            container.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
            container.orientation = LinearLayoutCompat.VERTICAL
            container.addView(title)
            container.addView(child)
            // addView has already given title and child default LinearLayoutCompat params, so they
            // are changed in place here: the title gets full width and 70dp height, and the child
            // list is indented 32dp.
            title.layoutParams?.also {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = -1
                    it.height = 70.getDp()
                }
            }
            child.layoutParams?.also {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = -1
                    it.height = -2
                    it.marginStart = 32.getDp()
                }
            }
        }

        fun setInfo(content: Content, listener: Listener) {
            // A childless entry shows point and edit and hides the expand icon; it gets a 24dp
            // start margin only when parentIndex is 0.
            if (content.childs.isNullOrEmpty()) {
                title.icon.visibility = View.INVISIBLE
                title.point.visibility = View.VISIBLE
                title.edit.visibility = View.VISIBLE
                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                    it.marginStart = if (content.parentIndex == 0) 24.getDp() else 0
                }
            } else {
                title.icon.visibility = View.VISIBLE
                title.point.visibility = View.INVISIBLE
                title.edit.visibility = View.INVISIBLE
                // The icon's selected state tracks whether children are shown.
                title.icon.isSelected = content.isSelected
                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                    it.marginStart = 0
                }
            }
            title.des.text = content.des
            if (content.isSelected) {
                // A null childs list falls back to an empty list, and a collapsed entry's child
                // list is empty.
                child.adapter = ContentAdapter(content.childs ?: arrayListOf(), listener)
            } else {
                child.adapter = ContentAdapter(arrayListOf(), listener)
            }
        }
    }

    /**
     * Only entries with null or empty childs are passed here.
     */
    interface Listener {
        fun onContentClick(content: Content)
    }
}
