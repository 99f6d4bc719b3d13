/*
 * Shows a list of Paper items as fixed-size cards in a RecyclerView, one ItemPictureView per item.
 * Each card loads the paper's colorPicture through Glide and shows the item's 1-based position as
 * its label. The adapter reads the papers list it was given directly.
 */
package com.welvalor.wrongbook.camera.paper.sort.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.camera.paper.bean.Paper
import com.welvalor.wrongbook.camera.paper.sort.view.ItemPictureView
import com.evrorel.display.extension.dp
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

/**
 * 适配器
 */
class SortAdapter(private val papers: ArrayList<Paper>) : RecyclerView.Adapter<SortAdapter.ContentHolder>() {

    /**
     * Built once on first use and shared by every holder; a white placeholder shows until the
     * image loads, and centerInside fits the image inside the view without cropping.
     */
    private val options by lazy { RequestOptions().priority(Priority.HIGH).placeholder(ColorDrawable(Color.WHITE)).centerInside() }

    override fun getItemCount(): Int {
        return papers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // Adding 1 makes the labels start at 1, so position 0 shows "1".
        holder.setInfo(papers[position], position + 1)
    }

    /**
     * Declared inner so each holder can use the adapter's shared options.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemPictureView(context)) {
        val view by lazy {
            itemView as ItemPictureView
        }

        init {
            // Every card is 300×424 dp with 24 dp top and start margins, so this is set once per
            // holder rather than on each bind.
            view.layoutParams = ViewGroup.MarginLayoutParams(300.dp, 424.dp).apply {
                topMargin = 24.dp
                marginStart = 24.dp
            }
        }

        fun setInfo(paper: Paper, index: Int) {
            // Glide.with(view) ties the request to the view's lifecycle, and loading into the same
            // ImageView of a recycled holder replaces the earlier request.
            Glide.with(view)
                    .load(paper.colorPicture)
                    .apply(options)
                    .into(view.picture)
            view.index.text = index.toString()
        }
    }

}
