/*
 * Shows a vertical list of groups, each made of a title and a nested RecyclerView of Content
 * chips, and forwards any chip tap to one listener. Each holder owns its own ContentAdapter.
 * Binding a Parent replaces that adapter's list contents and refreshes it. Holders are inner so
 * that their adapters can reach the outer listener.
 */
package com.welvalor.qxb.print.setting.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.print.setting.adapter.bean.Parent
import com.evrorel.display.extension.getDp

class ParentAdapter(private val parents: ArrayList<Parent>, private val listener: (Content) -> Unit) :
    RecyclerView.Adapter<ParentAdapter.ContentHolder>() {
    override fun getItemCount(): Int = parents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(parents[position])
    }

    /**
     * Inner class so the nested adapter's callback can call the outer adapter's listener.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {
        val container by lazy {
            itemView as LinearLayoutCompat
        }
        val title by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
                setTextColor(Color.BLACK)
            }
        }
        val content by lazy {
            RecyclerView(context).apply {
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                layoutManager = FlexboxLayoutManager(context)
                // The nested adapter starts with an empty list, which setInfo fills later.
                adapter = this@ContentHolder.adapter
            }
        }
        val adapter by lazy {
            ContentAdapter(ArrayList()) {
                listener(it)
            }
        }

        init {
            // The container fills the parent's width and wraps the title and chip list vertically.
            container.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            container.orientation = LinearLayoutCompat.VERTICAL
            container.addView(title)
            // addView without params gives each child the container's default
            // LinearLayoutCompat.LayoutParams, which the casts below then adjust. A failed cast
            // would leave a child's margins unset.
            container.addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                this.topMargin = getDp(30)
                marginStart = getDp(36)
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                // The chip area has a fixed width of getDp(684), which decides where the flexbox
                // wraps chips onto new lines.
                width = getDp(684)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                topMargin = getDp(24)
                marginStart = getDp(36)
            }
        }

        fun setInfo(parent: Parent) {
            title.text = parent.title
            // Clears and refills the same ArrayList that the ContentAdapter holds, so the adapter
            // sees the new items. notifyDataSetChanged then rebinds every chip, because the old
            // and new lists are not diffed.
            adapter.contents.clear()
            adapter.contents.addAll(parent.content)
            adapter.notifyDataSetChanged()
        }
    }
}
