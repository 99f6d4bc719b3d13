/*
 * Shows a list of paper question items as cards and reports user actions back to the caller.
 * RecyclerView asks the adapter for a ContentHolder per row, and onBindViewHolder passes the item
 * to setInfo, which sets text, visibility and up to three stem images. Click handlers in each
 * holder look up the current item in the shared contents list, change some of its flags in place,
 * then call the like, look or Listener callbacks. The list and its items are shared with the
 * caller, so changes made here show up in the caller's objects.
 */
package com.welvalor.wrongbook.word.restructuring.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.core.extension.date
import com.welvalor.wrongbook.core.extension.select
import com.welvalor.wrongbook.core.response.GetPaper
import com.welvalor.wrongbook.word.restructuring.view.ItemContentView
import com.evrorel.display.extension.dp
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the caller's list without copying it, so item fields changed here are visible to the
 * caller; look defaults to a no-op.
 */
class ContentAdapter(
    private val contents: ArrayList<GetPaper.GetPaperItem>,
    private val listener: Listener,
    private val like: (GetPaper.GetPaperItem) -> Unit,
    private val look: (GetPaper.GetPaperItem) -> Unit = {}
) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {
    // Built once on first bind and reused for every image load, giving high priority and a light
    // grey placeholder while an image loads.
    private val options: RequestOptions by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xfff5f5f5.toInt()))
    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        val context = parent.context
        return ContentHolder(context)
    }

    // Binding is also where the "load more" signal comes from: an item whose more flag is set
    // triggers listener.more() when it scrolls into view.
    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val item = contents[position]
        holder.setInfo(item, options)
        if (item.more) {
            // The flag is cleared before the callback so that binding the same item again does not
            // request more a second time.
            item.more = false
            listener.more()
        }
    }

    // Inner so its click handlers can read contents and call like and look; each handler reads
    // bindingAdapterPosition at click time, not at bind time.
    inner class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemContentView(context)) {
        val view by lazy { itemView as ItemContentView }

        init {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each card spans the list width with
            // a 12dp gap above it.
            val layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
            layoutParams.topMargin = 12.dp
            view.setLayoutParams(layoutParams)
            // Stores the similar button's new state on the item and numbers it before handing it
            // to like.
            view.similar.setOnClickListener {
                val bindingAdapterPosition = bindingAdapterPosition
                val item = contents[bindingAdapterPosition]
                item.similar = view.similar.select()
                // The index is 1-based, so the card at position 0 gets index 1.
                item.index = bindingAdapterPosition + 1
                like(item)
            }
            view.look.setOnClickListener {
                val item = contents[bindingAdapterPosition]
                look(item)
            }
            view.setOnClickListener {
                // Skips clicks that arrive while the row has no adapter position, such as during
                // removal.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = contents[bindingAdapterPosition]
                // Selection toggles on the item itself, and the selector view is updated to match
                // without a full rebind.
                item.isSelected = !item.isSelected
                listener.onContentClick(item)
                view.selector.isSelected = item.isSelected
            }
        }

        /**
         * Sets every view on each bind, because holders are reused and a view left untouched would
         * keep the state of the previous item.
         */
        fun setInfo(problem: GetPaper.GetPaperItem, options: RequestOptions) {
            if (problem.cacheSecId.isNullOrEmpty()) {
                view.similarTitle.visibility = View.INVISIBLE
                view.affiliation.visibility = View.VISIBLE
            } else {
                view.similarTitle.visibility = View.VISIBLE
                view.affiliation.visibility = View.GONE
            }
            view.similarTitle.text = problem.similarTitle
            if (problem.secId.isNullOrEmpty()) {
                view.similar.visibility = View.INVISIBLE
            } else {
                view.similar.visibility = View.VISIBLE
                view.similar.isSelected = problem.similar
            }
            // look and affiliation visibility set above is replaced by the errorSource check near
            // the end, which runs last and decides the final state.
            if (problem.qkey.isNullOrEmpty()) {
                view.look.visibility = View.VISIBLE
            } else {
                view.look.visibility = View.GONE
            }

            view.selector.isSelected = problem.isSelected

            view.code.text = "题号:${problem.stemNo}"
            view.date.text = problem.createTime?.date ?: ""
            view.errorCount.text = "错 ${problem.wrongNum ?: "0"}"
            view.rightCount.text = "对 ${problem.rightNum ?: "0"}"
            // A missing masterLevel falls back to the first label, so the progress bar shows 1.
            val masterLevel = problem.masterLevel ?: "不懂"
            view.state.text = masterLevel
            // Maps the four mastery labels to progress 1 to 4; any other text leaves progress at
            // whatever the reused view last held.
            when (masterLevel) {
                "不懂" -> view.progress.progress = 1
                "略懂" -> view.progress.progress = 2
                "基本懂" -> view.progress.progress = 3
                "完全懂" -> view.progress.progress = 4
            }
            // When isShow is 1 the stem is shown as images; otherwise it is shown as stemTitleShow
            // text and all pictures are hidden.
            if (problem.isShow == 1) {
                view.content.visibility = View.GONE
                var stemImgPath: CharSequence? = problem.stemImgPath
                val oldStemIsShow = problem.oldStemIsShow
                // oldStemIsShow of 1 switches the source to stemOldImgPath, even if that path is
                // empty, which then hides all pictures.
                if (oldStemIsShow == 1) stemImgPath = problem.stemOldImgPath
                if (!stemImgPath.isNullOrEmpty()) {
                    // stemImgPath holds comma-separated image paths. For example, "a,b" shows
                    // picture and picture2 and hides picture3. With four or more paths all three
                    // show and only the first three are loaded.
                    val split = stemImgPath.split(",")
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

                    // Each load targets a fixed view, so split[0] always goes to picture, split[1]
                    // to picture2, split[2] to picture3.
                    if (split.isNotEmpty()) {
                        Glide.with(view)
                            .load(split[0])
                            .apply(options)
                            .into(view.picture)
                    }
                    if (split.size > 1) {
                        Glide.with(view)
                            .load(split[1])
                            .apply(options)
                            .into(view.picture2)
                    }
                    if (split.size > 2) {
                        Glide.with(view)
                            .load(split[2])
                            .apply(options)
                            .into(view.picture3)
                    }
                } else {
                    view.picture.visibility = View.GONE
                    view.picture2.visibility = View.GONE
                    view.picture3.visibility = View.GONE
                }
            } else {
                view.content.visibility = View.VISIBLE
                view.picture.visibility = View.GONE
                view.picture2.visibility = View.GONE
                view.picture3.visibility = View.GONE
                view.content.text = problem.stemTitleShow
            }
            // Null and empty errorSource are treated the same; a non-empty one shows both the
            // source text and the look button.
            val errorSource = problem.errorSource.orEmpty()
            if (errorSource.isEmpty()) {
                view.look.visibility = View.GONE
                view.affiliation.visibility = View.GONE
            } else {
                view.affiliation.text = errorSource
                view.look.visibility = View.VISIBLE
                view.affiliation.visibility = View.VISIBLE
            }
            // point becomes INVISIBLE rather than GONE, keeping its space in the layout when there
            // is no knowledge name.
            val knowledgeName = problem.knowledgeName.orEmpty()
            if (knowledgeName.isEmpty()) {
                view.point.visibility = View.INVISIBLE
            } else {
                view.point.text = knowledgeName
                view.point.visibility = View.VISIBLE
            }
        }
    }

    // Implemented by the caller: more asks for the next page, and onContentClick receives an item
    // after its isSelected flag has been toggled.
    interface Listener {
        fun more()
        fun onContentClick(problem: GetPaper.GetPaperItem)
    }
}
