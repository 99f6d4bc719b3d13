/*
 * Shows a list of Content7 items in a RecyclerView, one ItemContentView11 row per item, copying
 * the item's des, date and day text into the row each time it is bound.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvalor.qxb.bean.Content7
import com.welvalor.qxb.view.ItemContentView11
import com.evrorel.display.extension.dp

import java.util.ArrayList

/**
 * The list is kept by reference and read by position, so the caller must pair any change to it
 * with the matching notify call.
 */
class ContentAdapter10(private val contents: ArrayList<Content7>) : RecyclerView.Adapter<ContentAdapter10.ContentHolder>() {
    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView11(context)) {
        /**
         * The cast always holds because the holder is only ever built around a new
         * ItemContentView11.
         */
        val view by lazy { itemView as ItemContentView11 }

        init {
            // Rows are full width, sized by content, and each sits 10dp below the previous one.
            itemView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 10.dp
            }
        }

        /**
         * Only the three text fields are written, so a recycled row shows nothing left over from
         * its previous item.
         */
        fun setInfo(content: Content7) = view.run {
            this.des.text = content.des
            this.date.text = content.date
            this.day.text = content.day
        }
    }
}
