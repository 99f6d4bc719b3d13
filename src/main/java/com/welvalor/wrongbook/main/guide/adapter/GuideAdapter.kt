/*
 * Shows a list of drawable resource ids in a RecyclerView, one item per id: each holder wraps an
 * ItemContentView, and binding loads that id with Glide as an animated GIF into the view's inner
 * image.
 */
package com.welvalor.wrongbook.main.guide.adapter

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvalor.wrongbook.main.guide.view.ItemContentView

class GuideAdapter(private val contents: ArrayList<Int>) :
    RecyclerView.Adapter<GuideAdapter.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemContentView(context)) {
        val view by lazy { itemView as ItemContentView }

        init {
            // Both dimensions match the parent, so each item takes the full size of the
            // RecyclerView and its inner image is measured against that size.
            view.layoutParams = MarginLayoutParams(
                MarginLayoutParams.MATCH_PARENT,
                MarginLayoutParams.MATCH_PARENT
            )
        }

        fun setInfo(@DrawableRes resId: Int) {
            Glide.with(view).asGif().load(resId).into(view.content)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }
}
