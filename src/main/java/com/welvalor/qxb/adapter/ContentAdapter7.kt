/*
 * Renders a tree of Content4 nodes, where each row is an ItemContentView5 header stacked over a
 * nested RecyclerView that gets its own ContentAdapter7 for the node's children. Header gestures
 * come back through ItemContentView5.OnClickListener, which this adapter implements.
 * onBindViewHolder stores the row position in the header's tag so those callbacks can find the
 * node. Tapping a folder toggles isSelected and rebinds its row, which fills or empties the nested
 * list. The same Listener is handed down to every nesting level.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.bean.Content4
import com.welvalor.qxb.view.ItemContentView5
import com.evrorel.display.extension.dp

class ContentAdapter7(
    private val contents: ArrayList<Content4>,
    private val listener: Listener
) : RecyclerView.Adapter<ContentAdapter7.ContentHolder>(),
    ItemContentView5.OnClickListener {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // Holders are recycled, so the tag must be rewritten on every bind or the gesture
        // callbacks would index the wrong node.
        holder.title.tag = position
        holder.title.listener = this
        holder.setInfo(contents[position], listener)
    }

    /**
     * A long press only reports the node and leaves all selection state unchanged.
     */
    override fun onLongPress(view: View) {
        listener.onSubjectLongPressClick(contents[view.tag as Int])
    }

    /**
     * Worked cases: for a folder, isSelected false becomes true and the row rebinds, which
     * attaches its children. For a non-folder with isSelected false, refresh is called, plus
     * onContentClick when it has no childs. A selected non-folder triggers neither.
     * onSubjectSingleTapUpClick runs last in every case.
     */
    override fun onSingleTapUp(view: View) {
        val index = view.tag as Int
        val content = contents[view.tag as Int]
        if (content.isFolder) {
            content.isSelected = !content.isSelected
            notifyItemChanged(index)
        } else if (!content.isSelected) {
            listener.refresh(content)
            if (content.childs.isNullOrEmpty()) {
                listener.onContentClick(content)
            }
        }
        listener.onSubjectSingleTapUpClick(content)
    }

    /**
     * The holder is not an inner class, so it cannot reach the adapter's fields; setInfo is given
     * the listener it needs to build the child adapters.
     */
    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(LinearLayoutCompat(context)) {

        private val container: LinearLayoutCompat by lazy {
            itemView as LinearLayoutCompat
        }
        val title: ItemContentView5 by lazy { ItemContentView5(context) }
        private val child: RecyclerView by lazy {
            RecyclerView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context)
            }
        }

        init {
            container.apply {
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                orientation = LinearLayoutCompat.VERTICAL
                addView(title)
                addView(child)
                // The container assigns layout params in addView, so the sizes are adjusted only
                // after both views are added; the header gets a fixed 70dp height.
                title.layoutParams?.also {
                    if (it is LinearLayoutCompat.LayoutParams) {
                        it.width = ViewGroup.LayoutParams.MATCH_PARENT
                        it.height = 70.dp
                    }
                }
                child.layoutParams?.also {
                    if (it is LinearLayoutCompat.LayoutParams) {
                        it.width = ViewGroup.LayoutParams.MATCH_PARENT
                        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
        }

        fun setInfo(content: Content4, listener: Listener) {
            // Three layouts follow: a node with null or empty childs, a folder with children, and
            // a non-folder with children. Each branch sets every header child's visibility, so a
            // recycled holder shows nothing left over from an earlier layout.
            if (content.childs.isNullOrEmpty()) {
                title.icon.visibility = View.INVISIBLE
                title.icon2.visibility = View.INVISIBLE
                title.folder.visibility = View.INVISIBLE
                // A childless node whose des equals this literal shows the add view in place of
                // the label and the edit image.
                if (content.des == "添加标签") {
                    title.add.visibility = View.VISIBLE
                    title.label.visibility = View.INVISIBLE
                    title.edit.visibility = View.INVISIBLE
                } else {
                    title.add.visibility = View.INVISIBLE
                    title.label.visibility = View.VISIBLE
                    title.edit.visibility = View.VISIBLE
                    // The edit image is set in each branch that shows it, because a recycled
                    // holder may still carry the folder's selector_blue_rect.
                    title.edit.setImageResource(R.drawable.selector_radio_button)
                    title.edit.isSelected = content.isSelected
                }
                title.icon2.isSelected = content.isSelected
                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                    // Example: a childless node with parentIndex 0 is indented 24dp, and any other
                    // value resets the margin to 0.
                    it.marginStart = if (content.parentIndex == 0) 24.dp else 0
                }
                (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                    it.marginStart = 0
                }
            } else {
                if (content.isFolder) {
                    title.icon.visibility = View.INVISIBLE
                    title.icon2.visibility = View.VISIBLE
                    title.folder.visibility = View.VISIBLE
                    title.label.visibility = View.INVISIBLE
                    title.edit.visibility = View.VISIBLE
                    title.add.visibility = View.INVISIBLE
                    title.edit.setImageResource(R.drawable.selector_blue_rect)
                    title.icon2.isSelected = content.isSelected
                    // On a folder, icon2 follows isSelected, which the tap toggles to expand the
                    // row, while edit follows isRealSelected, a separate flag.
                    title.edit.isSelected = content.isRealSelected
                    (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.marginStart = 0
                    (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                        // Children are indented 86dp under a folder and 32dp under a non-folder
                        // parent.
                        it.marginStart = 86.dp
                    }
                } else {
                    title.icon.visibility = View.VISIBLE
                    title.icon2.visibility = View.INVISIBLE
                    title.folder.visibility = View.INVISIBLE
                    title.add.visibility = View.INVISIBLE
                    title.edit.visibility = View.INVISIBLE
                    title.label.visibility = View.INVISIBLE
                    title.icon.isSelected = content.isSelected
                    (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.marginStart = 0
                    (child.layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                        it.marginStart = 32.dp
                    }
                }
            }
            title.des.text = content.des
            // The nested adapter is replaced on every bind. A node with isSelected false gets an
            // empty list, and null childs also become an empty list, so a recycled row never shows
            // another node's children.
            if (content.isSelected) {
                child.adapter = ContentAdapter7(content.childs ?: arrayListOf(), listener)
            } else {
                child.adapter = ContentAdapter7(arrayListOf(), listener)
            }
        }
    }

    /**
     * Callbacks raised by every nesting level, since onBindViewHolder hands the same Listener to
     * each child adapter through setInfo.
     */
    interface Listener {
        fun refresh(content: Content4)
        fun onContentClick(content: Content4)
        fun onSubjectSingleTapUpClick(content: Content4)
        fun onSubjectLongPressClick(content: Content4)
    }
}
