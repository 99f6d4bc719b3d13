/*
 * Binds a list of paper items to ItemContentView34 rows, showing a thumbnail, an image count, a
 * title and a date, and passes taps to a Listener. Click handlers read the shared contents list at
 * the row's current position, so that list must match what the adapter has been told about.
 * Toggling selection changes the item in place and rebinds only that row. An item flagged with
 * more calls listener.more() the first time it is bound.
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
import com.welvalor.qxb.extension.getDate
import com.welvalor.qxb.response.GetPaperList.GetPaperListItem
import com.welvalor.qxb.view.ItemContentView34

class PaperAdapter4(private val contents: ArrayList<GetPaperListItem>, private val listener: Listener) : RecyclerView.Adapter<PaperAdapter4.ContentHolder>() {
    /**
     * Built once per adapter on first use and shared by all rows: high priority, a white
     * placeholder and a center crop.
     */
    private val options by lazy { RequestOptions().priority(Priority.HIGH).placeholder(ColorDrawable(Color.WHITE)).centerCrop() }
    var delete = false

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content)
        // The flag is cleared before calling more(), so binding the same item again, for example
        // after scrolling back, does not call it a second time.
        if (content.more) {
            content.more = false
            listener.more()
        }
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView34(context)) {
        val view by lazy { itemView as ItemContentView34 }

        init {
            view.setOnClickListener {
                // The position is read when the click happens rather than at bind time, so a
                // recycled holder reports its current row. Clicks during layout changes give
                // NO_POSITION and are ignored.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onPaperClick(contents[position])
            }
            view.selector.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = contents[position]
                // Changes the item itself, then notifyItemChanged rebinds the row so setInfo shows
                // the new selector state.
                item.isSelected = !item.isSelected
                notifyItemChanged(position)
                listener.onPaperEditClick(item)
            }
        }

        fun setInfo(paper: GetPaperListItem) {
            // Clears any pending load into the recycled ImageView, so an image from an earlier row
            // cannot arrive after this bind.
            Glide.with(view).clear(view.picture)
            // When oldPaperIsShow is 1 the old paths are used, otherwise paperPath. The first
            // comma-separated entry becomes the thumbnail and the number of entries becomes the
            // text, so "a.jpg,b.jpg" loads a.jpg and shows "2". A null path shows "0" and leaves
            // the image cleared.
            val count = if (paper.oldPaperIsShow == 1) {
                if (paper.oldPaperPath != null) {
                    val split = paper.oldPaperPath!!.split(",")
                    if (split != null) {
                        Glide.with(view).load(split[0]).apply(options).into(view.picture)
                        "${split.size}"
                    } else "0"
                } else "0"
            } else {
                if (paper.paperPath != null) {
                    val split = paper.paperPath!!.split(",")
                    if (split != null) {
                        Glide.with(view).load(split[0]).apply(options).into(view.picture)
                        "${split.size}"
                    } else "0"
                } else "0"
            }
            // Every field is set on each bind, with empty-string fallbacks, so no value is left
            // over from recycling.
            view.selector.isSelected = paper.isSelected
            view.count.text = count
            view.title.text = paper.paperName ?: ""
            view.date.text = paper.createTime?.getDate() ?: ""
        }
    }

    interface Listener {
        fun more()
        fun onPaperClick(paper: GetPaperListItem)
        fun onPaperEditClick(paper: GetPaperListItem)
    }
}
