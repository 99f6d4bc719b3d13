/*
 * Shows a tree of Content12 nodes as nested lists, where each row holds a title view plus its own
 * RecyclerView. While a node is expanded, that RecyclerView gets a new ContentAdapter27 over the
 * node's children. On Content12, selected works as the expanded flag and realSelected as the
 * checked flag. Clicks change these flags on the node objects, rebind the row and pass the node to
 * listener. Each nested adapter forwards to its parent's listener, so the top-level caller hears
 * clicks at any depth.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content12
import com.welvalor.qxb.view.ItemContentView41
import com.evrorel.display.extension.dp

class ContentAdapter27(
    private val contents: ArrayList<Content12>,
    private val listener: (Content12) -> Unit
) : RecyclerView.Adapter<ContentAdapter27.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    /**
     * Sets the checked flag on the node and recursively on every descendant. A node whose childs
     * list is non-null is also expanded when checked and collapsed when unchecked, so checking a
     * parent opens its whole subtree. Nodes with a null childs list keep their expanded flag.
     */
    private fun contentSelected(parent: Content12, state: Boolean) {
        parent.realSelected = state
        parent.childs?.let {
            parent.selected = state
            for (content in it) {
                contentSelected(content, state)
            }
        }
    }

    /**
     * The item view is a vertical LinearLayoutCompat with the title row on top and the nested list
     * of children below.
     */
    inner class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(LinearLayoutCompat(context)) {

        private val container by lazy { (itemView as LinearLayoutCompat) }
        val title by lazy {
            ItemContentView41(context)
        }
        private val child by lazy {
            RecyclerView(context).apply {
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context)
            }
        }

        init {
            container.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            container.orientation = LinearLayoutCompat.VERTICAL
            // Adding the views first gives each one LinearLayoutCompat.LayoutParams from the
            // container, which the casts below need; if a cast fails, that view keeps its default
            // size.
            container.addView(title)
            container.addView(child)
            title.layoutParams.apply {
                (this as? LinearLayoutCompat.LayoutParams)?.let { l ->
                    l.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
                    // The title is fixed at 70dp and the nested list wraps its content, so a
                    // collapsed node is only as tall as its title.
                    l.height = 70.dp
                }
            }
            child.layoutParams.apply {
                (this as? LinearLayoutCompat.LayoutParams)?.let { l ->
                    l.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
                    l.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                }
            }
            // Toggles expansion and rebinds, which rebuilds the nested list. For a node with a
            // null or empty childs list, it also toggles the checked flag and notifies the
            // listener, so on a leaf the whole title acts as the checkbox.
            title.setOnClickListener {
                val position = bindingAdapterPosition
                val content = contents[position]
                content.selected = !content.selected
                notifyItemChanged(position)
                if (content.childs.isNullOrEmpty()) {
                    content.realSelected = !content.realSelected
                    listener(content)
                }
            }
            // Checks or unchecks this node and all its descendants, but reports only this node to
            // the listener.
            title.selected.setOnClickListener {
                val position = bindingAdapterPosition
                val content = contents[position]
                content.realSelected = !content.realSelected
                contentSelected(content, content.realSelected)
                notifyItemChanged(position)
                listener(content)
            }
        }

        fun setInfo(content: Content12) {
            // A leaf shows the point marker, a folder parent shows icon2 and folder, and any other
            // parent shows icon. Every branch sets both margins because recycled holders can
            // switch between these kinds.
            if (content.childs.isNullOrEmpty()) {
                title.icon.visibility = View.INVISIBLE
                title.icon2.visibility = View.INVISIBLE
                title.folder.visibility = View.INVISIBLE
                title.point.visibility = View.VISIBLE
                // A leaf's title gets a 24dp start margin only when parentIndex is 0.
                title.layoutParams.takeIf {
                    (it != null) && (it is LinearLayoutCompat.LayoutParams)
                }?.let { l ->
                    (l as LinearLayoutCompat.LayoutParams).marginStart =
                        if (content.parentIndex == 0) 24.dp else 0
                }
                child.layoutParams.takeIf {
                    (it != null) && (it is LinearLayoutCompat.LayoutParams)
                }?.let { l ->
                    (l as LinearLayoutCompat.LayoutParams).marginStart = 0
                }
            } else {
                if (content.isFolder) {
                    title.icon.visibility = View.INVISIBLE
                    title.icon2.visibility = View.VISIBLE
                    title.folder.visibility = View.VISIBLE
                    title.point.visibility = View.INVISIBLE
                    title.icon2.isSelected = content.selected
                    title.layoutParams.takeIf {
                        (it != null) && (it is LinearLayoutCompat.LayoutParams)
                    }?.let { l ->
                        (l as LinearLayoutCompat.LayoutParams).marginStart = 0
                    }
                    // Children of a folder parent are indented by 86dp, and those of any other
                    // parent by 32dp.
                    child.layoutParams.takeIf {
                        (it != null) && (it is LinearLayoutCompat.LayoutParams)
                    }?.let { l ->
                        (l as LinearLayoutCompat.LayoutParams).marginStart = 86.dp
                    }
                } else {
                    title.icon.visibility = View.VISIBLE
                    title.icon2.visibility = View.INVISIBLE
                    title.folder.visibility = View.INVISIBLE
                    title.point.visibility = View.INVISIBLE
                    title.icon.isSelected = content.selected
                    title.layoutParams.takeIf {
                        (it != null) && (it is LinearLayoutCompat.LayoutParams)
                    }?.let { l ->
                        (l as LinearLayoutCompat.LayoutParams).marginStart = 0
                    }
                    child.layoutParams.takeIf {
                        (it != null) && (it is LinearLayoutCompat.LayoutParams)
                    }?.let { l ->
                        (l as LinearLayoutCompat.LayoutParams).marginStart = 32.dp
                    }
                }
            }
            title.des.text = content.des
            title.selected.isSelected = content.realSelected
            // A collapsed node gets an empty adapter rather than none, which clears rows left over
            // from an earlier binding of this holder.
            if (content.selected) {
                // An expanded node with a null childs list also shows an empty list.
                child.adapter = ContentAdapter27(content.childs ?: arrayListOf()) {
                    listener(it)
                }
            } else {
                child.adapter = ContentAdapter27(arrayListOf()) {
                    listener(it)
                }
            }
        }
    }
}
