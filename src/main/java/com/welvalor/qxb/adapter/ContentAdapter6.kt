/*
 * Binds Content3 file entries into ItemFileView rows by copying the icon, name, size and date into
 * that view's child views, and passes a tapped entry to the listener. Each holder sets its click
 * handler once, when it is created. The entry is looked up in contents by the holder's adapter
 * position at tap time, so rebinding never has to replace the handler.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content3
import com.welvalor.qxb.view.ItemFileView

class ContentAdapter6(
    val contents: ArrayList<Content3>,
    val listener: (Content3) -> Unit
) : RecyclerView.Adapter<ContentAdapter6.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemFileView(context)) {

        val view: ItemFileView by lazy { itemView as ItemFileView }

        init {
            view.setOnClickListener {
                listener(contents[bindingAdapterPosition])
            }
        }

        /**
         * Every field is overwritten on each bind, so a recycled row never keeps values from the
         * entry it showed before.
         */
        fun setInfo(content: Content3) {
            view.apply {
                icon.setImageResource(content.icon)
                name.text = content.name
                size.text = content.size
                date.text = content.date
            }
        }

    }
}
