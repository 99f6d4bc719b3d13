/*
 * Shows plain string labels as underlined tabs and keeps the selected index in the public
 * selPosiData. A tap or setSelPosi updates the index and redraws every row, and convert highlights
 * the row whose adapter position equals it. No callback is raised on a tap.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp

class UnitNameAdapter3 : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_unit_view) {
    /**
     * Defaults to 0, so the first label is highlighted until it changes. Writing this field
     * directly does not redraw, unlike setSelPosi.
     */
    var selPosiData = 0


    init {
        // Every tap triggers a full redraw, even a tap on the tab that is already selected.
        setOnItemClickListener { _, _, position ->
            selPosiData = position
            notifyDataSetChanged()

            val item = getItem(position)
        }
    }

    fun setSelPosi(posi: Int) {
        this.selPosiData = posi
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String?) {
        val dataPos = holder.absoluteAdapterPosition

        holder.setText(R.id.tv_name, item)

        val stv = holder.getView<ShapeTextView>(R.id.tv_name)

        // The selected tab gets colored text and a colored bottom line. The else branch keeps the
        // same 3dp line in white, so only color changes between states.
        if (dataPos == selPosiData) {
            stv.setTextColor(0xFF128E2B.toInt())    //#128E2B
            stv.shapeDrawableBuilder
                .setStrokeColor(0xFF128E2B.toInt()) //#128E2B
                .setSolidColor(0xFFFFFFFF.toInt())  //#FFFFFF
                .setStrokeSize(3.dp)
                .setType(GradientDrawable.LINE) //画横线
                .setLineGravity(Gravity.BOTTOM) //底部显示横线
                .intoBackground()
        } else {
            stv.setTextColor(0xFF333333.toInt())    //#333333
            stv.shapeDrawableBuilder
                .setSolidColor(0xFFFFFFFF.toInt())  //#FFFFFF
                .setStrokeColor(Color.WHITE)
                .setStrokeSize(3.dp)
                .setType(GradientDrawable.LINE) //画横线
                .setLineGravity(Gravity.BOTTOM) //底部显示横线
                .intoBackground()
        }

    }


}
