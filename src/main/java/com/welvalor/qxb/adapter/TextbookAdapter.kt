/*
 * Textbook list where the selection lives in each Content's isSelected flag instead of in the
 * adapter. On click, every selected item is cleared and refreshed, the tapped one is set, and the
 * listener receives it. ItemContentView26 mirrors the flag through its selector.
 */
package com.welvalor.qxb.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.ItemContentView26

/**
 * 目的：课本适配器
 */
class TextbookAdapter(val contents: ArrayList<Content>, private val listener: Listener?) :
    RecyclerView.Adapter<TextbookAdapter.ContentHolder>() {

    /**
     * 课本选择监听
     */
    interface Listener {

        fun onTextbookClick(textbook: Content)
    }

    /**
     * Redraws every row from 0 to contents.size, for example after isSelected flags in contents
     * were changed outside this adapter.
     */
    fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, contents.size)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, @SuppressLint("RecyclerView") position: Int) {
        // The tag records the position of this bind, and the click handler reads it back to find
        // the tapped item.
        holder.view.tag = position
        holder.setInfo(contents[position])
        holder.view.setOnClickListener {
            val index = it.tag as Int
            contents.forEachIndexed { i, content ->
                if (content.isSelected) {
                    content.isSelected = false
                    notifyItemChanged(i)
                }
            }
            val textbook = contents[index]
            // The loop has already cleared textbook, so this toggle always leaves it selected.
            textbook.isSelected = !textbook.isSelected
            notifyItemChanged(index)
            // Called on every click, including a click on the textbook that is already selected.
            listener?.onTextbookClick(textbook)
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView26(context)) {

        val view: ItemContentView26 by lazy {
            itemView as ItemContentView26
        }

        fun setInfo(subject: Content) {
            view.des.text = subject.des
            view.selector.isSelected = subject.isSelected
        }
    }
}
