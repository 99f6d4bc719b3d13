/*
 * Shows banner images in a RecyclerView that seems endless: the item count is Int.MAX_VALUE and
 * each position wraps onto the list with position % size. onCreateViewHolder makes a full-size
 * image view. onBindViewHolder picks the banner and passes it, with the shared Glide options, to
 * ContentHolder.setInfo. A tap sends the banner to Listener, and an empty list binds blank cells
 * that ignore taps.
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
import com.welvalor.qxb.bean.Banner
import java.util.ArrayList

class BannerAdapter(
    private val contents: ArrayList<Banner>,
    private val listener: Listener?
) : RecyclerView.Adapter<BannerAdapter.ContentHolder>() {

    interface Listener {
        fun onBannerClick(banner: Banner)
    }

    /**
     * Built once on first bind and shared by every holder; placeholder and error use the same
     * drawable, so loading and failed images look alike.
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
            // Example: with 3 banners, position 7 gives 7 % 3 = 1, the second banner.
            holder.setInfo(contents[position % size], options)
            holder.view.setOnClickListener {
                // The position is read when the tap happens, not captured at bind, and wrapped
                // with the same modulo.
                listener?.onBannerClick(contents[holder.bindingAdapterPosition % size])
            }
        } else {
            holder.setInfo(null, options)
            // An empty listener replaces one left on a recycled holder, so a blank cell does not
            // report an old banner.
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

        fun setInfo(banner: Banner?, options: RequestOptions) {
            // A missing banner or picture still starts a Glide request, which replaces whatever
            // image the recycled view last showed.
            val url = banner?.picture ?: ""
            Glide.with(view).load(url).apply(options).into(view)
        }
    }
}
