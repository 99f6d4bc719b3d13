/*
 * Shows a list of Paper2 items as fixed-size ItemPictureView cards, loading one of two image paths
 * with Glide and showing a 1-based index and a count derived from problemIds. Each holder sets its
 * layout params and click listener once, when it is created. Clicks look up the item by its
 * current binding position, so they follow the list as it shifts without a rebind.
 */
package com.welvalor.qxb.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.view.ItemPictureView
import com.evrorel.display.extension.getDp

class PreviewAdapter(
    private val papers: ArrayList<Paper2>,
    private val listener: (Paper2) -> Unit
) : RecyclerView.Adapter<PreviewAdapter.ContentHolder>() {

    /**
     * All holders share one options object, built on first use: a white placeholder shows while
     * loading, and centerInside scales the whole page down to fit instead of cropping it.
     */
    private val options: RequestOptions by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(Color.WHITE))
            .centerInside()
    }

    override fun getItemCount(): Int {
        return papers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(papers[position], position + 1)
    }

    inner class ContentHolder(
        context: Context
    ) : RecyclerView.ViewHolder(ItemPictureView(context)) {

        val view by lazy { itemView as ItemPictureView }

        init {
            // The card is fixed at 300 by 424 dp and set once in init, so a recycled holder keeps
            // the same size and margins.
            val params = ViewGroup.MarginLayoutParams(getDp(300), getDp(424))
            params.topMargin = getDp(10)
            params.bottomMargin = getDp(14)
            params.marginStart = getDp(24)
            view.layoutParams = params
            view.setOnClickListener {
                // The position is read at click time, not captured at bind time. NO_POSITION comes
                // back while the item is being removed or its layout is pending, and then the
                // click is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener(papers[position])
                }
            }
        }

        fun setInfo(paper: Paper2, index: Int) {
            // showColor chooses between the colorPath and binaryPath images for the same card.
            if (paper.showColor) {
                Glide.with(view)
                    .load(paper.colorPath)
                    .apply(options)
                    .into(view.picture)
            } else {
                Glide.with(view)
                    .load(paper.binaryPath)
                    .apply(options)
                    .into(view.picture)
            }
            view.index.text = index.toString()
            // Counts the '*'-separated ids, so "a*b*c" gives 3. The empty case is checked first
            // because splitting "" returns one empty element, which would count as 1.
            val size = if (paper.problemIds.isNotEmpty()) paper.problemIds.split("*").size
            else 0
            // INVISIBLE keeps the label's space reserved, so cards with and without a count line
            // up. The text below is still set either way.
            if (size == 0) {
                view.count.visibility = View.INVISIBLE
            } else {
                view.count.visibility = View.VISIBLE
            }
            view.count.text = "错题数：${size}"
        }

    }

}
