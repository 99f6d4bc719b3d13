/*
 * Renders the Content list as category rows with one highlighted row, tracked by its position in
 * index. A tap on a row that is not highlighted moves index there, rebinds every row so that
 * setInfo repaints both the old and the new highlight, and then passes the tapped Content to
 * listener. A tap on the row that is already highlighted does nothing.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.ItemCategoryView
import com.evrorel.display.extension.dp

class CategoryAdapter(val contents: ArrayList<Content>, val listener: (Content) -> Unit) :
    RecyclerView.Adapter<CategoryAdapter.ContentHolder>() {

    /**
     * Position of the highlighted row. It starts at 0, so the first entry shows as selected before
     * any tap.
     */
    var index = 0

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemCategoryView(context)) {

        val view: ItemCategoryView by lazy { itemView as ItemCategoryView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 80.dp)
            view.setPadding(20.dp, 0, 20.dp, 0)
            view.setGravity(Gravity.CENTER)
            view.setOnClickListener {
                // The NO_POSITION check ignores taps while the row has no adapter position. The
                // index check keeps a repeat tap from refreshing or calling listener again.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION && bindingAdapterPosition != index) {
                    index = bindingAdapterPosition
                    // A full refresh is used because both the previously highlighted row and the
                    // new one must rebind.
                    notifyDataSetChanged()
                    listener.invoke(contents[index])
                }
            }
        }

        fun setInfo(content: Content) {
            if (index == bindingAdapterPosition) {
                view.select(true)
            } else {
                view.select(false)
            }
            view.setText(content.des)
        }
    }
}
