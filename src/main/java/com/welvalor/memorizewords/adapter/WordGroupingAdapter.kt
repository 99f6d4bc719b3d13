/*
 * Lists unit groups as text rows and keeps one selected index, whose row gets a distinct text
 * color.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.UnitGroupingData

class WordGroupingAdapter(
    var listener: (Int) -> Unit = {}
) : BaseQuickAdapter<UnitGroupingData, BaseViewHolder>(R.layout.item_word_grouping) {
    // Index into data of the highlighted group; it starts at the first row.
    var selPosiss = 0

    fun setSelPosi(sel: Int) {
        selPosiss = sel
        // Rebinds every row so both the old and the new selected rows repaint.
        notifyDataSetChanged()
    }

    fun getSelgroupingId(): String? {
        // Gives null when the list is empty or the index lies past its end.
        return data.getOrNull(selPosiss)?.groupId
    }

    override fun convert(holder: BaseViewHolder, item: UnitGroupingData) {
        val position = holder.absoluteAdapterPosition
        holder.setText(R.id.tv, item?.groupName)
        val tv = holder.getView<ShapeTextView>(R.id.tv)
        if (selPosiss == position) {
            tv.setTextColor(0xff0079dd.toInt())
        } else {
            tv.setTextColor(0xff3d3d3d.toInt())
        }


    }
}
