/*
 * Shows unit group names as selectable chips, with one highlighted at a time. A click stores the
 * position, and convert then colours each chip by comparing its position with the stored one.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.UnitGroupingData

class GroupingNameAdapter2 :
    BaseQuickAdapter<UnitGroupingData, BaseViewHolder>(R.layout.item_groupng_name1) {


    /**
     * Position of the highlighted chip. It starts at 0, so the first group is highlighted before
     * any click.
     */
    var selPosiData:Int = 0
    init {
        setOnItemClickListener { adapter, view, position ->
            selPosiData = position
            // Rebinding every row is what removes the highlight from the chip that was selected
            // before.
            notifyDataSetChanged()
            getItem(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: UnitGroupingData) {
        val position = holder.absoluteAdapterPosition

        holder.setText(R.id.siv_grouping_name, item.groupName)

        var selView = holder.getView<ShapeTextView>(R.id.siv_grouping_name)
        // The selected chip gets the 0xffffd996 fill and every other chip gets 0xfff4f4f4. Both
        // branches set the fill because recycled views keep their old background.
        if (position == selPosiData){
            selView.shapeDrawableBuilder.setSolidColor(0xffffd996.toInt()).intoBackground()
        }else{
            selView.shapeDrawableBuilder.setSolidColor(0xfff4f4f4.toInt()).intoBackground()
        }


    }


}
