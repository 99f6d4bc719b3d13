/*
 * Shows a vertical list of Content groups, each as a title above a two-column grid of that group's
 * childs drawn by a nested ContentAdapter. Each holder owns one ContentAdapter, and its list is
 * replaced on every bind. Tapping a child clears isSelected on the children of every group, marks
 * the tapped child and rebinds the whole outer list. Only one child stays selected across all
 * groups. The tapped item is then passed to listener.
 */
package com.welvalor.wrongbook.camera.title.dialog.paper.adapter

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.bean.Content
import com.evrorel.display.extension.dp

class ParentAdapter(
    private val contents: ArrayList<Content>,
    private val listener: (Content) -> Unit
) :
    RecyclerView.Adapter<ParentAdapter.ContentHolder>() {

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
        val container by lazy { itemView as LinearLayoutCompat }

        val title: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                setTextColor(0xFF000000.toInt())
            }
        }

        /**
         * Reading adapter here creates the nested ContentAdapter the first time the grid is built.
         */
        val content: RecyclerView by lazy {
            RecyclerView(context).apply {
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                layoutManager = GridLayoutManager(context, 2)
                adapter = this@ContentHolder.adapter
            }
        }

        /**
         * notifyDataSetChanged in this lambda belongs to the outer ParentAdapter, because a
         * ViewHolder has no such method. Every group is rebound, and setInfo refills each grid
         * with its cleared flags.
         */
        val adapter: ContentAdapter by lazy {
            ContentAdapter(ArrayList()) {
                for (content in contents) {
                    content.childs?.forEach { child ->
                        child.isSelected = false
                    }
                }
                // The tapped child is marked only after all flags are cleared, so the clearing
                // loop cannot undo it.
                it.isSelected = true
                notifyDataSetChanged()
                listener(it)
            }
        }

        init {
            container.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
            container.orientation = LinearLayoutCompat.VERTICAL
            container.addView(title)
            container.addView(content)
            // addView gives each child default LinearLayoutCompat params, so the type checks pass
            // and only the margins and sizes are changed.
            title.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.setMarginStart(36.dp)
                    it.topMargin = 30.dp
                }
            }
            content.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
                    it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    it.topMargin = 24.dp
                }
            }
        }

        /**
         * The grid's list is cleared before refilling. If childs is null or not an ArrayList, the
         * grid stays empty instead of showing the previous group's children.
         */
        fun setInfo(content: Content) {
            title.text = content.des
            adapter.contents.clear()
            (content.childs as? ArrayList<Content>)?.also {
                adapter.contents.addAll(it)
            }
            adapter.notifyDataSetChanged()
        }
    }
}
