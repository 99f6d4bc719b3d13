/*
 * Lists paper items in one of two modes chosen by the select flag: a normal card, or a card with a
 * selector. Tapping a row passes its item to listener, and tapping the look view passes it to
 * deleteListener. In select mode, a row tap first toggles the item's isSelected. Both holders
 * format the same fields the same way.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.response.GetPaperResponse
import com.welvalor.qxb.view.ItemNormalContentView
import com.welvalor.qxb.view.ItemSelectContentView
import com.evrorel.display.extension.dp

class ContentAdapter28(
    val contents: List<GetPaperResponse.GetPaperItem>,
    val listener: (GetPaperResponse.GetPaperItem) -> Unit,
    val deleteListener: (GetPaperResponse.GetPaperItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only through getItemViewType, so rows already on screen switch holder type only after
     * the adapter is notified of a change.
     */
    var select = false

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun getItemViewType(position: Int): Int {
        // All rows share one view type at a time: 1 in select mode, 0 otherwise.
        return if (select) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            SelectContentHolder(parent.context)
        } else {
            NormalContentHolder(parent.context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NormalContentHolder) {
            holder.setInfo(contents[position])
        } else if (holder is SelectContentHolder) {
            holder.setInfo(contents[position])
        }
    }

    inner class NormalContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemNormalContentView(context)) {

        val view by lazy {
            (itemView as ItemNormalContentView)
        }

        init {
            // Normal cards get 34dp top and start margins; select cards get only the top margin.
            itemView.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 34.dp
                marginStart = 34.dp
            }
            itemView.setOnClickListener {
                listener(contents[bindingAdapterPosition])
            }
            view.look.setOnClickListener {
                deleteListener(contents[bindingAdapterPosition])
            }
        }

        fun setInfo(content: GetPaperResponse.GetPaperItem) {
            // An onlineMode of 1 picks the first label; any other value, including 0, picks the
            // second.
            if (content.onlineMode == 1) {
                view.icon.text = "线上"
            } else {
                view.icon.text = "线下"
            }
            view.des.text = content.paperName
            // Keeps the text before the first T and turns hyphens into dots, so
            // yyyy-MM-ddThh:mm:ss becomes yyyy.MM.dd. An empty string stays empty, and null shows
            // as empty.
            view.date.text = content.createTime?.let {
                if (it.isNotEmpty()) {
                    it.split("T")[0].replace("-", ".")
                } else {
                    it
                }
            } ?: ""
            view.count.text = "总共:${content.checkNoNum}题"
        }
    }

    inner class SelectContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemSelectContentView(context)) {

        val view by lazy {
            (itemView as ItemSelectContentView)
        }

        init {
            itemView.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 34.dp
            }
            // The toggle runs before listener, so the listener sees the new state.
            // notifyDataSetChanged then rebinds every row so its selector matches.
            itemView.setOnClickListener {
                val content = contents[bindingAdapterPosition]
                content.isSelected = !content.isSelected
                listener(content)
                notifyDataSetChanged()
            }
            view.look.setOnClickListener {
                deleteListener(contents[bindingAdapterPosition])
            }
        }

        fun setInfo(content: GetPaperResponse.GetPaperItem) {
            // The selector mirrors isSelected, which the row's click handler flips.
            view.selector.isSelected = content.isSelected
            if (content.onlineMode == 1) {
                view.icon.text = "线上"
            } else {
                view.icon.text = "线下"
            }
            view.des.text = content.paperName
            view.date.text = content.createTime?.let {
                if (it.isNotEmpty()) {
                    it.split("T")[0].replace("-", ".")
                } else {
                    it
                }
            } ?: ""
            view.count.text = "总共:${content.checkNoNum}题"
        }
    }
}
