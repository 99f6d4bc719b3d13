/*
 * Shows each Province's des text in an ItemContentView14 row and reports taps to an optional
 * listener. The click handler is set again on every bind. With a null listener the safe call makes
 * taps do nothing.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Province
import com.welvalor.qxb.view.ItemContentView14
import com.evrorel.display.extension.dp

class ProvinceAdapter(private val contents: ArrayList<Province>, private val listener: Listener?) : RecyclerView.Adapter<ProvinceAdapter.ContentHolder>() {
    override fun getItemCount() = contents.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)
    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val item = contents[position]
        holder.setInfo(item)
        holder.itemView.setOnClickListener { listener?.onSchoolClick(contents[position]) }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView14(context)) {
        val view by lazy { itemView as ItemContentView14 }

        init {
            // The layout params are applied once, when the holder is created, and give every row
            // 2dp margins above and below.
            view.layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = 2.dp
                bottomMargin = 2.dp
            }
        }

        fun setInfo(province: Province) {
            view.title.text = province.des
        }
    }

    /**
     * Implemented by the host, which receives the Province of the tapped row.
     */
    interface Listener {
        fun onSchoolClick(province: Province)
    }
}
