/*
 * Renders a tree of Content12 entries as nested lists: each row is a vertical LinearLayoutCompat
 * holding an ItemContentView40 title and a RecyclerView for that entry's childs. When an entry's
 * selected flag is true, setInfo gives the inner RecyclerView a new ContentAdapter26 over its
 * childs with the same listener, so the tree expands level by level. Tapping a title flips
 * selected and rebinds the row, which expands or collapses it, and childless entries also flip
 * realSelected and call listener. Start margins chosen per row in setInfo produce the indentation.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content12
import com.welvalor.qxb.view.ItemContentView40
import com.evrorel.display.extension.dp

class ContentAdapter26(
    private val contents: ArrayList<Content12>,
    private val listener: (Content12) -> Unit,
) : RecyclerView.Adapter<ContentAdapter26.ContentHolder>() {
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
     * Sets realSelected on parent and, through recursion, on every descendant. selected is changed
     * only on nodes whose childs is non-null, so leaves keep their own selected value.
     */
    private fun contentSelected(parent: Content12, state: Boolean) {
        parent.realSelected = state
        var childs = parent.childs
        if (childs != null) {
            parent.selected = state
            childs.forEach {
                contentSelected(it, state)
            }
        }
    }

    /**
     * Declared inner so its click handlers can read contents, call notifyItemChanged and reach
     * listener of the enclosing adapter.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {
        private val container by lazy { itemView as LinearLayoutCompat }
        val title by lazy { ItemContentView40(context) }
        private val child: RecyclerView by lazy {
            RecyclerView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context)
            }
        }

        init {
            container.apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayoutCompat.VERTICAL
                addView(title)
                addView(child)
            }
            title.apply {
                // addView above has already given title LinearLayoutCompat params, so they are
                // edited in place rather than replaced.
                layoutParams?.let {
                    if (it is LinearLayoutCompat.LayoutParams) {
                        it.width = ViewGroup.LayoutParams.MATCH_PARENT
                        it.height = 70.dp
                    }
                }
            }
            child.apply {
                layoutParams?.let {
                    if (it is LinearLayoutCompat.LayoutParams) {
                        it.width = ViewGroup.LayoutParams.MATCH_PARENT
                        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
            title.apply {
                setOnClickListener {
                    val content = contents[bindingAdapterPosition]
                    content.selected = !content.selected
                    // Rebinding this row runs setInfo again, which swaps the nested adapter to
                    // show or hide the children.
                    notifyItemChanged(bindingAdapterPosition)
                    // Leaf entries toggle their own selection and report it
                    if (content.childs.isNullOrEmpty()) {
                        content.realSelected = !content.realSelected
                        listener(content)
                    }
                }
                // Because the selected view has its own click listener, taps on it report the
                // entry without toggling selected or realSelected.
                selected.setOnClickListener {
                    val content = contents[bindingAdapterPosition]
                    listener(content)
                }
            }
        }

        /**
         * Cases are checked in order: an empty or null childs list counts as a leaf even when
         * isFolder is true. A folder shows icon2 and folder and indents its children by 86dp. Any
         * other parent shows icon and indents its children by 32dp.
         */
        fun setInfo(content: Content12) {
            if (content.childs.isNullOrEmpty()) {
                title.apply {
                    icon.visibility = View.INVISIBLE
                    icon2.visibility = View.INVISIBLE
                    folder.visibility = View.INVISIBLE
                    point.visibility = View.VISIBLE
                    (layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                        // Only leaves with parentIndex 0 get a 24dp indent; any other parentIndex
                        // gives 0.
                        marginStart = if (content.parentIndex == 0) 24.dp else 0
                    }
                }
                child.apply {
                    (layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                        marginStart = 0
                    }
                }
            } else if (content.isFolder) {
                title.apply {
                    icon.visibility = View.INVISIBLE
                    icon2.visibility = View.VISIBLE
                    folder.visibility = View.VISIBLE
                    point.visibility = View.INVISIBLE
                    icon2.isSelected = content.selected
                    (layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                        marginStart = 0
                    }
                }
                child.apply {
                    (layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                        marginStart = 86.dp
                    }
                }
            } else {
                title.apply {
                    icon.visibility = View.VISIBLE
                    icon2.visibility = View.INVISIBLE
                    folder.visibility = View.INVISIBLE
                    point.visibility = View.INVISIBLE
                    icon.isSelected = content.selected
                    (layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                        marginStart = 0
                    }
                }
                child.apply {
                    (layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                        marginStart = 32.dp
                    }
                }
            }
            title.des.text = content.des
            title.selected.isSelected = content.realSelected
            // With count 0 only the label is shown; with count 3 the label is followed by two
            // spaces and then 3.
            if (content.count == 0) {
                title.selected.text = "学习"
            } else {
                title.selected.text = "学习  ${content.count}"
            }
            if (content.selected) {
                // A new adapter is built on every bind. It shares listener, so leaf taps at any
                // depth reach the same callback. It holds the same childs list, so toggles in
                // nested rows change these Content12 objects.
                child.adapter = ContentAdapter26(content.childs ?: ArrayList(), listener)
            } else {
                // A collapsed row gets an empty list, so its inner RecyclerView shows nothing.
                child.adapter = ContentAdapter26(ArrayList(), listener)
            }
        }
    }
}
