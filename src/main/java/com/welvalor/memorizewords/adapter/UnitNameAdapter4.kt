/*
 * Shows a list of unit names in which one row at a time is styled as selected. Tapping a row or
 * calling setSelPosi stores that position in selPosiData and redraws every row. convert then
 * compares each row's adapter position with the stored value to pick the selected or plain style.
 * Both styles are built through the ShapeTextView's drawable builder as a bottom line under the
 * text.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.CustomBookUnitResponse
import com.evrorel.display.extension.dp

class UnitNameAdapter4 :
    BaseQuickAdapter<CustomBookUnitResponse, BaseViewHolder>(R.layout.item_unit_view) {
    init {
        setOnItemClickListener { _, _, position ->
            selPosiData = position
            this.notifyDataSetChanged()
            var data = getItem(position)
        }
    }

    /**
     * Position of the highlighted row. It starts at 0, so the first row is selected before any
     * tap. It is not checked against the list size, so a value past the end highlights no row.
     */
    var selPosiData = 0

    fun setSelPosi(posi: Int) {
        selPosiData = posi;
        // A full refresh is used because both the previously selected row and the new one must be
        // rebound.
        this.notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CustomBookUnitResponse) {
        var posi = holder.absoluteAdapterPosition
        holder.setText(R.id.tv_name, item?.unitName)
        var stv_bj: ShapeTextView = holder.getView(R.id.tv_name)
        // Rows are recycled, so each branch resets the text colour and the whole background. Both
        // branches use the same stroke size, type and gravity and differ only in colour.
        if (posi == selPosiData) {
            stv_bj?.setTextColor(Color.parseColor("#0055FF"))
            stv_bj?.shapeDrawableBuilder?.setStrokeColor(Color.parseColor("#0055FF"))?.setSolidColor(
                Color.WHITE
            )?.setStrokeSize(3.dp)
                ?.setType(GradientDrawable.LINE)?.setLineGravity(Gravity.BOTTOM)?.intoBackground()
        } else {
            stv_bj?.setTextColor(Color.parseColor("#333333"))
            stv_bj?.shapeDrawableBuilder?.setSolidColor(Color.WHITE)?.setStrokeColor(Color.WHITE)
                ?.setStrokeSize(3.dp)
                ?.setType(GradientDrawable.LINE)?.setLineGravity(Gravity.BOTTOM)?.intoBackground()
        }
    }

}
