/*
 * Lists PaperDetail questions that the user can select by tapping. A tap flips the item's
 * isSelected in the shared list, reports the item to the Listener and updates only the row's
 * selector view instead of rebinding. Binding shows the mastery level as text and as progress from
 * 1 to 4, and a dotted date. It then shows either the stem text or up to three stem images, loaded
 * through Glide with one shared, lazily built RequestOptions.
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
import com.welvalor.qxb.view.ItemContentView23
import com.evrorel.display.extension.getDp
import kotlin.text.split

class ContentAdapter14(
    private val contents: ArrayList<PaperDetail>,
    private val listener: Listener,
) : RecyclerView.Adapter<ContentAdapter14.ContentHolder>() {

    fun interface Listener {
        fun onContentClick(paper: PaperDetail)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position], options)
        // The tap handler is replaced on each bind and looks up the item by bindingAdapterPosition
        // at tap time, so the listener already sees the flipped state.
        holder.itemView.setOnClickListener {
            contents[holder.bindingAdapterPosition].also { paper ->
                paper.isSelected = !paper.isSelected//切换选中状态
                listener.onContentClick(paper)
                holder.view.selector.isSelected = paper.isSelected//仅仅局部刷新
            }
        }
    }

    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemContentView23(context)) {
        val view by lazy { itemView as ItemContentView23 }

        init {
            view.layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = getDp(12)
                }
        }

        fun setInfo(paper: PaperDetail, options: RequestOptions) {
            view.selector.isSelected = paper.isSelected
            // A null level shows as the first level; the four known levels set progress 1 to 4,
            // and any other text leaves progress as it was.
            var masterLevel = paper.masterLevel ?: "不懂"
            view.state.text = masterLevel
            when (masterLevel) {
                "不懂" -> view.progress.progress = 1
                "略懂" -> view.progress.progress = 2
                "基本懂" -> view.progress.progress = 3
                "完全懂" -> view.progress.progress = 4
            }

            // masterLevel is reused here for the creation time. A value shaped like
            // yyyy-MM-ddTHH:mm:ss keeps the part before T with dashes turned to dots, giving
            // yyyy.MM.dd, and a null time clears the date.
            masterLevel = paper.createTime ?: ""
            if (masterLevel.isNotEmpty()) {
                view.date.text =
                    masterLevel.split("T")[0].replace("-", ".")
            } else view.date.text = masterLevel

            // isShow equal to 1 selects image mode. The text and all pictures are hidden first, so
            // a null or empty stemImgPath leaves the row with neither.
            if (paper.isShow == 1) {
                view.content.visibility = View.GONE
                view.picture.setVisibility(View.GONE)
                view.picture2.setVisibility(View.GONE)
                view.picture3.setVisibility(View.GONE)
                var picturePath = paper.stemImgPath
                if (picturePath != null) {
                    if (picturePath.isNotEmpty()) {
                        // The comma-separated paths decide how many slots show. For example, "a,b"
                        // gives two items and shows picture and picture2. Three or more paths show
                        // all three slots, and any paths beyond the third are not loaded.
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
                view.content.visibility = View.VISIBLE
                view.picture.setVisibility(View.GONE)
                view.picture2.setVisibility(View.GONE)
                view.picture3.setVisibility(View.GONE)
                view.content.text = paper.stemTitleShow
            }
        }
    }

    /**
     * Built once per adapter on first bind and passed to every holder: high priority, a light grey
     * placeholder while loading, and center crop.
     */
    private val options by lazy {
        RequestOptions().priority(Priority.HIGH).placeholder(ColorDrawable(0xfff5f5f5.toInt()))
            .centerCrop()
    }
}
