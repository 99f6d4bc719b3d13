/*
 * Shows a tree of Content items, each row being a title view above a nested RecyclerView that gets
 * its own ContentAdapter for the item's children. Clicking a title flips the item's selected flag
 * (expanded) and rebinds the row, which fills or empties the nested list. Clicking the title's
 * selected view flips realSelected (checked) and calls the listener. The same listener is handed
 * to every nested adapter, so changes at any depth reach one callback. The Content objects in the
 * list are mutated directly.
 */
package com.welvalor.wrongbook.recommend.chapter.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.recommend.chapter.adapter.bean.Content
import com.welvalor.wrongbook.recommend.chapter.view.ItemContentView
import com.evrorel.display.extension.getDp

class ContentAdapter(private val contents: ArrayList<Content>, private val listener: (Content) -> Unit) :
    RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    /**
     * Each holder builds its row in code: itemView is a vertical LinearLayoutCompat holding the
     * title above the nested list.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {

        private val container by lazy { itemView as LinearLayoutCompat }

        val title by lazy { ItemContentView(context) }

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
            container.addView(title)
            container.addView(child)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = 70.getDp()
            }
            (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // Clicking the title toggles expansion; a leaf has nothing to expand, so it also
            // toggles the checked state and reports it.
            title.setOnClickListener {
                val index = bindingAdapterPosition
                val content = contents[index]
                content.selected = !content.selected
                // Rebinding runs setInfo, which rebuilds the nested adapter and so shows or clears
                // the children.
                notifyItemChanged(index)
                if (content.childs.isNullOrEmpty()) {
                    content.realSelected = !content.realSelected
                    listener(content)
                }
            }
            // Toggles only realSelected and reports every click, whether or not the item has
            // children.
            title.selected.setOnClickListener {
                val index = bindingAdapterPosition
                val content = contents[index]
                content.realSelected = !content.realSelected
                notifyItemChanged(index)
                listener(content)
            }
        }

        /**
         * Picks one of three looks: a leaf shows point, a folder shows folder and icon2, and any
         * other parent shows icon; the nested list's start margin sets how far children are
         * indented.
         */
        fun setInfo(content: Content) {
            if (content.childs.isNullOrEmpty()) {
                title.icon.visibility = View.INVISIBLE
                title.icon2.visibility = View.INVISIBLE
                title.folder.visibility = View.INVISIBLE
                title.point.visibility = View.VISIBLE
                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    // Only leaves whose parentIndex is 0 are shifted, by 24dp; other leaves get no
                    // margin.
                    marginStart = if (content.parentIndex == 0) 24.getDp() else 0
                }
                (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = 0
                }
            } else if (content.isFolder) {
                title.icon.visibility = View.INVISIBLE
                title.icon2.visibility = View.VISIBLE
                title.folder.visibility = View.VISIBLE
                title.point.visibility = View.INVISIBLE
                title.icon2.isSelected = content.selected
                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = 0
                }
                (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    // Children of a folder are indented 86dp, against 32dp under a non-folder
                    // parent.
                    marginStart = 86.getDp()
                }
            } else {
                title.icon.visibility = View.VISIBLE
                title.icon2.visibility = View.INVISIBLE
                title.folder.visibility = View.INVISIBLE
                title.point.visibility = View.INVISIBLE
                title.icon.isSelected = content.selected
                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = 0
                }
                (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = 32.getDp()
                }
            }

            title.des.text = content.des
            title.selected.isSelected = content.realSelected
            // Children are listed only while the item is expanded.
            if (content.selected) {
                // A new adapter is built on each bind; a null childs list shows no rows.
                child.adapter = ContentAdapter(content.childs ?: arrayListOf(), listener)
            } else {
                child.adapter = ContentAdapter(arrayListOf(), listener)
            }
        }
    }
}
