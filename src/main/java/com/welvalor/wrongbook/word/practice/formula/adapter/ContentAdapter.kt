/*
 * Binds a list of Content entries to ItemContentView rows in a RecyclerView. Each row shows the
 * entry's des text and a buy marker when buy is true, and row taps are forwarded to a Listener
 * along with the tapped entry.
 */
package com.welvalor.wrongbook.word.practice.formula.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.word.practice.formula.adapter.bean.Content
import com.welvalor.wrongbook.word.practice.formula.view.ItemContentView
import com.evrorel.display.extension.dp
import java.util.ArrayList

/**
 * Holds the caller's list by reference; FormulaActivity attaches a new adapter for each load
 * instead of notifying this one.
 */
class ContentAdapter(private val contents: ArrayList<Content>, private val listener: Listener) :
    RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    interface Listener {
        fun onContentClick(content: Content)
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {
        /**
         * The cast always succeeds because the constructor passes a new ItemContentView as
         * itemView.
         */
        val view by lazy { itemView as ItemContentView }

        init {
            // Rows wrap their content, with 10 dp margins above and below and 12 dp at the start
            // edge.
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = 10.dp
            params.bottomMargin = 10.dp
            params.marginStart = 12.dp
            view.layoutParams = params
        }

        fun setInfo(content: Content) {
            view.des.text = content.des
            if (content.buy) {
                view.buy.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the marker's space reserved when buy is false.
                view.buy.visibility = View.INVISIBLE
            }
        }

    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        // A new listener is set on each bind, replacing the one left from the row's previous
        // position.
        holder.itemView.setOnClickListener {
            listener.onContentClick(contents[position])
        }
    }
}
