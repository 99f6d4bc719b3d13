/*
 * Lists Paper4 items, one ItemPaperContentView per row, with start and end margins. setInfo copies
 * the count and description and shows the icon only for updated papers. A row tap passes its item
 * to Listener, and the no-argument notifyItemRangeChanged rebinds every row after the contents
 * change in place.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Paper4
import com.welvalor.qxb.view.ItemPaperContentView
import com.evrorel.display.extension.dp
import java.util.ArrayList

class BookFragmentAdapter(private val contents: ArrayList<Paper4>, private val listener: Listener?) :
    RecyclerView.Adapter<BookFragmentAdapter.ContentHolder>() {

    interface Listener {
        fun onPaperClick(subject: Paper4)
    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        holder.itemView.setOnClickListener {
            // The index comes from this bind, so after contents are edited, rows must be rebound,
            // for example with the no-argument notifyItemRangeChanged.
            listener?.onPaperClick(contents[position])
        }
    }

    fun notifyItemRangeChanged() {
        // This refreshes rows 0 to size-1 without adding or removing rows.
        notifyItemRangeChanged(0, contents.size)
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemPaperContentView(context)) {
        val view by lazy { itemView as ItemPaperContentView }

        init {
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // dp turns these values into pixels for the current screen density.
            params.marginStart = 32.dp
            params.marginEnd = 20.dp
            view.layoutParams = params
        }

        fun setInfo(paper: Paper4) {
            view.count.text = paper.count
            view.des.text = paper.des
            // INVISIBLE keeps the icon's space, so rows with and without it line up.
            view.icon.visibility = if (paper.update) View.VISIBLE else View.INVISIBLE
        }
    }
}
