/*
 * Feeds a RecyclerView an endless strip of banner images: each position is folded onto the banner
 * list by modulo, Glide loads the banner picture into a bare image view using one shared set of
 * request options, and a tap sends the banner under the holder to the listener. The list must be
 * filled before binding for real images to show; with no banners every holder still goes through
 * Glide with the same options and ignores taps.
 */
package com.welvalor.wrongbook.main.home.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.main.home.adapter.bean.Banner
import java.util.ArrayList

class BannerAdapter(
    private val contents: ArrayList<Banner>,
    private val listener: Listener?
) : RecyclerView.Adapter<BannerAdapter.ContentHolder>() {


    interface Listener {
        fun onBannerClick(banner: Banner)
    }



    /**
     * Built once on first bind and shared by all holders: the same flat grey drawable shows while
     * loading and on failure, and images are center-cropped to fill the view.
     */
    private val options by lazy {
        RequestOptions().priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xFFF3F3F3.toInt()))
            .error(ColorDrawable(0xFFF3F3F3.toInt()))
            .centerCrop()
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatImageView(context)) {

        val view by lazy { itemView as AppCompatImageView }

        init {
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.MATCH_PARENT
            )
            view.layoutParams = params
        }

        fun setInfo(banner: Banner?, options: RequestOptions) {
            Glide.with(view).load(banner?.picture ?: "").apply(options).into(view)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val count = contents.size
        if (count > 0) {
            // Modulo maps the huge position range onto real items; for example, with 5 banners
            // position 7 shows index 2 and position 10 shows index 0.
            val banner = contents[position % count]
            holder.setInfo(banner, options)
            holder.view.setOnClickListener {
                listener?.onBannerClick(contents[holder.bindingAdapterPosition % count])
            }
        } else {
            holder.setInfo(null, options)
            // No banners: clicks do nothing
            holder.view.setOnClickListener {
            }
        }
    }

    // Endless list; positions wrap around the banners
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }


}
