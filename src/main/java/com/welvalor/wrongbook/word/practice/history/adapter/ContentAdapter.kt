/*
 * Shows Content items in a RecyclerView with one ItemContentView per row, and reports row taps to
 * a Listener. Each holder gets fixed margins once. Each bind fills in the text and the purchase
 * label, then replaces the row's click handler.
 */
package com.welvalor.wrongbook.word.practice.history.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.word.practice.history.adapter.bean.Content
import com.welvalor.wrongbook.word.practice.history.view.ItemContentView
import com.evrorel.display.extension.getDp

class ContentAdapter(
        private val contents: ArrayList<Content>,
        private val listener: Listener
) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {
    interface Listener{
        fun onContentClick(content: Content)
    }

    /**
     * The holder builds its own ItemContentView, so view can cast itemView back to that type.
     */
    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {
        val view by lazy { (itemView as ItemContentView) }

        init {
            // The margins are set only when the holder is created; later binds never change them.
            val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = 10.getDp
            params.bottomMargin = 10.getDp
            params.marginStart = 12.getDp
            view.layoutParams = params
        }

        fun setInfo(content: Content) {
            view.des.text = content.des
            if (content.buy) {
                view.buy.visibility = View.VISIBLE
            } else {
                // INVISIBLE, not GONE, keeps the label measured, because measureChildren skips
                // GONE children.
                view.buy.visibility = View.INVISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        // Set on every bind, so a recycled row reports the item it currently shows.
        holder.itemView.setOnClickListener { listener.onContentClick(contents[position]) }
    }
}
