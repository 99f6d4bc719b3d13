/*
 * Shows each string of the list as the text of one stv_content chip, with no click handling or
 * per-row styling.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

class ItemWordDeformationWordExpansionAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_word_deformation) {

    private val strokeColors = arrayOf(0xFF333333.toInt())

    private val textColorWhite = arrayOf(0xFFFFFF)

    private var solidColors = arrayOf(0xFFFFF1DD.toInt())

    private var selPosOrder = listOf<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()

    private val textColorZrpdTrans = arrayOf(
        0xFFB7E99F.toInt(), 0xFFFFCF97.toInt(),
        0xFFC7DAE7.toInt(),
    )

    /**
     * The item is bound as it is, so the chip shows exactly the string the list holds, an empty
     * one included. Setting the text on every bind keeps recycled rows from showing earlier text.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        val pos = holder.absoluteAdapterPosition
        val tv = holder.getView<ShapeTextView>(R.id.stv_content)
        tv.text = item
    }
}
