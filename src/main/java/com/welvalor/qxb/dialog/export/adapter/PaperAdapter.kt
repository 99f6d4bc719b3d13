/*
 * Shows Paper2 items as ItemPaperView tiles, each with a Glide-loaded page image and a selection
 * mark, and lets a tap toggle an item's selected flag. Each holder binds one paper through
 * setInfo. A tap flips the flag in the shared papers list, calls listener, then rebinds every row
 * so the marks follow the list.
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

class PaperAdapter(
    var showColor: Boolean,
    private val papers: ArrayList<Paper2>,
    private val listener: () -> Unit
) : RecyclerView.Adapter<PaperAdapter.ContentHolder>() {

    /**
     * Built once on first use and shared by every row: high load priority, a light grey
     * placeholder while loading, and images shrunk to fit inside the view without cropping.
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
                        // A holder that is being removed or is not yet bound reports NO_POSITION
                        // (-1), which would be out of range as an index into papers.
                        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                        papers[bindingAdapterPosition].let {
                            it.selected = !it.selected
                            listener()
                            // Rebinds every row, not just the tapped one, so all selection marks
                            // are redrawn from the list.
                            notifyDataSetChanged()
                        }
            }
        }

        fun setInfo(paper: Paper2) {
            view.selected.isSelected = paper.selected
            // showColor is read at bind time, so changing it only affects rows bound afterwards.
            Glide.with(view).load(if (showColor) paper.colorPath else paper.binaryPath).apply(options).into(view.picture)
        }
    }
}
