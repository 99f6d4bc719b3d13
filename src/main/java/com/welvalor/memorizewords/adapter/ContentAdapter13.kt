/*
 * Binds content entries to rows whose views are built in code as ItemContentView30 instead of
 * being inflated, so viewType is ignored. Each row shows a name, an explanation and a
 * right-or-wrong icon.
 */
package com.welvalor.memorizewords.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvalor.memorizewords.bean.Content10
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.view.ItemContentView30

class ContentAdapter13(val contents: ArrayList<Content10.Content>) :
    RecyclerView.Adapter<ContentAdapter13.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView30(context)) {
        /**
         * The cast always succeeds, because the constructor hands ItemContentView30 to the
         * ViewHolder as its itemView.
         */
        val view by lazy {
            itemView as ItemContentView30
        }

        fun setInfo(content: Content10.Content) {
            view.name.text = content.name
            val explain = content.explain
            view.explain.text = explain
            // Only a state of exactly 1 shows the blue right icon. Any other value, including 0,
            // shows the red close icon.
            if (content.state == 1) view.state.setImageResource(R.drawable.icon_right_blue)
            else view.state.setImageResource(R.drawable.icon_close_red)
        }
    }
}
