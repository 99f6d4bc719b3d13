/*
 * Shows a tree of Content12 entries as nested lists. Each row is a vertical layout holding a title
 * view and a child RecyclerView. When a row's entry is expanded, binding gives that child list a
 * new ContentAdapter19 over the entry's childs, so one class renders every level. The selected
 * flag expands or collapses a row, while realSelected marks it as chosen and is reported through
 * the listener, which every nested adapter shares. Clicks change the entry in the list and call
 * notifyItemChanged, so setInfo rebuilds the row from those flags.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content12
import com.welvalor.qxb.view.ItemContentView28
import com.evrorel.display.extension.dp

class ContentAdapter19(private val contents: ArrayList<Content12>, private val listener: (Content12) -> Unit) : RecyclerView.Adapter<ContentAdapter19.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {
        private val container by lazy { itemView as LinearLayoutCompat }
        val title by lazy { ItemContentView28(context) }
        private val child by lazy {
            RecyclerView(context).apply {
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context)
            }
        }

        init {
            container.layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
            container.orientation = LinearLayoutCompat.VERTICAL
            container.addView(title)
            container.addView(child)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = MATCH_PARENT
                height = 70.dp
            }
            (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = MATCH_PARENT
                height = WRAP_CONTENT
            }
            // A tap on the title toggles expansion. A leaf has nothing to expand, so the same tap
            // also toggles realSelected and notifies the listener.
            title.setOnClickListener {
                val index = bindingAdapterPosition
                val content = contents[index]
                content.selected = !content.selected
                notifyItemChanged(index)
                if (content.childs.isNullOrEmpty()) {
                    content.realSelected = !content.realSelected
                    listener(content)
                }
            }
            // This control toggles realSelected for any entry, leaf or not, and leaves expansion
            // unchanged.
            title.selected.setOnClickListener {
                val index = bindingAdapterPosition
                val content = contents[index]
                content.realSelected = !content.realSelected
                notifyItemChanged(index)
                listener(content)
            }
        }

        /**
         * A leaf shows only the point marker, a folder shows icon2 and the folder image, and any
         * other entry with children shows icon. The child list's start margin indents the next
         * level by 86dp under folders and 32dp otherwise.
         */
        fun setInfo(content: Content12) {
            if (content.childs.isNullOrEmpty()) {
                title.apply {
                    icon.visibility = View.INVISIBLE
                    icon2.visibility = View.INVISIBLE
                    folder.visibility = View.INVISIBLE
                    point.visibility = View.VISIBLE
                    (layoutParams as? LinearLayoutCompat.LayoutParams)?.marginStart = if (content.parentIndex == 0) 24.dp else 0
                }
                (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.marginStart = 0
            } else if (content.isFolder) {
                title.apply {
                    icon.visibility = View.INVISIBLE
                    icon2.visibility = View.VISIBLE
                    folder.visibility = View.VISIBLE
                    point.visibility = View.INVISIBLE
                    icon2.isSelected = content.selected
                    (layoutParams as? LinearLayoutCompat.LayoutParams)?.marginStart = 0
                }
                (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.marginStart = 86.dp
            } else {
                title.apply {
                    icon.visibility = View.VISIBLE
                    icon2.visibility = View.INVISIBLE
                    folder.visibility = View.INVISIBLE
                    point.visibility = View.INVISIBLE
                    icon.isSelected = content.selected
                    (layoutParams as? LinearLayoutCompat.LayoutParams)?.marginStart = 0
                }
                (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.marginStart = 32.dp
            }
            title.des.text = content.des
            title.selected.isSelected = content.realSelected
            // A collapsed row still gets a fresh empty adapter, so a holder recycled from an
            // expanded entry stops showing that entry's children. Collapsing an entry with three
            // childs, for example, rebinds it with zero rows.
            if (content.selected) {
                child.adapter = ContentAdapter19(content.childs ?: arrayListOf(), listener)
            } else {
                child.adapter = ContentAdapter19(arrayListOf(), listener)
            }
        }
    }
}
