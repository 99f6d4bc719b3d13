/*
 * RecyclerView adapter that shows each Content as an ItemContentView and passes taps to its
 * Listener. It keeps the list it was given at construction and has no update methods, so the
 * activity replaces the whole adapter when new data arrives.
 */
package com.welvalor.wrongbook.word.practice.expand.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.word.practice.expand.adapter.bean.Content
import com.welvalor.wrongbook.word.practice.expand.view.ItemContentView
import com.evrorel.display.extension.dp

class ContentAdapter(private val contents: ArrayList<Content>, private val listener: Listener) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        holder.itemView.setOnClickListener {
            // Looks up the item by the position captured at bind time. This stays correct here
            // because the list is never changed in place.
            listener.onContentClick(contents[position])
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {

        val view by lazy { itemView as ItemContentView }

        init {
            // -2 is WRAP_CONTENT for both width and height. The margins are in dp.
            val layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
            layoutParams.topMargin = 10.dp
            layoutParams.bottomMargin = 10.dp
            layoutParams.marginStart = 12.dp
            view.layoutParams = layoutParams
        }

        fun setInfo(content: Content) {
            view.des.text = content.des
            if (content.buy) {
                view.buy.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the buy marker's space, so rows with and
                // without it line up.
                view.buy.visibility = View.INVISIBLE
            }
        }
    }

    interface Listener {
        fun onContentClick(content: Content)
    }
}
