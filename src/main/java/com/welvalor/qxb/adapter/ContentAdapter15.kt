/*
 * Lists PaperDetail questions numbered from 1 and hands a tapped item to the Listener without
 * changing it. Binding shows the mastery level as text and as progress from 1 to 4. It then shows
 * either the stem text or up to three stem images, loaded through Glide with one shared, lazily
 * built RequestOptions.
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
import com.welvalor.qxb.view.ItemContentView24
import com.evrorel.display.extension.getDp
import kotlin.text.split

class ContentAdapter15(
    private val contents: ArrayList<PaperDetail>,
    private val listener: Listener,
) : RecyclerView.Adapter<ContentAdapter15.ContentHolder>() {

    fun interface Listener {
        fun onContentClick(paper: PaperDetail)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    /**
     * The tap handler is replaced on each bind and reports the item at the position this bind
     * received, not the holder's current position.
     */
    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position], position, options)
        holder.itemView.setOnClickListener {
            listener.onContentClick(contents[position])
        }
    }

    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemContentView24(context)) {
        val view by lazy { itemView as ItemContentView24 }

        init {
            view.layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = getDp(12)
                }
        }

        fun setInfo(paper: PaperDetail, position: Int, options: RequestOptions) {
            // Positions are zero-based, so the first row reads 题1.
            view.title.text = "题${position + 1}"

            // A null level shows as the first level; the four known levels set progress 1 to 4,
            // and any other text leaves progress as it was on the recycled view.
            var masterLevel = paper.masterLevel ?: "不懂"
            view.state.text = masterLevel
            when (masterLevel) {
                "不懂" -> view.progress.progress = 1
                "略懂" -> view.progress.progress = 2
                "基本懂" -> view.progress.progress = 3
                "完全懂" -> view.progress.progress = 4
            }

            // isShow equal to 1 selects image mode. The text and all pictures are hidden up front,
            // so a null or empty stemImgPath shows neither.
            if (paper.isShow == 1) {
                view.content.visibility = View.GONE
                view.picture.setVisibility(View.GONE)
                view.picture2.setVisibility(View.GONE)
                view.picture3.setVisibility(View.GONE)
                var picturePath = paper.stemImgPath
                if (picturePath != null) {
                    if (picturePath.isNotEmpty()) {
                        // Each comma-separated path fills one slot in order: "a" shows only
                        // picture, "a,b" shows two, and three or more show all three while extra
                        // paths are ignored.
                        var list = picturePath.split(",")
                        when (list.size) {
                            1 -> {
                                view.picture.setVisibility(View.VISIBLE)
                                view.picture2.setVisibility(View.GONE)
                                view.picture3.setVisibility(View.GONE)
                            }
                            2 -> {
                                view.picture.setVisibility(View.VISIBLE)
                                view.picture2.setVisibility(View.VISIBLE)
                                view.picture3.setVisibility(View.GONE)
                            }
                            else -> {
                                view.picture.setVisibility(View.VISIBLE)
                                view.picture2.setVisibility(View.VISIBLE)
                                view.picture3.setVisibility(View.VISIBLE)
                            }
                        }
                        if (list.size > 0) {
                            Glide.with(view).load(list[0]).apply(options).into(view.picture)
                        }
                        if (list.size > 1) {
                            Glide.with(view).load(list[1]).apply(options).into(view.picture2)
                        }
                        if (list.size > 2) {
                            Glide.with(view).load(list[2]).apply(options).into(view.picture3)
                        }
                    }
                }
            } else {
                // Any other isShow value shows the stem text and hides every picture, so a
                // recycled image row does not keep its images visible.
                view.content.visibility = View.VISIBLE
                view.picture.setVisibility(View.GONE)
                view.picture2.setVisibility(View.GONE)
                view.picture3.setVisibility(View.GONE)
                view.content.text = paper.stemTitleShow
            }
        }
    }

    /**
     * Created on first bind and shared by all holders: high priority, a light grey placeholder,
     * and center crop.
     */
    private val options by lazy {
        RequestOptions().priority(Priority.HIGH).placeholder(ColorDrawable(0xfff5f5f5.toInt()))
            .centerCrop()
    }
}
