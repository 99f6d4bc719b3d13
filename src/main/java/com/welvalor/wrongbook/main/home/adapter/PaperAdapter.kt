/*
 * Binds a list of paper entries into ItemPaperContentView rows, filling the count and des text and
 * showing the icon only when the entry's update flag is set. Each row fills its parent, with start
 * and end margins, and a tap sends the entry to the listener. The adapter keeps a reference to the
 * list rather than a copy, so callers change it in place and then call the no-argument
 * notifyItemRangeChanged to rebind the rows.
 */
package com.welvalor.wrongbook.main.home.adapter

import android.content.Context
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.main.home.adapter.bean.Paper
import com.welvalor.wrongbook.main.home.view.ItemPaperContentView
import com.evrorel.display.extension.getDp
import java.util.ArrayList

class PaperAdapter(
    private val contents: ArrayList<Paper>,
    private val listener: Listener?,
) : RecyclerView.Adapter<PaperAdapter.ContentHolder>() {


    interface Listener {
        fun onPaperClick(subject: Paper)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemPaperContentView(context)) {

        val view by lazy {
            itemView as ItemPaperContentView
        }

        init {
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.MATCH_PARENT
            )
            params.marginStart = getDp(32)
            params.marginEnd = getDp(20)
            view.layoutParams = params
        }


        fun setInfo(paper: Paper) {
            view.count.text = paper.count
            view.des.text = paper.des
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without updates
            // keep the same layout.
            view.icon.visibility = if (paper.update) VISIBLE else INVISIBLE
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content)
        holder.itemView.setOnClickListener {
            listener?.onPaperClick(contents[position])
        }
    }

    fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, contents.size)
    }
}
