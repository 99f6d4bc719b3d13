/*
 * Shows a vertical list of Content groups, each as a title over a nested two-column grid of that
 * group's childs, and reports which child the user picks. The outer adapter binds a group into a
 * ContentHolder, whose setInfo refills that holder's own ContentAdapter. A pick in any grid clears
 * isSelected on every child of every group, marks the picked one, redraws the whole outer list and
 * then calls listener.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.evrorel.display.extension.dp

class PaperDialogParentAdapter(private val contents: ArrayList<Content>, private val listener: (Content?) -> Unit) : RecyclerView.Adapter<PaperDialogParentAdapter.ContentHolder>() {

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {
        val container: LinearLayoutCompat by lazy {
            itemView as LinearLayoutCompat
        }
        val title: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                setTextColor(Color.BLACK)
            }
        }

        val content: RecyclerView by lazy {
            RecyclerView(context).apply {
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                layoutManager = GridLayoutManager(context, 2)
                // Reading the lazy adapter below here means the grid's adapter is created the
                // first time the RecyclerView is built, before it is ever laid out.
                adapter = this@ContentHolder.adapter
            }
        }

        val adapter: ContentAdapter by lazy {
            ContentAdapter(ArrayList()) { content ->
                // Only one child across all groups stays selected
                contents.forEach {
                    it.childs?.forEach {
                        it.isSelected = false
                    }
                }
                // A null content leaves every child unselected but is still passed on to listener.
                content?.isSelected = true
                // This resolves to the outer adapter, so every group row rebinds and each grid
                // shows the new selection state, not just the grid that was tapped.
                notifyDataSetChanged()
                listener.invoke(content)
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
                addView(content)
            }

            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                // These casts only match once addView has given each child LinearLayoutCompat
                // params, so the margins must be set after the addView calls above or they are
                // silently skipped.
                marginStart = 36.dp
                topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                topMargin = 24.dp
            }
        }

        fun setInfo(content: Content) {
            title.text = content.des
            adapter.contents.clear()
            content.childs?.apply {
                // Childs held in any list type other than ArrayList are skipped, which leaves this
                // grid empty after the clear.
                if (this is ArrayList) {
                    adapter.contents.addAll(this)
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }
}
