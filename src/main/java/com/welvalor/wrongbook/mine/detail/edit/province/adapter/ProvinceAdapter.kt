/*
 * Shows each Province as an ItemContentView row that displays its des text. Each row is given full
 * width, wrapped height and small vertical margins. A tap on a row is passed to the optional
 * Listener along with the Province it shows.
 */
package com.welvalor.wrongbook.mine.detail.edit.province.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.mine.detail.edit.province.adapter.bean.Province
import com.welvalor.wrongbook.mine.detail.edit.province.view.ItemContentView
import com.evrorel.display.extension.dp

class ProvinceAdapter(
    private val contents: ArrayList<Province>,
    private val listener: Listener?
) : RecyclerView.Adapter<ProvinceAdapter.ContentHolder>() {

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        // Set again on every bind, so a recycled holder reports the item it currently shows; with
        // a null listener, taps do nothing.
        holder.itemView.setOnClickListener {
            listener?.onSchoolClick(contents[position])
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {

        /**
         * The cast always succeeds because the constructor passes an ItemContentView as itemView.
         */
        val view by lazy { itemView as ItemContentView }

        init {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; 2dp above and below leaves 4dp between
            // neighbouring rows.
            val params = ViewGroup.MarginLayoutParams(-1, -2)
            params.topMargin = 2.dp
            params.bottomMargin = 2.dp
            view.layoutParams = params
        }

        fun setInfo(
            province: Province
        ) {
            view.title.text = province.des
        }
    }

    interface Listener {
        fun onSchoolClick(province: Province)
    }
}
