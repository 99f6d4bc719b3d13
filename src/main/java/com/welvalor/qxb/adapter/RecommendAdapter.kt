/*
 * Shows Recommend2 entries as an icon and a description in ItemRecommendContentView rows and sends
 * taps to an optional listener. The no-argument notifyItemRangeChanged lets callers redraw every
 * row after changing items in place.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Recommend2
import com.welvalor.qxb.view.ItemRecommendContentView

class RecommendAdapter(private val contents: ArrayList<Recommend2>, private val listener: Listener?) : RecyclerView.Adapter<RecommendAdapter.ContentHolder>() {
    override fun getItemCount() = contents.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)
    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val item = contents[position]
        holder.setInfo(item)
        holder.itemView.setOnClickListener { listener?.onRecommendClick(contents[position]) }
    }

    /**
     * Marks all current rows, from 0 up to itemCount, as changed. With an empty list the range is
     * zero and nothing is rebound.
     */
    fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, itemCount)
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemRecommendContentView(context)) {
        val view by lazy { itemView as ItemRecommendContentView }

        fun setInfo(recommend: Recommend2) {
            // icon is treated as a drawable resource id, not as a URL or a bitmap.
            view.icon.setImageResource(recommend.icon)
            view.des.text = recommend.des
        }
    }

    interface Listener {
        fun onRecommendClick(subject: Recommend2)
    }
}
