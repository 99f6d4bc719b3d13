/*
 * Shows a mixed list driven by a Content9 model, where the view type at each position comes from
 * content.types. Type 0 gives an empty-content holder, 1 a loading row, 5 a paper row, and any
 * other value a plain empty holder. Paper rows show the name, date and label, and open a document
 * detail screen when tapped. The loading row calls more once each time the model's loading flag is
 * set.
 */
package com.welvalor.qxb.adapter

import android.content.Intent
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvalor.qxb.activity.DocumentDetailActivity
import com.welvalor.qxb.bean.Content9
import com.welvalor.qxb.bean.Paper3
import com.welvalor.qxb.common.holder.EmptyContentHolder
import com.welvalor.qxb.common.holder.EmptyHolder
import com.welvalor.qxb.common.holder.LoadingHolder
import com.welvalor.qxb.view.ItemContentView19
import com.evrorel.display.extension.dp

class ContentAdapter12(
    val content: Content9,
    private val more: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // types and items must line up by index: a type-5 position must hold a Paper3 and a type-0
        // position a String, or the casts in binding throw.
        return content.types[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                EmptyContentHolder(parent)
            }

            1 -> {
                LoadingHolder(parent)
            }

            5 -> {
                PaperHolder(parent)
            }

            else -> {
                EmptyHolder(parent)
            }
        }
    }

    override fun getItemCount(): Int {
        return content.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaperHolder) {
            val info = content.items[position] as Paper3
            holder.setInfo(info)
        } else if (holder is LoadingHolder) {
            // The flag is reset before more() is called, so only the bind that starts a request
            // shows the spinner and later rebinds show it off.
            if (content.loading) {
                content.loading = false
                more()
                holder.view.loading = true
            } else {
                holder.view.loading = false
            }
        } else if (holder is EmptyContentHolder) {
            val info = content.items[position] as String
            holder.setInfo(info)
        }
    }

    inner class PaperHolder(parent: ViewGroup) : RecyclerView.ViewHolder(ItemContentView19(parent.context)) {
        val view: ItemContentView19 by lazy { itemView as ItemContentView19 }

        init {
            itemView.run {
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = 32.dp
                    topMargin = 12.dp
                }
            }

            // Opens the detail screen with type "paper", the paper's id, and its name as the
            // title.
            view.setOnClickListener {
                val paper = content.items[bindingAdapterPosition] as Paper3
                view.context.startActivity(
                    Intent(view.context, DocumentDetailActivity::class.java).putExtra(
                        "type",
                        "paper"
                    ).putExtra("id", paper.id).putExtra("title", paper.name)
                )
            }
        }

        fun setInfo(content: Paper3) {
            view.apply {
                this.content.text = content.name
                this.date.text = "发布时间：" + content.date
                // The label view is refreshed on every bind, so a recycled row never keeps the
                // previous paper's labels.
                this.label.refresh(content.label)
            }
        }
    }
}
