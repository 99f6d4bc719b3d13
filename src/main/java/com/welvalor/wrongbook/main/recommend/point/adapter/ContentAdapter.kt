/*
 * Renders a tree of Content items as nested RecyclerViews. Each holder stacks a title row above a
 * child RecyclerView. When an item is selected, that child list gets a new ContentAdapter over the
 * item's childs. A tap flips isSelected and rebinds the row, so items with childs expand or
 * collapse. Taps on items without childs also reach the listener. The same listener is handed down
 * to every level, so one callback serves the whole tree.
 */
package com.welvalor.wrongbook.main.recommend.point.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.main.recommend.point.adapter.bean.Content
import com.welvalor.wrongbook.main.recommend.point.view.ItemContentView
import com.evrorel.display.extension.dp

/**
 * The list is used by reference, so toggled isSelected flags stay in the caller's data and survive
 * rebinding.
 */
class ContentAdapter(private val contents: ArrayList<Content>, private val listener: Listener) :
    RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val item = contents[position]
        holder.setInfo(item, listener)
        holder.title.setOnClickListener {
            // The position is read at click time rather than captured from the bind, because it
            // can go stale after other changes; NO_POSITION means the holder is no longer bound,
            // so the tap is ignored.
            val bindingPosition = holder.bindingAdapterPosition
            if (bindingPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            contents[bindingPosition].apply {
                // notifyItemChanged makes the row rebind through setInfo, which attaches or clears
                // the child list according to the new flag. Leaves toggle too, but setInfo gives
                // them no children to show.
                isSelected = !isSelected
                notifyItemChanged(bindingPosition)
                if (childs.isNullOrEmpty())
                    listener.onContentClick(this)
            }
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {
        private val container: LinearLayoutCompat by lazy { itemView as LinearLayoutCompat }
        val title: ItemContentView by lazy {
            ItemContentView(context)
        }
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
            // addView on a LinearLayoutCompat gives its children LinearLayoutCompat.LayoutParams,
            // so these checks pass and the title becomes full width and 70dp tall.
            title.layoutParams?.takeIf { it is LinearLayoutCompat.LayoutParams }?.apply {
                (this as LinearLayoutCompat.LayoutParams).width = -1
                height = 70.dp
            }
            child.layoutParams?.takeIf { it is LinearLayoutCompat.LayoutParams }?.apply {
                (this as LinearLayoutCompat.LayoutParams).width = -1
                height = -2
            }
        }

        fun setInfo(content: Content, listener: Listener) {
            content.run {
                // Three layouts follow: leaves show point and edit, folders show icon2 and the
                // folder mark, and other parents show icon. Each shows its selection state on its
                // icon. A leaf is indented 24dp only when parentIndex is 0.
                if (content.childs.isNullOrEmpty()) {
                    title.icon.visibility = View.INVISIBLE
                    title.icon2.visibility = View.INVISIBLE
                    title.folder.visibility = View.INVISIBLE
                    title.point.visibility = View.VISIBLE
                    title.edit.visibility = View.VISIBLE
                    title.layoutParams?.takeIf { it is LinearLayoutCompat.LayoutParams }
                        ?.apply {
                            (this as LinearLayoutCompat.LayoutParams).marginStart = if (parentIndex == 0) 24.dp else 0
                        }
                    child.layoutParams?.takeIf { it is LinearLayoutCompat.LayoutParams }?.apply {
                        (this as LinearLayoutCompat.LayoutParams).marginStart = 0
                    }
                } else if (isFolder) {
                    title.icon.visibility = View.INVISIBLE
                    title.icon2.visibility = View.VISIBLE
                    title.folder.visibility = View.VISIBLE
                    title.point.visibility = View.INVISIBLE
                    title.edit.visibility = View.INVISIBLE
                    title.icon2.isSelected = isSelected
                    title.layoutParams?.takeIf { it is LinearLayoutCompat.LayoutParams }
                        ?.apply {
                            (this as LinearLayoutCompat.LayoutParams).marginStart = 0
                        }
                    // Children of a folder are indented 86dp, and children of a non-folder parent
                    // 32dp, so each nesting level shifts right.
                    child.layoutParams?.takeIf { it is LinearLayoutCompat.LayoutParams }?.apply {
                        (this as LinearLayoutCompat.LayoutParams).marginStart = 86.dp
                    }
                } else {
                    title.icon.visibility = View.VISIBLE
                    title.icon2.visibility = View.INVISIBLE
                    title.folder.visibility = View.INVISIBLE
                    title.point.visibility = View.INVISIBLE
                    title.edit.visibility = View.INVISIBLE
                    title.icon.isSelected = isSelected
                    title.layoutParams?.takeIf { it is LinearLayoutCompat.LayoutParams }
                        ?.apply {
                            (this as LinearLayoutCompat.LayoutParams).marginStart = 0
                        }
                    child.layoutParams?.takeIf { it is LinearLayoutCompat.LayoutParams }?.apply {
                        (this as LinearLayoutCompat.LayoutParams).marginStart = 32.dp
                    }
                }
                title.des.text = content.des
                // A collapsed item gets an empty adapter so a recycled holder never keeps the
                // previous item's children. A fresh adapter is built on every bind.
                if (content.isSelected) {
                    child.adapter = ContentAdapter(content.childs ?: arrayListOf(), listener)
                } else {
                    child.adapter = ContentAdapter(arrayListOf(), listener)
                }
            }
        }
    }

    interface Listener {
        fun onContentClick(content: Content)
    }
}
