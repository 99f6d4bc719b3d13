/*
 * Shows a list of Content entries in a RecyclerView, one ItemContentView per row. Each holder
 * builds its own row view, and binding copies the entry's des, date and day text into that view.
 * The adapter reads the caller's list directly, so later changes to it appear only after the
 * adapter is notified.
 */
package com.welvalor.wrongbook.mine.order.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.mine.order.adapter.bean.Content
import com.welvalor.wrongbook.mine.order.view.ItemContentView
import com.evrorel.display.extension.getDp
import java.util.ArrayList

class ContentAdapter constructor(private val contents: ArrayList<Content>)  : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        // Every row uses the same view type, so viewType is ignored.
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {
        /**
         * The cast cannot fail, because the constructor always passes an ItemContentView to the
         * base ViewHolder.
         */
        val view: ItemContentView by lazy {
            itemView as ItemContentView
        }

        init {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the parent's width
            // and takes its content's height.
            val layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
            layoutParams.topMargin = 10.getDp()
            view.layoutParams = layoutParams
        }

        fun setInfo(content: Content) {
            view.des.text = content.des
            view.date.text = content.date
            view.day.text = content.day
        }


    }

}
