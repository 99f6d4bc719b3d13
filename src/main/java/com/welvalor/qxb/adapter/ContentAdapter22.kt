/*
 * Shows MaterialDetail2.Material items as ItemContentView37 rows. Each bind passes the item to
 * ContentHolder.setInfo, which fills the selector state, the main text and three optional labels.
 * A row tap sends the item to Listener.onContentClick, and a selector tap sends it to select. A
 * bound item with its more flag set makes one Listener.more() call. The list is read in place, by
 * reference.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.response.MaterialDetail2
import com.welvalor.qxb.view.ItemContentView37
import com.evrorel.display.extension.dp

class ContentAdapter22(
    private val contents: ArrayList<MaterialDetail2.Material>,
    private val listener: ContentAdapter22.Listener,
    private val select: (MaterialDetail2.Material) -> Unit,
    private val look: (MaterialDetail2.Material) -> Unit = {}
) :
    RecyclerView.Adapter<ContentAdapter22.ContentHolder>() {

    // Built once on first use and shared by every bind. toInt keeps the 32-bit color bits of a
    // literal that Kotlin types as Long.
    private val options by lazy {
        RequestOptions().priority(Priority.HIGH).placeholder(ColorDrawable(0xfff5f5f5.toInt()))
    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val problem = contents[position]
        holder.setInfo(problem, options)
        // The flag is cleared before more() is called, so binding the same item again, as when it
        // scrolls back into view, does not call it twice.
        if (problem.more) {
            problem.more = false
            listener.more()
        }
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView37(context)) {

        val view: ItemContentView37 by lazy { itemView as ItemContentView37 }

        init {
            // A margin-capable type is needed to hold topMargin.
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 12.dp
            }
            // Both handlers look up the item at bindingAdapterPosition when tapped, not when the
            // holder is created, because the holder is reused for other items.
            view.setOnClickListener { listener.onContentClick(contents[bindingAdapterPosition]) }
            view.selector.setOnClickListener { select.invoke(contents[bindingAdapterPosition]) }
        }

        fun setInfo(problem: MaterialDetail2.Material, options: RequestOptions) {
            view.selector.isSelected = problem.isSelected

            // A null or empty remark falls back to showRemark.
            if (problem.remark.isNullOrEmpty())
                view.content.text = problem.showRemark
            else
                view.content.text = problem.remark

            // Null and empty both hide the label. Each label sets its text and visibility on every
            // bind, because a reused holder may still show the previous item's values.
            val theme = problem.themeName ?: ""
            if (theme.isEmpty()) {
                view.theme.visibility = View.GONE
            } else {
                view.theme.text = theme
                view.theme.visibility = View.VISIBLE
            }

            val genre = problem.genreName ?: ""
            if (genre.isEmpty()) {
                view.genre.visibility = View.GONE
            } else {
                view.genre.text = genre
                view.genre.visibility = View.VISIBLE
            }


            val custom = problem.customName ?: ""
            if (custom.isEmpty()) {
                view.custom.visibility = View.GONE
            } else {
                view.custom.text = custom
                view.custom.visibility = View.VISIBLE
            }
        }
    }

    interface Listener {
        fun onContentClick(problem: MaterialDetail2.Material)

        fun more()
    }

}
