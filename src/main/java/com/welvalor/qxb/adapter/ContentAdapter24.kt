/*
 * Shows Content13 items as wrap-content ItemContentView38 rows, each with its des text and a buy
 * marker. Each bind fills the holder through setInfo and sets a row click that passes the item to
 * Listener.onContentClick.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.view.Content13
import com.welvalor.qxb.view.ItemContentView38
import com.evrorel.display.extension.dp

class ContentAdapter24(private val contents: ArrayList<Content13>, private val listener: Listener) :
    RecyclerView.Adapter<ContentAdapter24.ContentHolder>() {

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content)
        // Set on every bind, replacing the reused holder's earlier listener. The item index is the
        // position captured at bind time.
        holder.itemView.setOnClickListener {
            val content = contents[position]
            listener.onContentClick(content)
        }
    }

    /**
     * Nested rather than inner, because it reads no adapter state.
     */
    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemContentView38(context)) {

        val view: ItemContentView38 by lazy { itemView as ItemContentView38 }

        init {
            // Each item sizes to its text.
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 10.dp
                bottomMargin = 10.dp
                marginStart = 12.dp
            }
        }

        fun setInfo(content: Content13) {
            view.des.text = content.des
            // INVISIBLE rather than GONE keeps the marker's space, so rows with and without it
            // measure alike.
            if (content.buy)
                view.buy.visibility = View.VISIBLE
            else
                view.buy.visibility = View.INVISIBLE
        }
    }

    interface Listener {
        fun onContentClick(content: Content13)
    }

}
