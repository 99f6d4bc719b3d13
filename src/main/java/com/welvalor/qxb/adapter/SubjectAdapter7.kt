/*
 * Lists Content as selectable ItemSubjectView chips, where one position, index, is highlighted. A
 * click on a different chip moves index, rebinds every row so setInfo redraws the highlight, then
 * passes the new Content to the listener.
 */
package com.welvalor.qxb.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.ItemSubjectView
import com.evrorel.display.extension.getDp

/**
 * 目的：科目适配器
 */
class SubjectAdapter7(val contents: ArrayList<Content>, val listener: (subject: Content) -> Unit) :
    RecyclerView.Adapter<SubjectAdapter7.ContentHolder>() {

    /**
     * Starts at 0, so the first item shows as selected before any click.
     */
    var index = 0

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemSubjectView(context)) {

        val view: ItemSubjectView by lazy {
            itemView as ItemSubjectView
        }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                80.getDp()
            )
            view.setPadding(20.getDp(), 0, 20.getDp(), 0)
            view.gravity = Gravity.CENTER
            view.setOnClickListener {
                val position = bindingAdapterPosition
                // A click on the chip already selected is ignored, so the listener fires only when
                // the selection changes.
                if (position != index) {
                    index = position
                    notifyDataSetChanged()
                    listener(contents[index])
                }
            }
        }

        fun setInfo(content: Content) {
            view.apply {
                // Compares index with the holder's current adapter position, so after
                // notifyDataSetChanged each row recomputes whether it is selected.
                if (index == bindingAdapterPosition) select(true) else select(false)
                setText(content.des)
            }
        }
    }
}
