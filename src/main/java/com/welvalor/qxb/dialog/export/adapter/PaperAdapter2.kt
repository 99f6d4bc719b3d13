/*
 * Binds a list of Paper2 entries to selectable ItemPaperView tiles, loading either the color or
 * the binary image of each one through Glide. A tap on a tile inverts that entry's selected flag
 * in the shared list, notifies listener and redraws the whole list.
 */
package com.welvalor.qxb.dialog.export.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.dialog.export.view.ItemPaperView
import com.evrorel.display.extension.dp

class PaperAdapter2(
    var showColor: Boolean,
    private val papers: ArrayList<Paper2>,
    private val listener: () -> Unit
) : RecyclerView.Adapter<PaperAdapter2.ContentHolder>() {

    /**
     * Lazily created and reused for every load: high priority, a light grey placeholder until the
     * image arrives, and centerInside scaling that keeps the whole page visible.
     */
    private val options by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xFFF5F5F5.toInt()))
            .centerInside()
    }

    override fun getItemCount() = papers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) = holder.setInfo(papers[position])

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemPaperView(context)) {
        val view: ItemPaperView by lazy { itemView as ItemPaperView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                it.marginStart = 32.dp
            }
            view.setOnClickListener {
                // Skips taps on a holder with no adapter position, such as one mid-removal, since
                // papers[-1] would throw.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                papers[bindingAdapterPosition].let {
                    it.selected = !it.selected
                    listener()
                    // A full refresh keeps every row's mark in line with the flags in papers.
                    notifyDataSetChanged()
                }
            }
        }

        fun setInfo(paper: Paper2) {
            view.selected.isSelected = paper.selected
            // The path depends on showColor when the row is bound; rows already on screen keep
            // their image until rebound.
            Glide.with(view).load(if (showColor) paper.colorPath else paper.binaryPath).apply(options).into(view.picture)
        }
    }
}
