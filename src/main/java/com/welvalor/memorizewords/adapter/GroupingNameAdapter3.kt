/*
 * Shows unit group names as selectable chips, with one highlighted at a time. The selected chip
 * gets a filled blue style and every other chip a light fill with a black outline. A click stores
 * the position and rebinds every row, so convert can restyle each chip against it.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.UnitGroupingData
import com.evrorel.display.extension.getDp

class GroupingNameAdapter3 :
    BaseQuickAdapter<UnitGroupingData, BaseViewHolder>(R.layout.item_groupng_name1) {


    /**
     * Position of the highlighted chip. It starts at 0, so the first group is highlighted before
     * any click.
     */
    var selPosiData:Int = 0
    init {
        setOnItemClickListener { adapter, view, position ->
            selPosiData = position
            // Rebinding every row lets the chip that was selected before go back to the unselected
            // style.
            notifyDataSetChanged()
            getItem(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: UnitGroupingData) {
        val position = holder.absoluteAdapterPosition

        holder.setText(R.id.siv_grouping_name, item.groupName)

        var selView = holder.getView<ShapeTextView>(R.id.siv_grouping_name)
        // Both branches set the fill, stroke size and stroke colour, so a recycled view never
        // keeps the other state's style. For the selected chip the stroke matches the 0xff3498eb
        // fill.
        if (position == selPosiData){
            selView.shapeDrawableBuilder.setSolidColor(0xff3498eb.toInt()).setStrokeSize(1.getDp())
                .setStrokeColor(0xff3498eb.toInt()).intoBackground()
        }else{
            selView.shapeDrawableBuilder.setSolidColor(0xffecf8ff.toInt()).setStrokeSize(1.getDp())
                .setStrokeColor(0xff000000.toInt()).intoBackground()
        }


    }


}
