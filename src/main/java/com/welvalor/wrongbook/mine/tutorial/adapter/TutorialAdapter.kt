/*
 * Binds a list of Tutorial entries to a RecyclerView, one ItemContentView per row. Each bind fills
 * the holder through setInfo with the row's title, count and image, using one shared Glide option
 * set, then wires a click that passes that row's Tutorial to the listener.
 */
package com.welvalor.wrongbook.mine.tutorial.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.mine.tutorial.adapter.bean.Tutorial
import com.welvalor.wrongbook.mine.tutorial.view.ItemContentView
import com.evrorel.display.extension.dp
import java.util.ArrayList

class TutorialAdapter(
    private val contents: ArrayList<Tutorial>,
    private val listener: (Tutorial) -> Unit
) : RecyclerView.Adapter<TutorialAdapter.ContentHolder>() {

    /**
     * Built once on first bind and reused for every row: high load priority, and a light grey
     * placeholder shown until the image arrives.
     */
    private val options: RequestOptions by lazy {
        RequestOptions().priority(Priority.HIGH).placeholder(ColorDrawable(0xFFF5F5F5.toInt()))
    }

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position], options)
        // Set again on every bind, so a recycled holder reports the entry it now shows.
        holder.itemView.setOnClickListener {
            listener(contents[position])
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {

        val view: ItemContentView by lazy {
            itemView as ItemContentView
        }

        fun setInfo(tutorial: Tutorial, options: RequestOptions) {
            view.title.text = tutorial.title
            view.count.text = tutorial.count
            Glide.with(view.picture)
                .load(tutorial.picture)
                .apply(options)
                .into(view.picture)
        }

        init {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the margins space the cards apart.
            view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
                .apply {
                    marginStart = 24.dp
                    topMargin = 20.dp
                    bottomMargin = 40.dp
                }
        }
    }

}
