/*
 * Shows a possibly null list of AIWDSCResponse.Content items as ItemContentView47 rows with a 34dp
 * bottom margin, filling each row from the item's stemTitleShow and createTime. Tapping a row
 * passes its item to listener, and tapping the row's look child passes it to deleteListener. The
 * adapter never changes the list itself, so a caller that removes an item must also notify the
 * adapter.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.response.AIWDSCResponse
import com.welvalor.qxb.view.ItemContentView47
import com.evrorel.display.extension.dp

class WDSCActivityAdapter(
    val contents: MutableList<AIWDSCResponse.Content>?,
    val listener: (AIWDSCResponse.Content) -> Unit,
    val deleteListener: (AIWDSCResponse.Content) -> Unit
) : RecyclerView.Adapter<WDSCActivityAdapter.ContentHolder>() {

    inner class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemContentView47(context)) {

        /**
         * The cast holds because the constructor always builds the holder around an
         * ItemContentView47.
         */
        val view by lazy { itemView as ItemContentView47 }

        init {
            itemView.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = 34.dp
            }
            view.setOnClickListener {
                // bindingAdapterPosition is -1 while the holder is unbound or waiting on a pending
                // change, and getOrNull turns that or a stale index into a skipped click.
                contents!!.getOrNull(this.bindingAdapterPosition)?.let { listener.invoke(it) }
            }
            view.look.setOnClickListener {
                contents!!.getOrNull(this.bindingAdapterPosition)?.let { deleteListener.invoke(it) }
            }
        }

        fun setInfo(content: AIWDSCResponse.Content) {
            view.apply {
                des.text = content.stemTitleShow
                date.text = content.createTime
            }
        }

    }

    var delete = false

    override fun getItemCount(): Int {
        return contents?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents!![position])
    }

}
