/*
 * Binds a list of Recommend items to ItemRecommendContentView rows, setting the icon from a
 * resource id and the description text. Taps are forwarded to the optional Listener with the item
 * at the bound position.
 */
package com.welvalor.wrongbook.main.book.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.main.book.adapter.bean.Recommend
import com.welvalor.wrongbook.main.book.view.ItemRecommendContentView

class RecommendAdapter(private val contents: ArrayList<Recommend>, private val listener: Listener?) :
        RecyclerView.Adapter<RecommendAdapter.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        // The handler captures the position from this bind, so a click reports the item at that
        // index in the list.
        holder.itemView.setOnClickListener { listener?.onRecommendClick(contents[position]) }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemRecommendContentView(context)) {

        val view: ItemRecommendContentView
            get() = itemView as ItemRecommendContentView

        fun setInfo(recommend: Recommend) {
            view.icon.setImageResource(recommend.icon)
            view.des.text = recommend.des
        }
    }

    interface Listener {
        fun onRecommendClick(subject: Recommend)
    }

    /**
     * Rebinds every current row in place by marking positions 0 to the list size as changed;
     * changes in list size are not signalled.
     */
    fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, contents.size)
    }

}
