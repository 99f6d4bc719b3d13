/*
 * Lists affix entries, one per row. The label goes to tv_desc, the detail and the explanation
 * share stv_content on two lines, and the symbol fills stv_symbol. Every bind writes all three
 * text views, so no text from an earlier row survives view recycling.
 */
package com.welvalor.memorizewords.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.AffixList
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

class ItemWordRootWordExpansionAdapter :
    BaseQuickAdapter<AffixList, BaseViewHolder>(R.layout.item_word_root) {

    private val strokeColors = arrayOf(0xFF333333.toInt())

    private val textColorWhite = arrayOf(0xFFFFFF)

    private var solidColors = arrayOf(0xFFFFF1DD.toInt())

    private var selPosOrder = listOf<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()

    private val textColorZrpdTrans = arrayOf(
        0xFFB7E99F.toInt(), 0xFFFFCF97.toInt(),
        0xFFC7DAE7.toInt(),
    )

    override fun convert(holder: BaseViewHolder, item: AffixList) {
        val pos = holder.absoluteAdapterPosition

        val desc = holder.getView<TextView>(R.id.tv_desc)
        desc.text = item.label

        val tv = holder.getView<ShapeTextView>(R.id.stv_content)

        // The newline puts the explanation on its own line under the detail, inside the same chip.
        val content = item.detail + "\n" + item.explain
        tv.text = content
        val symbol = item.symbol
        // stv_symbol shows the symbol when it is non-empty. Otherwise its text is
        // cleared.
        if (!symbol.isNullOrEmpty()){
            val stvSymbol = holder.getView<ShapeTextView>(R.id.stv_symbol);
            stvSymbol.text = item.symbol
        } else {
            // Clearing is needed because rows are recycled. Without it, a row with no symbol would
            // show the symbol of whichever row last used this view.
            holder.getView<ShapeTextView>(R.id.stv_symbol).text = ""
        }
    }
}
