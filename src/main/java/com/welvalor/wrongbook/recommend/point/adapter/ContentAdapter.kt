/*
 * Shows a tree of Content items in a RecyclerView. Each row holds a title view and a nested
 * RecyclerView that gets its own ContentAdapter for the row's childs. The nested list is filled
 * only while the row is selected, so selection also works as expand and collapse. Tapping a title
 * flips isSelected and rebinds the row. Only leaf taps reach the Listener, which is passed down to
 * every nested adapter so that leaves at any depth report to the same object.
 */
package com.welvalor.wrongbook.recommend.point.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.recommend.point.adapter.bean.Content
import com.welvalor.wrongbook.recommend.point.view.ItemContentView
import com.evrorel.display.extension.dp

class ContentAdapter(
    private val contents: ArrayList<Content>,
    private val listener: Listener
) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        // There is one view type, so viewType is ignored and every row uses the same holder
        // layout.
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position], listener)
        holder.title.setOnClickListener {
            // The position is read at click time rather than captured from the bind call, so it
            // matches the row's current place in the list.
            val bindingAdapterPosition = holder.bindingAdapterPosition
            val item = contents[bindingAdapterPosition]
            item.isSelected = !item.isSelected
            // The rebind runs setInfo again, which creates or empties the child adapter to match
            // the new isSelected value.
            notifyItemChanged(bindingAdapterPosition)
            // Only leaf items are reported to the listener
            if (item.childs.orEmpty().isEmpty()) listener.onContentClick(item)
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {

        /**
         * The holder passes a LinearLayoutCompat to the ViewHolder constructor, so this cast
         * always matches.
         */
        private val container: LinearLayoutCompat by lazy { itemView as LinearLayoutCompat }
        val title: ItemContentView by lazy { ItemContentView(context) }
        private val child: RecyclerView by lazy {
            RecyclerView(context).apply {
                // Nested lists sit inside the outer list, so their own overscroll effect is turned
                // off.
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context)
            }

        }

        /**
         * addView gives each child LinearLayoutCompat.LayoutParams, so the casts below succeed and
         * the sizes can be changed in place.
         */
        init {
            container.run {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayoutCompat.VERTICAL
                addView(title)
                addView(child)
                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = 70.dp
                }
                (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }

        fun setInfo(content: Content, listener: Listener) {
            // A row with null or empty childs is a leaf. It shows the point and edit views, and
            // edit's selected state mirrors the item. Its title gets a 24dp indent only when
            // parentIndex is 0, otherwise none.
            if (content.childs.orEmpty().isEmpty()) {
                title.icon.visibility = View.INVISIBLE
                title.icon2.visibility = View.INVISIBLE
                title.folder.visibility = View.INVISIBLE
                title.point.visibility = View.VISIBLE
                title.edit.visibility = View.VISIBLE
                title.edit.isSelected = content.isSelected
                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = if (content.parentIndex == 0) 24.dp else 0
                }
                (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = 0
                }
            } else if (content.isFolder) {
                title.icon.visibility = View.INVISIBLE
                title.icon2.visibility = View.VISIBLE
                title.folder.visibility = View.VISIBLE
                title.point.visibility = View.INVISIBLE
                title.edit.visibility = View.INVISIBLE
                title.icon2.isSelected = content.isSelected
                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = 0
                }
                (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = 86.dp
                }
            } else {
                title.icon.visibility = View.VISIBLE
                title.icon2.visibility = View.INVISIBLE
                title.folder.visibility = View.INVISIBLE
                title.point.visibility = View.INVISIBLE
                title.edit.visibility = View.INVISIBLE
                title.icon.isSelected = content.isSelected
                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = 0
                }
                (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = 32.dp
                }
            }
            title.des.text = content.des
            // Selection state is kept on the Content objects, so children rebuilt here keep their
            // own checked and expanded state. A collapsed row gets an empty adapter so that no
            // stale children stay visible.
            if (content.isSelected) {
                child.adapter = ContentAdapter(content.childs ?: arrayListOf(), listener)
            } else {
                child.adapter = ContentAdapter(arrayListOf(), listener)
            }
        }

    }

    /**
     * Called only for leaf items, after their isSelected has already been flipped.
     */
    interface Listener {
        fun onContentClick(content: Content)
    }

}
