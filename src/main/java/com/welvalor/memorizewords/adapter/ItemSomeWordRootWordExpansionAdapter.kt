/*
 * Binds each AffixList entry into one row, copying its label, detail and explain text straight
 * into their views. The symbol is handled with a check: it is written only when it is present and
 * non-empty.
 */
package com.welvalor.memorizewords.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.AffixList
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

class ItemSomeWordRootWordExpansionAdapter :
    BaseQuickAdapter<AffixList, BaseViewHolder>(R.layout.item_word_root1) {

    private val strokeColors = arrayOf(0xFF333333.toInt())
    ///下标颜色
    private val textColorWhite = arrayOf(0x00FFFFFF)
    private val solidColors = arrayOf(
        0xFFFFF1DD.toInt(),
    )
    private var selPosOrder =
        mutableListOf<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
    private val textColorZrpdTrans = arrayOf(0xFFB7E99F.toInt(), 0xFFFFCF97.toInt(), 0xFFC7DAE7.toInt())

    override fun convert(holder: BaseViewHolder, item: AffixList) {
        val adapterPosition = holder.absoluteAdapterPosition
        //词根词缀联想
        holder.getView<TextView>(R.id.tv_desc).text = item.label
        holder.getView<ShapeTextView>(R.id.stv_content).text = item.detail
        holder.getView<ShapeTextView>(R.id.stv_mean).text = item.explain
        // A null or empty symbol leaves stv_symbol's text cleared.
        holder.getView<ShapeTextView>(R.id.stv_symbol).text = ""
        // Clearing first matters because row views are reused; without it, an entry with no symbol
        // would show the symbol of whichever entry was last bound to that row.
        item.symbol?.let { e ->
            if (e.isNotEmpty()) {
                holder.getView<ShapeTextView>(R.id.stv_symbol).text = item.symbol
            }
        }
    }
}
