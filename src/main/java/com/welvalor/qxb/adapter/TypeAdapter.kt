/*
 * Lists VIP packages as selectable cards, each showing a price, an optional original-price line
 * and a per-day figure chosen by package name. Selection lives in each item's isSelect flag. A tap
 * clears every flag, sets the tapped one, calls the listener, then rebinds all rows so the
 * backgrounds follow the new flag. ContentHolder is inner so its click handler can reach the list
 * and notifyDataSetChanged.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvalor.qxb.response.pay.VipType.VipTypeItem
import com.welvalor.qxb.view.ItemVipParentView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

import java.text.NumberFormat

class TypeAdapter(
    val contents: ArrayList<VipTypeItem>,
    private val isPayMonth: Boolean,
    private val listener: (content: VipTypeItem) -> Unit
) :
    RecyclerView.Adapter<TypeAdapter.ContentHolder>() {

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

    inner class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemVipParentView(context)) {
        val parent by lazy {
            itemView as ItemVipParentView
        }
        val child by lazy {
            parent.content
        }

        init {
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.marginStart = 22.dp
            params.marginEnd = 22.dp
            parent.layoutParams = params
            itemView.setOnClickListener {
                // A holder that is being removed or not yet laid out has no position, and ignoring
                // the tap avoids indexing the list with -1.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val content = contents[bindingAdapterPosition]
                for (vipTypeItem in contents) {
                    vipTypeItem.isSelect = false
                }
                content.isSelect = true
                listener(content)
                // A full refresh is needed because the previously selected row changes too;
                // without it that row would keep its highlighted background.
                notifyDataSetChanged()
            }
        }

        fun setInfo(content: VipTypeItem) {
            // Only the "连续包年" package shows the icon. INVISIBLE rather than GONE keeps the card's
            // layout the same for the other packages.
            if (content.packageName == "连续包年") {
                parent.icon.visibility = View.VISIBLE
            } else {
                parent.icon.visibility = View.INVISIBLE
            }
            if (content.isSelect) {
                child.background = RoundRectDrawable(0xfffde6c7.toInt(), 16f.dp)
            } else {
                child.background = RoundRectDrawable(0xfff7f7f7.toInt(), 16f.dp)
            }
            child.type.text = content.packageName
            child.price.text = "￥${content.showPackageMoney}"
            // The original-price line appears only when showLineMoney is positive; zero or a
            // negative value hides it and frees its space.
            if (content.showLineMoney > 0f) {
                child.sourcePriceTitle.visibility = View.VISIBLE
                child.sourcePriceTitle.text = " 原价￥${content.showLineMoney} "
            } else {
                child.sourcePriceTitle.visibility = View.GONE
            }
            // A name matching none of these branches leaves sourcePrice untouched, so it keeps the
            // text from the row's previous bind.
            when (content.packageName) {
                "1个月VIP" -> {
                    // NumberFormat follows the default locale, so separators vary. With two fixed
                    // decimals, 30 divided by 30.0 shows 1.00.
                    val nf = NumberFormat.getInstance()
                    nf.maximumFractionDigits = 2
                    nf.minimumFractionDigits = 2
                    val show = nf.format((content.showPackageMoney / 30.0)).toString()
                    child.sourcePrice.text = "折合${show}元/天"
                }
                "6个月VIP" -> {
                    val nf = NumberFormat.getInstance()
                    nf.maximumFractionDigits = 2
                    // A minimum of zero digits drops trailing zeros: 91 / 182.5 is about 0.4986,
                    // which rounds to 0.50 and prints as 0.5.
                    nf.minimumFractionDigits = 0
                    val show = nf.format((content.showPackageMoney / 182.5f)).toString()
                    child.sourcePrice.text = "折合${show}元/天"
                }
                "12个月VIP", "连续包年" -> {
                    val nf = NumberFormat.getInstance()
                    nf.maximumFractionDigits = 2
                    nf.minimumFractionDigits = 2
                    val show = nf.format((content.showPackageMoney / 365.0)).toString()
                    child.sourcePrice.text = "折合${show}元/天"
                }
                "连续包月" -> {
                    val nf = NumberFormat.getInstance()
                    nf.maximumFractionDigits = 2
                    nf.minimumFractionDigits = 2
                    val show = nf.format((content.showPackageMoney / 30.0)).toString()
                    // The per-day figure is shown only when isPayMonth is set. Otherwise fixed
                    // follow-on text replaces it, although show is still computed.
                    if (isPayMonth) {
                        child.sourcePrice.text = "折合${show}元/天"
                    } else {
                        child.sourcePrice.text = "次月15元/月"
                    }
                }
            }
        }
    }
}
