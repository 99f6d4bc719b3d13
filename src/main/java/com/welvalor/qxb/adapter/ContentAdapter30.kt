/*
 * Shows each Content15 as an ItemContentView43 row with its des text and a buy marker, and hands
 * tapped items to the Listener. The holder's constructor fixes the row's size and margins once.
 * onBindViewHolder sets the text, the marker and a new click handler every time a row is bound.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content15
import com.welvalor.qxb.view.ItemContentView43
import com.evrorel.display.extension.dp
import java.util.ArrayList

class ContentAdapter30(
    private val contents: ArrayList<Content15>,
    private val listener: Listener
) : RecyclerView.Adapter<ContentAdapter30.ContentHolder>() {

    interface Listener {
        fun onContentClick(content: Content15)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        holder.itemView.setOnClickListener {
            // The click looks up contents with the position captured at this bind, not the
            // holder's current position.
            listener.onContentClick(contents[position])
        }
    }

    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemContentView43(context)) {

        /**
         * The cast holds because the constructor always passes an ItemContentView43 as itemView.
         */
        val view: ItemContentView43
            by lazy { itemView as ItemContentView43 }

        init {
            // The margins space the item at 10 dp vertically and 12 dp at the start.
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = 10.dp
            params.bottomMargin = 10.dp
            params.marginStart = 12.dp
            view.layoutParams = params
        }

        fun setInfo(content: Content15) {
            view.des.text = content.des
            if (content.buy) {
                view.buy.visibility = VISIBLE
            } else {
                // INVISIBLE keeps the marker's space reserved, so the row layout does not change
                // with buy.
                view.buy.visibility = INVISIBLE
            }
        }
    }

}
