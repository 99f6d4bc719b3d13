/*
 * Shows banner pictures in a RecyclerView that appears endless, mapping each adapter position onto
 * the banner list by modulo and loading the picture with Glide into a full-size image view. All
 * holders share one set of request options, and taps go to the optional Listener with the banner
 * the holder shows.
 */
package com.welvalor.wrongbook.main.book.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.main.book.adapter.bean.Banner

class BannerAdapter(private val contents: ArrayList<Banner>, private val listener: Listener?) :
        RecyclerView.Adapter<BannerAdapter.ContentHolder>() {

    /**
     * Built once on first bind and reused by every holder; the placeholder and the error drawable
     * are the same solid colour, so a failed image looks like one still loading.
     */
    private val options: RequestOptions by lazy {
        RequestOptions()
                .priority(Priority.HIGH)
                .placeholder(ColorDrawable(0xfff3f3f3.toInt()))
                .error(ColorDrawable(0xfff3f3f3.toInt()))
                .centerCrop()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // Example: with 3 banners, position 7 binds contents[7 % 3], which is contents[1]; the
        // size check keeps an empty list from dividing by zero.
        val size = contents.size
        if (size > 0) {
            holder.setInfo(contents[position % size], options)
            holder.view.setOnClickListener {
                listener?.onBannerClick(contents[holder.bindingAdapterPosition % size])
            }
        } else {
            // With no banners the holder still issues a load, so a recycled view does not keep its
            // earlier picture, and its click handler does nothing.
            holder.setInfo(null, options)
            holder.view.setOnClickListener { }
        }
    }

    // Practically endless so the banner can loop; positions wrap around via modulo.
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatImageView(context)) {

        /**
         * The cast always holds because the constructor passes an AppCompatImageView as itemView.
         */
        val view: AppCompatImageView
            get() = itemView as AppCompatImageView

        init {
            val params = ViewGroup.MarginLayoutParams(MATCH_PARENT, MATCH_PARENT)
            view.layoutParams = params
        }

        fun setInfo(banner: Banner?, options: RequestOptions) {
            Glide.with(view).load(banner?.picture ?: "").apply(options).into(view)
        }
    }

    interface Listener {
        fun onBannerClick(banner: Banner)
    }

}
