/*
 * Shows one full-width image per Paper in a RecyclerView, loaded with Glide. Each bind hands the
 * Paper to its holder. The holder picks the colour or binary picture by reading the adapter's
 * showColor flag at that moment, so changing the flag only affects rows bound afterwards unless
 * the list is refreshed. All requests share one lazily built option set: high priority and a light
 * grey placeholder.
 */
package com.welvalor.wrongbook.camera.paper.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.camera.paper.bean.Paper
import com.welvalor.wrongbook.core.view.ImageView

class PictureAdapter(private val picture: ArrayList<Paper>) : RecyclerView.Adapter<PictureAdapter.ContentHolder>() {
    var showColor = false

    private val options by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xFFF5F5F5.toInt()))
    }

    override fun getItemCount() = picture.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val info = picture[position]
        holder.setInfo(info)
    }

    /**
     * Inner so it can read showColor and options from the adapter; the row is a vertical, centred
     * LinearLayoutCompat holding one image.
     */
    inner class ContentHolder(context: Context) : ViewHolder(LinearLayoutCompat(context)) {
        private val container by lazy { itemView as LinearLayoutCompat }

        private val child by lazy { ImageView(context) }

        init {
            container.apply {
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                orientation = LinearLayoutCompat.VERTICAL
                gravity = Gravity.CENTER
                addView(child)

                // addView gave the child default params; they are widened here so the image fills
                // the row width and keeps its own height.
                child.layoutParams?.also {
                    if (it is LinearLayoutCompat.LayoutParams) {
                        it.width = ViewGroup.LayoutParams.MATCH_PARENT
                        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
        }

        fun setInfo(paper: Paper) {
            var url = if (showColor) paper.colorPicture else paper.binaryPicture
            // Fall back to the colour picture when the chosen one is missing
            if (url.isEmpty()) {
                url = paper.colorPicture
            }

            // Binding through the view ties the request to it, so a recycled holder's earlier load
            // is replaced rather than shown late.
            Glide.with(child)
                .load(url)
                .apply(options)
                .into(child)
        }
    }
}
