/*
 * Binds a list of tutorials into card views, each showing a title, a count and a Glide-loaded
 * picture, and reports taps to the supplied callback. Every holder shares one set of request
 * options, built the first time it is used.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.bean.Tutorial
import com.welvalor.qxb.view.ItemContentView10
import com.evrorel.display.extension.dp

class TutorialAdapter(
    private val contents: ArrayList<Tutorial>,
    private val listener: (content: Tutorial) -> Unit
) :
    RecyclerView.Adapter<TutorialAdapter.ContentHolder>() {

    /**
     * Created once per adapter and reused on every bind: high priority, with a light grey
     * placeholder shown until the picture arrives.
     */
    private val options: RequestOptions by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xfff5f5f5.toInt()))
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content, options)
        // The position is captured at bind time, so a tap reports the item that sat at that index
        // when the row was last bound.
        holder.itemView.setOnClickListener { listener(contents[position]) }
    }

    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemContentView10(context)) {
        val view by lazy {
            itemView as ItemContentView10
        }

        init {
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.marginStart = 24.dp
            params.topMargin = 20.dp
            params.bottomMargin = 40.dp
            view.layoutParams = params
        }

        fun setInfo(tutorial: Tutorial, options: RequestOptions) {
            view.title.text = tutorial.title
            view.count.text = tutorial.count
            // Loading into the same ImageView replaces any earlier request, so a recycled row
            // settles on the new item's picture.
            Glide.with(view.picture).load(tutorial.picture).apply(options).into(view.picture)
        }
    }
}
