/*
 * Lists resource records in ItemContentView33 rows and reports clicks through a Listener. Each
 * holder wires its clicks once, when it is created. setInfo picks a thumbnail by the record's
 * suffix and loads it with Glide using the shared options. Selection is kept on each Record:
 * tapping the selector flips it, rebinds that row and tells the listener.
 */
package com.welvalor.qxb.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.getDate
import com.welvalor.qxb.response.ResourceListResponse.Record
import com.welvalor.qxb.view.ItemContentView33

class PaperAdapter3(
    private val contents: ArrayList<Record>,
    private val listener: Listener
) :
    RecyclerView.Adapter<PaperAdapter3.ContentHolder>() {

    /**
     * 是否删除
     */
    var isDeleteState = false

    /**
     * Callbacks for row clicks, for selector toggles, and for the request made when a record
     * flagged more is bound.
     */
    interface Listener {
        fun onPaperClick(paper: Record)

        fun onPaperEditClick(paper: Record)

        fun more()
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView33(context)) {
        val view by lazy { itemView as ItemContentView33 }

        init {
            view.setOnClickListener { listener.onPaperClick(contents[bindingAdapterPosition]) }
            view.selector.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                contents[position].let {
                    it.isSelected = !it.isSelected
                    // Rebinding the row is what makes setInfo copy the flipped isSelected onto the
                    // selector.
                    this@PaperAdapter3.notifyItemChanged(position)
                    listener.onPaperEditClick(it)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun setInfo(paper: Record) {
            // pdf and word show a bundled icon and zip shows the record's picture, all with the
            // count hidden; any other suffix, null included, shows the picture with the count
            // visible.
            when (paper.suffix) {
                "pdf" -> {
                    view.count.visibility = View.INVISIBLE
                    Glide.with(view).load(R.drawable.ic_core_resource_pdf).apply(options).into(view.picture)
                }

                "zip" -> {
                    view.count.visibility = View.INVISIBLE
                    Glide.with(view).load(paper.picture).apply(options).into(view.picture)
                }

                "word" -> {
                    view.count.visibility = View.INVISIBLE
                    Glide.with(view).load(R.drawable.ic_core_resource_word).apply(options).into(view.picture)
                }

                else -> {
                    view.count.visibility = View.VISIBLE
                    Glide.with(view).load(paper.picture).apply(options).into(view.picture)
                }
            }
            view.selector.isSelected = paper.isSelected
            // The count text is always 1, whichever branch ran.
            view.count.text = "1"
            view.title.text = paper.fileName ?: ""
            view.date.text = paper.createTime?.getDate() ?: ""
        }
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val paper = contents[position]
        holder.setInfo(paper)
        // Clearing the flag first means listener.more() fires once per flagged record, not on
        // every rebind.
        if (paper.more) {
            paper.more = false
            listener.more()
        }
    }

    /**
     * Built on first use and shared by every holder: high load priority, a white placeholder and a
     * center crop.
     */
    private val options by lazy {
        RequestOptions().priority(Priority.HIGH).placeholder(ColorDrawable(Color.WHITE)).centerCrop()
    }

}
