/*
 * Shows recommendation entries as ItemRecommendContentView items, each with an icon from a
 * drawable resource id and a description text, and sends a tapped entry to the listener. The
 * holder sets no layout params of its own.
 */
package com.welvalor.wrongbook.main.home.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.main.home.adapter.bean.Recommend
import com.welvalor.wrongbook.main.home.view.ItemRecommendContentView
import java.util.ArrayList

class RecommendAdapter(
    private val contents: ArrayList<Recommend>,
    private val listener: Listener?,
) : RecyclerView.Adapter<RecommendAdapter.ContentHolder>() {


    interface Listener {
        fun onRecommendClick(subject: Recommend)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemRecommendContentView(context)) {

        val view by lazy {
            itemView as ItemRecommendContentView
        }


        fun setInfo(recommend: Recommend) {
            view.icon.setImageResource(recommend.icon)
            view.des.text = recommend.des
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content)
        holder.itemView.setOnClickListener {
            listener?.onRecommendClick(contents[position])
        }
    }

    /**
     * Marks every row from 0 up to the list's current size as changed, so each one is rebound from
     * the contents that were edited in place.
     */
    fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, contents.size)
    }
}
