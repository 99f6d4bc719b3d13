/*
 * Shows a list of PaperDetail entries as numbered ItemContentView27 rows and reports row taps
 * through Listener. onBindViewHolder gives each holder its paper, its position and the shared
 * Glide RequestOptions. setInfo then fills in the title, the mastery label, the progress level,
 * and either text or up to three stem images. The holder's click handlers write the dtqy size back
 * into the list entry, so setInfo restores that value on rebinding.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.response.PaperDetail
import com.welvalor.qxb.view.ItemContentView27
import com.evrorel.display.extension.dp

/**
 * Holders edit the entries of contents in place, and its size drives getItemCount.
 */
class ContentAdapter17(
    private val contents: ArrayList<PaperDetail>,
    private val listener: Listener
) :
    RecyclerView.Adapter<ContentAdapter17.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position], position, options)
        holder.itemView.setOnClickListener {
            // A row tap passes the PaperDetail at this position to the listener.
            listener.onContentClick(contents[position])
        }
    }

    /**
     * Built once on first use and shared by every image load: high priority, a light-grey
     * placeholder while loading, and centre crop.
     */
    private val options by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xFFF5F5F5.toInt()))
            .centerCrop()
    }

    inner class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemContentView27(context)) {
        val view by lazy {
            itemView as ItemContentView27
        }

        init {
            // A 12dp gap sits above each row.
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 12.dp
            }
            // Each handler changes dtqy.size and then copies the new value into the bound
            // PaperDetail. Without that copy, the next setInfo would restore the old paper.size.
            // scqy sets 0, tjqy sets 4, and jxqy and zjqy step by one.
            view.dtqy.apply {
                scqy.setOnClickListener {
                    size = 0
                    contents[bindingAdapterPosition].size = size
                }
                tjqy.setOnClickListener {
                    size = 4
                    contents[bindingAdapterPosition].size = size
                }
                jxqy.setOnClickListener {
                    size -= 1
                    contents[bindingAdapterPosition].size = size
                }
                zjqy.setOnClickListener {
                    size += 1
                    contents[bindingAdapterPosition].size = size
                }
            }
        }

        fun setInfo(paper: PaperDetail, position: Int, options: RequestOptions) {
            // Rows are numbered from 1, so position 0 shows 题1.
            view.title.text = "题${position + 1}"
            // A null masterLevel falls back to 不懂, which maps to progress 1.
            val text = paper.masterLevel ?: "不懂"
            view.state.text = text
            view.dtqy.size = paper.size
            // Maps the four labels to progress 1–4. Any other label leaves progress untouched, so
            // a recycled holder keeps the value from its previous row.
            when (text) {
                "不懂" -> {
                    view.progress.progress = 1
                }

                "略懂" -> {
                    view.progress.progress = 2
                }

                "基本懂" -> {
                    view.progress.progress = 3
                }

                "完全懂" -> {
                    view.progress.progress = 4
                }
            }
            // When isShow is 1, the text is hidden and images come from the comma-separated
            // stemImgPath. Any other value shows stemTitleShow as text instead.
            if (paper.isShow == 1) {
                view.content.visibility = View.GONE

                val s = paper.stemImgPath
                if (!s.isNullOrEmpty()) {
                    val split = s.split(",")
                    // For example, "a.jpg,b.jpg" splits into 2 parts, which shows picture and
                    // picture2. Three or more parts show all three slots, and parts past the third
                    // are ignored.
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

                    if (0 < split.size) {
                        Glide.with(view).load(split[0]).apply(options).into(view.picture)
                    }

                    if (1 < split.size) {
                        Glide.with(view).load(split[1]).apply(options).into(view.picture2)
                    }
                    if (2 < split.size) {
                        Glide.with(view).load(split[2]).apply(options).into(view.picture3)
                    }
                } else {
                    // A null or empty path hides all three image slots.
                    view.picture.visibility = View.GONE
                    view.picture2.visibility = View.GONE
                    view.picture3.visibility = View.GONE
                }
            } else {
                view.content.visibility = View.VISIBLE
                view.picture.visibility = View.GONE
                view.picture2.visibility = View.GONE
                view.picture3.visibility = View.GONE
                view.content.text = paper.stemTitleShow
            }
        }
    }

    interface Listener {
        fun onContentClick(paper: PaperDetail)
    }
}
