/*
 * Binds each paper question to an ItemContentView row that shows selection, mastery label and bar,
 * date, and either text or up to three images. The adapter works on the caller's list directly. A
 * row tap flips the item's isSelected, notifies the Listener, and then updates only that row's
 * selector without rebinding. ContentHolder.setInfo derives every shown field from the item and
 * sets the visibility of all content views on each bind, so a recycled row carries nothing over
 * from its earlier item.
 */
package com.welvalor.wrongbook.recommend.ai.look.restructuring.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.core.response.GetPaper
import com.welvalor.wrongbook.recommend.ai.look.restructuring.view.ItemContentView
import com.evrorel.display.extension.dp

class ContentAdapter(
    private val contents: ArrayList<GetPaper.GetPaperItem>,
    private val listener: Listener
) :
    RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    /**
     * Invoked after the tapped item's isSelected has already been flipped.
     */
    interface Listener {
        fun onContentClick(paper: GetPaper.GetPaperItem)
    }

    /**
     * Built once per adapter and shared by every image load: high priority, light grey
     * placeholder, centre crop.
     */
    private val options by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xfff5f5f5.toInt()))
            .centerCrop()
    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val paper = contents[position]
        holder.setInfo(paper, options)
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than captured at bind time, so the tap
            // follows the item if rows shift.
            val item = contents[holder.bindingAdapterPosition]
            item.isSelected = !item.isSelected
            listener.onContentClick(item)
            holder.view.selector.isSelected = item.isSelected
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {

        init {
            // Width matches the parent, height wraps content, and each row gets a 12dp gap above
            // it.
            itemView.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
                topMargin = 12.dp
            }
        }

        val view by lazy { itemView as ItemContentView }

        fun setInfo(paper: GetPaper.GetPaperItem, options: RequestOptions) {
            view.selector.isSelected = paper.isSelected
            // A missing level falls back to the first label; the four labels map to bar steps 1 to
            // 4.
            val masterLevel = paper.masterLevel ?: "不懂"
            view.state.text = masterLevel
            when (masterLevel) {
                "不懂" -> view.progress.progress = 1
                "略懂" -> view.progress.progress = 2
                "基本懂" -> view.progress.progress = 3
                "完全懂" -> view.progress.progress = 4
            }
            // A value like YYYY-MM-DDThh:mm:ss keeps the part before T, with dashes turned into
            // dots, giving YYYY.MM.DD; null or empty shows as empty.
            val date = paper.createTime ?: ""
            view.date.text = if (date.isNotEmpty()) {
                date.split("T")[0].replace("-", ".")
            } else {
                date
            }

            // Only isShow equal to 1 selects image mode; any other value, null included, shows
            // stemTitleShow as text.
            if (paper.isShow != 1) {
                view.content.visibility = View.VISIBLE
                view.picture.visibility = View.GONE
                view.picture2.visibility = View.GONE
                view.picture3.visibility = View.GONE
                view.content.text = paper.stemTitleShow
            } else {
                view.content.visibility = View.GONE
                val images = paper.stemImgPath
                if (images != null && images.isNotEmpty()) {
                    // Paths are comma-separated. For example, "a,b" gives 2 entries, so the first
                    // two image views are shown and loaded and the third is hidden. Four or more
                    // paths show three views and load only the first three.
                    val split = images.split(",")
                    when (split.size) {
                        1 -> {
                            view.picture.visibility = View.VISIBLE
                            view.picture2.visibility = View.GONE
                            view.picture3.visibility = View.GONE
                        }

                        2 -> {
                            view.picture.visibility = View.VISIBLE
                            view.picture2.visibility = View.VISIBLE
                            view.picture3.visibility = View.GONE
                        }

                        else -> {
                            view.picture.visibility = View.VISIBLE
                            view.picture2.visibility = View.VISIBLE
                            view.picture3.visibility = View.VISIBLE
                        }
                    }
                    if (split.size > 0) {
                        Glide.with(view).load(split[0]).apply(options).into(view.picture)
                    }
                    if (split.size > 1) {
                        Glide.with(view).load(split[1]).apply(options).into(view.picture2)
                    }
                    if (split.size > 2) {
                        Glide.with(view).load(split[2]).apply(options).into(view.picture3)
                    }
                } else {
                    view.picture.visibility = View.GONE
                    view.picture2.visibility = View.GONE
                    view.picture3.visibility = View.GONE
                }
            }
        }
    }

}
