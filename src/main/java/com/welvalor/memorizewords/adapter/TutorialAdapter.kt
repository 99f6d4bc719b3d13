/*
 * Shows a list of Tutorial entries, each in an ItemContentView17 built in code with a title, a
 * count and a Glide-loaded picture. onBindViewHolder fills the holder and sets a row click that
 * hands the tutorial to the listener given at construction.
 */
package com.welvalor.memorizewords.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.memorizewords.bean.Tutorial
import com.welvalor.memorizewords.view.ItemContentView17
import com.evrorel.display.extension.dp

class TutorialAdapter(
    private val contents: ArrayList<Tutorial>,
    private val listener: (Tutorial) -> Unit
) : RecyclerView.Adapter<TutorialAdapter.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    /**
     * Built once on the first bind and shared by every row: high load priority, and a flat-color
     * placeholder shown until the picture arrives.
     */
    private val options: RequestOptions by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xFFF5F5F5.toInt()))
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content, options)
        holder.itemView.setOnClickListener {
            listener(contents[position])
        }
    }

    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemContentView17(context)) {
        /**
         * itemView is always the ItemContentView17 passed to the super constructor, so this cast
         * cannot fail.
         */
        val view by lazy {
            itemView as ItemContentView17
        }

        init {
            // No layout XML is inflated, so the row's size and margins are set here in code: full
            // width, content height and dp margins.
            view.layoutParams = MarginLayoutParams(
                MarginLayoutParams.MATCH_PARENT,
                MarginLayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = 24.dp
                topMargin = 20.dp
                bottomMargin = 40.dp
            }
        }

        fun setInfo(content: Tutorial, options: RequestOptions) {
            view.title.text = content.title
            view.count.text = content.count
            // Glide is tied to the picture view, so rebinding a recycled holder replaces that
            // view's earlier request.
            Glide.with(view.picture)
                .load(content.picture)
                .apply(options)
                .into(view.picture)

        }
    }
}
