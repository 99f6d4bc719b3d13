/*
 * Shows VIP package types as selectable cards in a RecyclerView, and each item's isSelect flag
 * holds the selection. A click clears every flag, sets the clicked item's flag, reports that item
 * to the listener and redraws the whole list. Binding then repaints each card's background from
 * its flag.
 */
package com.welvalor.wrongbook.pay.vip.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.pay.vip.response.VipType
import com.welvalor.wrongbook.pay.vip.view.ItemVipView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

class TypeAdapter(val contents: ArrayList<VipType.VipTypeItem>,
                  private val listener: (VipType.VipTypeItem) -> Unit) :
    RecyclerView.Adapter<TypeAdapter.ContentHolder>() {


    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content)
    }

    /**
     * Declared inner so the click handler can reach contents, listener and notifyDataSetChanged.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(
        ItemVipView(context)
    ) {

        private val view by lazy {
            itemView as ItemVipView
        }

        init {
            // Set once per holder, giving every card a 22dp start margin.
            view.layoutParams = ViewGroup.MarginLayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = 22.dp
            }
            // Single selection: only the clicked item stays selected
            view.setOnClickListener {
                // This reads the holder's current position, not the one at bind time. NO_POSITION
                // means the holder is no longer bound, so the click is ignored.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = contents[position]
                contents.forEach {
                    it.isSelect = false
                }
                item.isSelect = true
                listener.invoke(item)
                // A full refresh is needed because the previously selected card must also redraw
                // its background.
                notifyDataSetChanged()
            }
        }

        fun setInfo(content: VipType.VipTypeItem) {
            // Selected cards get one fill colour and the rest another, both with 16dp rounded
            // corners.
            if (content.isSelect) {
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
