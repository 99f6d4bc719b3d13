/*
 * Lists Paper5 entries as ItemPaperContentView2 rows, each showing count and des text and an icon
 * only when update is true. Row clicks go to an optional Listener.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Paper5
import com.welvalor.qxb.view.ItemPaperContentView2
import com.evrorel.display.extension.getDp
import java.util.ArrayList

class PaperAdapter8(
    private val contents: ArrayList<Paper5>,
    private val listener: Listener?
) : RecyclerView.Adapter<PaperAdapter8.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val paper = contents[position]
        holder.setInfo(paper)

        // The click uses the bind-time position and does nothing when no listener was supplied.
        holder.itemView.setOnClickListener {
            listener?.onPaperClick(contents[position])
        }
    }

    /**
     * Rebinds every row from 0 to contents.size - 1, for example positions 0 to 4 for five
     * entries, with no structural change.
     */
    fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, contents.size)
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemPaperContentView2(context)) {
        val view by lazy {
            itemView as ItemPaperContentView2
        }

        init {
            // The margins are converted from dp to pixels.
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                marginStart = 32.getDp()
                marginEnd = 20.getDp()
            }
        }

        fun setInfo(paper: Paper5) {
            view.count.text = paper.count
            view.des.text = paper.des

            // INVISIBLE keeps the icon's space, so text lines up whether or not update is set.
            view.icon.visibility = if (paper.update) View.VISIBLE else View.INVISIBLE
        }
    }

    interface Listener {
        fun onPaperClick(subject: Paper5)
    }
}
