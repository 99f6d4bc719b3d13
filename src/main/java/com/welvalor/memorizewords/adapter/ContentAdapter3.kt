/*
 * Displays Content3 entries as a list of ItemContentView14 rows built in code. Each row receives a
 * description, a date and a day through setInfo.
 */
package com.welvalor.memorizewords.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvalor.memorizewords.bean.Content3
import com.welvalor.memorizewords.view.ItemContentView14
import com.evrorel.display.extension.getDp

import java.util.ArrayList

class ContentAdapter3(private val contents: ArrayList<Content3>) :
    RecyclerView.Adapter<ContentAdapter3.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    /**
     * A nested class rather than an inner one, so the holder cannot reach the adapter's list and
     * only receives data through setInfo.
     */
    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView14(context)) {
        val view by lazy {
            itemView as ItemContentView14
        }

        init {
            // The 10dp top margin separates the rows.
            itemView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = getDp(10)
            }
        }

        /**
         * The three fields are copied as they are, with no formatting of the date or the day.
         */
        fun setInfo(content3: Content3) {
            view.des.text = content3.des
            view.date.text = content3.date
            view.day.text = content3.day
        }
    }
}
