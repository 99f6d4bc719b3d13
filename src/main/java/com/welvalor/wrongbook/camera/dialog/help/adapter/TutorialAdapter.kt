/*
 * Shows a list of Tutorial entries as RecyclerView rows, each drawn by an ItemContentView that is
 * filled from one entry. onCreateViewHolder wraps a new ItemContentView in a ContentHolder.
 * onBindViewHolder passes that holder the entry and the shared Glide options, then sets a row
 * click that hands the entry to the listener.
 */
package com.welvalor.wrongbook.camera.dialog.help.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.camera.dialog.help.adapter.bean.Tutorial
import com.welvalor.wrongbook.camera.dialog.help.view.ItemContentView
import com.evrorel.display.extension.dp
import java.util.ArrayList

class TutorialAdapter(
    private val contents: ArrayList<Tutorial>,
    private val listener: (Tutorial) -> Unit,
) : RecyclerView.Adapter<TutorialAdapter.ContentHolder>() {

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder =
        ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position], options)
        holder.itemView.setOnClickListener { listener(contents[position]) }
    }

    /**
     * Built lazily on first bind and then shared by every holder, so each picture loads at high
     * priority and shows the same solid-colour placeholder until the image arrives.
     */
    private val options by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xFFF5F5F5.toInt()))
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {
        private val view by lazy { itemView as ItemContentView }

        init {
            // Every row gets full parent width, wrap-content height, and the same start and top
            // margins.
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = 20.dp
                topMargin = 40.dp
            }
        }

        fun setInfo(tutorial: Tutorial, options: RequestOptions) {
            view.title.text = tutorial.title
            view.count.text = tutorial.count
            // Glide is scoped to the picture view. Loading into the same target again, as happens
            // when a recycled holder is rebound, replaces that view's earlier request.
            Glide.with(view.picture).load(tutorial.picture).apply(options).into(view.picture)
        }
    }
}
