/*
 * Shows a tree of Content nodes as nested lists: each row is a vertical LinearLayoutCompat holding
 * an ItemContentView title and a RecyclerView for its children. Binding calls setInfo, which
 * styles the title as a leaf or a branch. When the node is selected, setInfo gives the inner list
 * a new ContentAdapter over its childs, sharing the same listener. Tapping a title flips
 * isSelected on the Content object itself and then rebinds that row, so that flag alone drives
 * expanding and collapsing.
 */
package com.welvalor.wrongbook.camera.point.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.camera.point.adapter.bean.Content
import com.welvalor.wrongbook.camera.point.view.ItemContentView
import com.evrorel.display.extension.dp

/**
 * The Content objects in contents are changed in place on click, so their isSelected state is
 * shared with whoever built the list.
 */
class ContentAdapter(
    private val contents: ArrayList<Content>,
    private val listener: Listener
) :
    RecyclerView.Adapter<ContentAdapter.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content, listener)
        holder.title.setOnClickListener {
            // The position is read when the tap happens rather than captured at bind time, so it
            // still points at the right item after rows shift.
            val index = holder.bindingAdapterPosition
            val con = contents[index]
            con.isSelected = !con.isSelected
            // Rebinding runs setInfo again, which swaps in a fresh child adapter and so expands or
            // collapses this node's children.
            notifyItemChanged(index)
            // only leaf items are reported to the listener
            if (con.childs.isNullOrEmpty()) listener.onContentClick(con)
        }
    }

    interface Listener {
        fun onContentClick(content: Content)
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {
        private val container: LinearLayoutCompat by lazy {
            itemView as LinearLayoutCompat
        }
        val title: ItemContentView by lazy {
            ItemContentView(context)
        }

        private val child: RecyclerView by lazy {
            val rv = RecyclerView(context)
            rv.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            rv.layoutManager = LinearLayoutManager(context)
            rv
        }

        /**
         * Both views are added before their layoutParams are adjusted, because addView gives them
         * the container's default LinearLayoutCompat.LayoutParams; before that the casts would
         * find nothing to change.
         */
        init {
            container.layoutParams =
                ViewGroup.MarginLayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            container.orientation = LinearLayoutCompat.VERTICAL
            container.addView(title)
            container.addView(child)
            title.layoutParams?.also { layoutParams ->
                (layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                    it.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
                    it.height = 70.dp
                }
            }

            child.layoutParams?.also { layoutParams ->
                (layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                    it.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
                    it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    it.marginStart = 32.dp
                }
            }
        }

        fun setInfo(content: Content, listener: Listener) {
            when {
                content.childs.isNullOrEmpty() -> {
                    title.icon.visibility = View.INVISIBLE
                    title.point.visibility = View.VISIBLE
                    title.edit.visibility = View.VISIBLE
                    title.layoutParams?.also { layoutParams ->
                        (layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                            // Leaves whose parentIndex is 0 get a 24dp start margin and other
                            // leaves get none; the margin is set on every bind because holders are
                            // reused.
                            it.marginStart = if (content.parentIndex == 0) {
                                24.dp
                            } else 0
                        }
                    }
                }

                else -> {
                    title.icon.visibility = View.VISIBLE
                    title.point.visibility = View.INVISIBLE
                    title.edit.visibility = View.INVISIBLE
                    title.icon.isSelected = content.isSelected
                    title.layoutParams?.also { layoutParams ->
                        (layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                            it.marginStart = 0
                        }
                    }
                }
            }
            title.des.text = content.des
            // An unselected node gets an empty adapter, so a recycled holder never keeps showing
            // another node's children.
            if (content.isSelected) child.adapter = ContentAdapter(content.childs ?: arrayListOf(), listener)
            else child.adapter = ContentAdapter(arrayListOf(), listener)
        }
    }
}
