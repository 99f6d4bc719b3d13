/*
 * Shows a tree of Content12 items as nested lists. Each row is a vertical LinearLayoutCompat
 * holding an ItemContentView30 title and a child RecyclerView. When an item's selected flag is
 * true, the child list gets a new ContentAdapter20 over that item's childs, so each expanded level
 * builds the next. selected works as the expand toggle, and realSelected is the checked state
 * reported to the listener. The same listener is passed to every nested adapter, so taps at any
 * depth reach one callback.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content12
import com.welvalor.qxb.view.ItemContentView30
import com.evrorel.display.extension.dp

/**
 * contents is held by reference, and the click handlers change its items in place, so the caller's
 * objects see the new selected and realSelected values.
 */
class ContentAdapter20(
    private val contents: ArrayList<Content12>,
    private val listener: (Content12) -> Unit,
) : RecyclerView.Adapter<ContentAdapter20.ContentHolder>() {
    override fun getItemCount(): Int =
        contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder =
        ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    /**
     * Declared inner so the click handlers can read the outer contents and call the outer
     * notifyItemChanged.
     */
    inner class ContentHolder(
        context: Context,
    ) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {
        /**
         * The cast always holds, because itemView is the LinearLayoutCompat passed to the
         * ViewHolder constructor.
         */
        private val container: LinearLayoutCompat by lazy {
            itemView as LinearLayoutCompat
        }

        val title: ItemContentView30 by lazy {
            ItemContentView30(context)
        }

        private val child: RecyclerView by lazy {
            RecyclerView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context)
            }
        }

        init {
            container.apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayoutCompat.VERTICAL
                addView(title)
                addView(child)
            }

            // This runs after addView so each view has layout params from the container. Before
            // that, a view without params would skip this block through the null check.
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
                }
            }

            // The tap toggles expansion, and notifyItemChanged rebinds the row so setInfo swaps
            // the child adapter. A leaf has no children to expand, so the same tap also flips its
            // checked state and reports it.
            title.setOnClickListener {
                val bindingAdapterPosition = bindingAdapterPosition
                val content = contents[bindingAdapterPosition].apply {
                    selected = !selected
                }
                notifyItemChanged(bindingAdapterPosition)

                if (content.childs.isNullOrEmpty()) {
                    content.realSelected = !content.realSelected
                    listener(content)
                }
            }

            // This toggles the checked state whether or not the item has children, and always
            // notifies the listener.
            title.selected.setOnClickListener {
                val bindingAdapterPosition = bindingAdapterPosition
                val content = contents[bindingAdapterPosition].apply {
                    realSelected = !realSelected
                }
                notifyItemChanged(bindingAdapterPosition)
                listener(content)
            }
        }

        /**
         * There are three layouts: a leaf (null or empty childs), a folder with children, and any
         * other item with children. Each one sets which indicator views show and how far the title
         * and child list are indented.
         */
        fun setInfo(content: Content12) {
            if (content.childs.isNullOrEmpty()) {
                title.apply {
                    icon.visibility = View.INVISIBLE
                    icon2.visibility = View.INVISIBLE
                    folder.visibility = View.INVISIBLE
                    point.visibility = View.VISIBLE
                }
                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    // Only leaves whose parentIndex is 0 are shifted by 24dp. Every other leaf
                    // sits flush.
                    marginStart = if (content.parentIndex == 0) {
                        24.dp
                    } else {
                        0
                    }
                }
                (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = 0
                }
            } else if (content.isFolder) {
                title.apply {
                    icon.visibility = View.INVISIBLE
                    icon2.visibility = View.VISIBLE
                    folder.visibility = View.VISIBLE
                    point.visibility = View.INVISIBLE
                    icon2.isSelected = content.selected
                }
                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = 0
                }
                (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    // Children of a folder are indented 86dp, and children of other parents 32dp.
                    // Nested rows inherit the indent of every ancestor list.
                    marginStart = 86.dp
                }
            } else {
                title.apply {
                    icon.visibility = View.VISIBLE
                    icon2.visibility = View.INVISIBLE
                    folder.visibility = View.INVISIBLE
                    point.visibility = View.INVISIBLE
                    icon.isSelected = content.selected
                }
                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = 0
                }
                (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = 32.dp
                }
            }

            title.des.text = content.des
            title.selected.isSelected = content.realSelected

            // A collapsed item gets an empty adapter, so its child list shows nothing. An expanded
            // item with null childs also gets an empty list.
            if (content.selected) {
                child.adapter = ContentAdapter20(content.childs ?: arrayListOf(), listener)
            } else {
                child.adapter = ContentAdapter20(arrayListOf(), listener)
            }
        }
    }
}
