/*
 * Shows a flat list of Content13 entries in a RecyclerView, one ItemContentView39 per row, and
 * passes row taps to the Listener supplied by the caller. Each holder builds its row view in code,
 * so no layout is inflated, and setInfo copies des and the buy flag into the row on every bind.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content13
import com.welvalor.qxb.view.ItemContentView39
import com.evrorel.display.extension.dp

class ContentAdapter25(
    private val contents: ArrayList<Content13>,
    private val listener: Listener,
) : RecyclerView.Adapter<ContentAdapter25.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        holder.itemView.setOnClickListener {
            listener.onContentClick(contents[position])
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView39(context)) {
        val view by lazy { itemView as ItemContentView39 }

        init {
            // Applied once per holder, so every row gets these margins whatever entry it later
            // shows.
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 10.dp
                bottomMargin = 10.dp
                marginStart = 12.dp
            }
        }

        fun setInfo(content: Content13) {
            view.des.text = content.des
            if (content.buy) {
                view.buy.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the buy view's space, so rows lay out the same
                // whether buy is true or false.
                view.buy.visibility = View.INVISIBLE
            }
        }
    }

    interface Listener {
        fun onContentClick(content: Content13)
    }
}
