/*
 * Binds each paper item to an ItemContentView row showing a numbered title, a mastery label with a
 * matching progress value, and either the question text or up to three images loaded with Glide.
 * Holders are built in code with a 12dp top margin. One RequestOptions instance is shared with
 * every row through setInfo, so all image loads use the same priority and placeholder. A tap on a
 * row is passed to the Listener with the item at the bound position.
 */
package com.welvalor.wrongbook.word.detail.paper.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.core.response.GetPaper
import com.welvalor.wrongbook.word.detail.paper.view.ItemContentView
import com.evrorel.display.extension.dp

class ContentAdapter(
    private val contents: ArrayList<GetPaper.GetPaperItem>,
    private val listener: Listener,
) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    /**
     * Created once per adapter on first bind: high load priority and a solid-color placeholder
     * shown until each image arrives.
     */
    private val options by lazy {
        RequestOptions().priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xFFF5F5F5.toInt()))
    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content, position, options)
        // The click reads contents[position] with the position captured at bind time, not the
        // holder's current position.
        holder.itemView.setOnClickListener {
            listener.onContentClick(contents[position])
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {

        /**
         * The cast always succeeds because the constructor passes an ItemContentView as itemView.
         */
        private val view by lazy { itemView as ItemContentView }

        init {
            // MarginLayoutParams are needed for topMargin; rows fill the width, wrap their height
            // and sit 12dp apart.
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).also {
                it.topMargin = 12.dp
            }
        }

        fun setInfo(paper: GetPaper.GetPaperItem, position: Int, options: RequestOptions) {
            // position is zero-based, so the first row reads 题1.
            view.title.text = "题${position + 1}"
            // A null level falls back to the first label, giving progress 1; a string outside the
            // four labels leaves progress at whatever value the view already had.
            val masterLevel = paper.masterLevel ?: "不懂"
            view.state.text = masterLevel
            when (masterLevel) {
                "不懂" -> view.progress.progress = 1
                "略懂" -> view.progress.progress = 2
                "基本懂" -> view.progress.progress = 3
                "完全懂" -> view.progress.progress = 4
            }
            // Text mode applies unless isShow is exactly 1; in that mode all three image slots are
            // hidden.
            if (paper.isShow == null || paper.isShow != 1) {
                view.content.visibility = View.VISIBLE
                view.picture.visibility = View.GONE
                view.picture2.visibility = View.GONE
                view.picture3.visibility = View.GONE
                view.content.text = paper.stemTitleShow
            } else {
                view.content.visibility = View.GONE
                // In picture mode, oldStemIsShow equal to 1 switches the source to stemOldImgPath.
                var pictures: String? = paper.stemImgPath
                if (paper.oldStemIsShow != null && paper.oldStemIsShow == 1) {
                    pictures = paper.stemOldImgPath
                }
                // A null or empty path hides all three slots and loads nothing.
                if (pictures.isNullOrEmpty()) {
                    view.picture.visibility = View.GONE
                    view.picture2.visibility = View.GONE
                    view.picture3.visibility = View.GONE
                }
                if (pictures != null) {
                    if (pictures.isNotEmpty()) {
                        // Paths are comma-separated. The count decides how many slots show, and
                        // three or more paths show all three. For example, "a,b" shows picture and
                        // picture2 and hides picture3.
                        val data: List<String> = pictures.split(",")
                        when (data.size) {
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
                        if (data.isNotEmpty()) {
                            Glide.with(view).load(data[0]).apply(options).into(view.picture)
                        }
                        // Each later slot loads only when its index exists; paths after the third
                        // are ignored.
                        if (data.size > 1) {
                            Glide.with(view).load(data[1]).apply(options).into(view.picture2)
                        }
                        if (data.size > 2) {
                            Glide.with(view).load(data[2]).apply(options).into(view.picture3)
                        }
                    }
                }
            }
        }

    }

    /**
     * Implemented by the activity that hosts the list; it is called with the tapped item.
     */
    interface Listener {
        fun onContentClick(paper: GetPaper.GetPaperItem)
    }

}
