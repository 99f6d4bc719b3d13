/*
 * Binds a list of Detail records to RecyclerView rows, one ItemContentView per row. The row count
 * is the list size, and onCreateViewHolder wraps a fresh ItemContentView in a holder.
 * onBindViewHolder then hands the item at that position to the holder's setInfo.
 */
package com.welvalor.wrongbook.pay.study.detail.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvalor.wrongbook.pay.study.detail.response.Detail
import com.welvalor.wrongbook.pay.study.detail.view.ItemContentView

import java.util.ArrayList

class ContentAdapter(private val contents: ArrayList<Detail>) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content)

    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {
        /**
         * This cast cannot fail, because the holder's constructor always passes an ItemContentView
         * as itemView.
         */
        val view: ItemContentView by lazy {
            itemView as ItemContentView
        }

        fun setInfo(content: Detail) {
        }
    }
}
