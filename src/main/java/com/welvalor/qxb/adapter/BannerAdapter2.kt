/*
 * Works the same way as the Banner adapter but for Banner2 items: positions up to Int.MAX_VALUE
 * wrap onto the list by modulo, so the strip appears to loop. Each holder is a full-size image
 * view that Glide fills with the shared options. Taps report the wrapped Banner2 to Listener, and
 * an empty list leaves cells blank and inert.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.bean.Banner2
import java.util.ArrayList

class BannerAdapter2(
    private val contents: ArrayList<Banner2>,
    private val listener: Listener?
) : RecyclerView.Adapter<BannerAdapter2.ContentHolder>() {

    interface Listener {
        fun onBannerClick(banner: Banner2)
    }

    /**
     * Created lazily once per adapter and reused for every load; the same drawable serves as
     * placeholder and error.
     */
    private val options by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(-0xc0c0d))
            .error(ColorDrawable(-0xc0c0d))
            .centerCrop()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val size = contents.size
        if (size > 0) {
            // Example: with 4 items, position 10 gives 10 % 4 = 2, the third Banner2.
            holder.setInfo(contents[position % size], options)
            holder.view.setOnClickListener {
                // The position is taken at tap time from bindingAdapterPosition and wrapped like
                // the bind position.
                listener?.onBannerClick(contents[holder.bindingAdapterPosition % size])
            }
        } else {
            holder.setInfo(null, options)
            // This clears any click listener from an earlier bind on this recycled holder.
            holder.view.setOnClickListener {}
        }
    }

    // Practically endless so the banner can loop; positions wrap around the contents.
    override fun getItemCount() = Int.MAX_VALUE

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatImageView(context)) {
        val view by lazy { itemView as AppCompatImageView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        fun setInfo(banner: Banner2?, options: RequestOptions) {
            // A null banner or picture becomes an empty string, so Glide still replaces the
            // recycled view's old image.
            val url = banner?.picture ?: ""
            Glide.with(view).load(url).apply(options).into(view)
        }
    }
}
