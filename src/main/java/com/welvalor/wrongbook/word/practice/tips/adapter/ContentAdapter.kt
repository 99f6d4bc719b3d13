/*
 * Turns a list of Content into ItemContentView rows and passes each tap on a row to a Listener.
 * The adapter keeps the list it was given and reads it by position. Each holder creates its own
 * row view with fixed margins, and setInfo fills in the text and the buy marker.
 */
package com.welvalor.wrongbook.word.practice.tips.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.word.practice.tips.adapter.bean.Content
import com.welvalor.wrongbook.word.practice.tips.view.ItemContentView
import com.evrorel.display.extension.dp

class ContentAdapter(
    private val contents: ArrayList<Content>,
    private val listener: Listener
) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {
    interface Listener {
        fun onContentClick(content: Content)
    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        // On click, the item at the position bound here is looked up in the list and passed to the
        // listener.
        holder.itemView.setOnClickListener { listener.onContentClick(contents[position]) }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {
        /**
         * The cast always holds, because the constructor passes an ItemContentView as itemView.
         */
        val view by lazy { itemView as ItemContentView }

        init {
            // -2 is WRAP_CONTENT for both width and height. Rows get 10dp above and below and 12dp
            // at the start.
            view.layoutParams = ViewGroup.MarginLayoutParams(-2,-2).apply {
                topMargin = 10.dp
                bottomMargin = 10.dp
                marginStart = 12.dp
            }
        }

        fun setInfo(content:Content){
            view.des.text = content.des
            // INVISIBLE keeps the marker's space, so rows line up whether or not it is shown.
            if (content.buy) view.buy.visibility = View.VISIBLE
            else view.buy.visibility = View.INVISIBLE
        }
    }
}
