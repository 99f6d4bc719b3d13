/*
 * Draws review dates as ShapeTextViews that share one fill. Only the selected date, read from
 * ReviewDate.sel, differs: it has distinct text and a bottom underline. Unlike ReviewDateAdapter,
 * it ignores the position and does not write bgC.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.ReviewDate
import com.evrorel.display.extension.getDp

class ReviewDateAdapter2 : BaseQuickAdapter<ReviewDate, BaseViewHolder>(R.layout.item_date_view2) {

    override fun convert(holder: BaseViewHolder, item: ReviewDate) {
        val pos = holder.absoluteAdapterPosition
        val tvDate = holder.getView<ShapeTextView>(R.id.tv_date)
        tvDate.text = item.display
        if (item.sel) {
            tvDate.setTextColor(-0xc14603)
        } else {
            tvDate.setTextColor(-0xcccccd)
        }

        val sll = holder.getView<ShapeTextView>(R.id.tv_date)

        // The selected branch sets the line type, the bottom gravity and a 4 dp stroke. The
        // unselected branch resets the stroke color and fill, so a recycled view shows the plain
        // style on rebinding.
        if (item.sel) {

            sll.shapeDrawableBuilder
                .setSolidColor(-0x1)
                .setStrokeColor(-0xc14603)
                .setStrokeSize(getDp(4))
                .setType(GradientDrawable.LINE)
                .setLineGravity(Gravity.BOTTOM)
                .intoBackground()
        } else {
            sll.shapeDrawableBuilder
                .setStrokeColor(-0x1)
                .setSolidColor(-0x1)
                .intoBackground()
        }
    }
}
