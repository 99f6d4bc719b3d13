/*
 * Binds a list of paper question items to ItemContentView rows. Each row is numbered from 1 and
 * shows a mastery label with a matching progress value from 1 to 4. Its body is either a text stem
 * or up to three stem images loaded with Glide. One lazily built RequestOptions with high
 * priority, a light grey placeholder and center crop is shared by all rows. Row taps are forwarded
 * to the Listener with the item at the bound position.
 */
package com.welvalor.wrongbook.recommend.ai.look.detail.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.core.response.GetPaper
import com.welvalor.wrongbook.recommend.ai.look.detail.view.ItemContentView
import com.evrorel.display.extension.dp

class ContentAdapter(
    private val contents: ArrayList<GetPaper.GetPaperItem>,
    private val listener: Listener
) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    /**
     * Built on first bind and passed to each holder, so every image load shares the same
     * placeholder and crop settings.
     */
    private val options by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xFFF5F5F5.toInt()))
            .centerCrop()
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentAdapter.ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentAdapter.ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content, position, options)
        // Set on every bind, replacing the listener from a recycled row; the lambda captures the
        // position given to this bind.
        holder.itemView.setOnClickListener {
            listener.onContentClick(contents[position])
        }
    }

    /**
     * Each holder wraps a newly constructed ItemContentView rather than an inflated layout.
     */
    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {

        val view by lazy { itemView as ItemContentView }

        init {
            // Layout params are assigned here because the view is created without a parent; the
            // 12dp top margin spaces consecutive rows.
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 12.dp
            }
        }

        fun setInfo(paper: GetPaper.GetPaperItem, position: Int, options: RequestOptions) {
            // position is zero-based, so the first row is labelled 题1.
            view.title.text = "题${position + 1}"

            // A null masterLevel is shown and treated as 不懂, giving progress 1. A non-null label
            // outside the four cases matches no branch and leaves the progress value the recycled
            // view last had.
            val state = paper.masterLevel ?: "不懂"
            view.state.text = state

            // Mastery level drives the progress bar (1..4)
            when (state) {
                "不懂" -> view.progress.progress = 1
                "略懂" -> view.progress.progress = 2
                "基本懂" -> view.progress.progress = 3
                "完全懂" -> view.progress.progress = 4
            }

            // Only isShow equal to 1 switches to the image layout. Any other value, including
            // null, shows stemTitleShow and hides all three images.
            if (paper.isShow != 1) {
                view.content.visibility = View.VISIBLE
                view.picture.visibility = View.GONE
                view.picture2.visibility = View.GONE
                view.picture3.visibility = View.GONE
                view.content.text = paper.stemTitleShow
            } else {
                view.content.visibility = View.GONE
                val stemImgPath = paper.stemImgPath
                if (!stemImgPath.isNullOrEmpty()) {
                    // Paths are comma-separated. For example, "a.png,b.png" gives two entries,
                    // which shows picture and picture2 and hides picture3. Four or more paths fall
                    // into the else branch, and only the first three are loaded.
                    val images = stemImgPath.split(",")
                    when (images.size) {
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

                    if (images.size > 0) {
                        Glide.with(view)
                            .load(images[0])
                            .apply(options)
                            .into(view.picture)
                    }
                    if (images.size > 1) {
                        Glide.with(view)
                            .load(images[1])
                            .apply(options)
                            .into(view.picture2)
                    }
                    if (images.size > 2) {
                        Glide.with(view)
                            .load(images[2])
                            .apply(options)
                            .into(view.picture3)
                    }
                } else {
                    // A null or empty path hides every image as well as the text, leaving only the
                    // number and mastery info in the row.
                    view.picture.visibility = View.GONE
                    view.picture2.visibility = View.GONE
                    view.picture3.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Implemented by the host screen, which receives the item bound to the tapped row.
     */
    interface Listener {

        fun onContentClick(paper: GetPaper.GetPaperItem)
    }
}
