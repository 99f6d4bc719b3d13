/*
 * Binds Paper2 items to ItemPictureView2 cards showing the item's image and its list number. The
 * holder's constructor fixes every card's size and margins, and setInfo refills the image and
 * number each time RecyclerView binds a position. All loads share one options object, created on
 * first use.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.view.ItemPictureView2
import com.evrorel.display.extension.getDp
import java.util.ArrayList

class SortAdapter(private val papers: ArrayList<Paper2>) : RecyclerView.Adapter<SortAdapter.ContentHolder>() {
    /**
     * Built once per adapter on the first bind; a white placeholder covers the picture while
     * loading, and the image is scaled down if needed to fit inside it.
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
        // The shown number is position + 1, e.g. the third item (position 2) reads "3".
        holder.setInfo(papers[position], position + 1)
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemPictureView2(context)) {
        val view by lazy {
            itemView as ItemPictureView2
        }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(getDp(300), getDp(424)).apply {
                topMargin = getDp(24)
                marginStart = getDp(24)
            }
        }

        fun setInfo(paper: Paper2, index: Int) {
            // Glide.with(view) ties the request to the card's lifecycle, and loading into the same
            // target again replaces an earlier request when the holder is reused.
            Glide.with(view)
                .load(paper.colorPath)
                .apply(options)
                .into(view.picture)
            view.index.text = index.toString()
        }
    }
}
