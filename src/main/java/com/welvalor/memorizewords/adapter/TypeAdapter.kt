/*
 * Shows VIP packages as cards with a name, a price and a list price, and makes the tapped card the
 * only selected one. A tap clears isSelect on every VipType in contents, marks the tapped one,
 * reports it to the listener and redraws all rows. setInfo then repaints each background from
 * isSelect.
 */
package com.welvalor.memorizewords.adapter

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.response.VipType
import com.welvalor.memorizewords.view.ItemVipView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

class TypeAdapter(
    val contents: ArrayList<VipType>,
    private val listener: (VipType) -> Unit
) : RecyclerView.Adapter<TypeAdapter.ContentHolder>() {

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

    /**
     * The holder is inner so its click handler can read contents and call notifyDataSetChanged on
     * the outer adapter.
     */
    inner class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemVipView(context)) {
        val view by lazy {
            itemView as ItemVipView
        }

        init {
            view.layoutParams =
                MarginLayoutParams(
                    MarginLayoutParams.WRAP_CONTENT,
                    MarginLayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = 22.dp
                }
            view.setOnClickListener {
                // A holder has no position while its item is being removed or a layout is pending.
                // Such taps are ignored instead of indexing contents with -1.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val vipType = contents[bindingAdapterPosition]
                contents.forEach {
                    it.isSelect = false
                }
                vipType.isSelect = true
                listener(vipType)
                // A full refresh is needed because the previously selected card, wherever it sits,
                // must lose its highlight too.
                notifyDataSetChanged()
            }
        }

        fun setInfo(content: VipType) {
            if (content.isSelect) {
                // Selected and unselected cards differ only in fill color, and both use a 16dp
                // corner radius.
                view.background = RoundRectDrawable(0xFFFDE6C7.toInt(), 16f.dp)
            } else {
                view.background = RoundRectDrawable(0xFFF7F7F7.toInt(), 16f.dp)
            }
            view.type.text = content.packageName
            view.price.text = "￥${content.showPackageMoney}"
            view.sourcePrice.text = "￥${content.showLineMoney}"
        }

    }
}
