/*
 * Shows each Content14 as an ItemContentView42 row with its des text and a buy marker, and reports
 * row taps to the Listener. onCreateViewHolder builds a holder whose constructor fixes the row's
 * wrap-content size and margins once. onBindViewHolder fills the row through setInfo and then sets
 * a fresh click handler on every bind.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content14
import com.welvalor.qxb.view.ItemContentView42
import com.evrorel.display.extension.dp
import java.util.ArrayList

class ContentAdapter29(
    private val contents: ArrayList<Content14>,
    private val listener: Listener
) : RecyclerView.Adapter<ContentAdapter29.ContentHolder>() {

    interface Listener {
        fun onContentClick(content: Content14)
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
            // The handler keeps the position from this bind and looks up contents at that index
            // when the row is tapped.
            listener.onContentClick(contents[position])
        }
    }

    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemContentView42(context)) {

        val view: ItemContentView42
            by lazy { itemView as ItemContentView42 }

        init {
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = 10.dp
            params.bottomMargin = 10.dp
            params.marginStart = 12.dp
            view.layoutParams = params
        }

        fun setInfo(content: Content14) {
            view.des.text = content.des
            if (content.buy) {
                view.buy.visibility = VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so rows keep the same
                // layout whether buy is set or not.
                view.buy.visibility = INVISIBLE
            }
        }
    }

}
