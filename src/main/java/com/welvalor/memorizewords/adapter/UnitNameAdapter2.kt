/*
 * Shows unit names as a row of tabs, underlines the selected one and forwards each tapped BookUnit
 * to onItemClick. selectedPos is the only state: the click handler and setSelectedPos change it,
 * and convert compares each row's position with it to pick colors.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import com.evrorel.display.extension.dp

class UnitNameAdapter2(private val onItemClick: (WordLexiconGetBookUnitBean.BookUnit?) -> Unit) : BaseQuickAdapter<WordLexiconGetBookUnitBean.BookUnit?, BaseViewHolder>(R.layout.item_unit_view) {
    /**
     * Starts at 0, so the first unit is highlighted before any tap or setSelectedPos call.
     */
    private var selectedPos = 0


    init {
        setOnItemClickListener { _, _, position ->
            if (selectedPos != position){
                val pos = selectedPos
                selectedPos = position
                notifyItemChanged(pos)
                notifyItemChanged(position)
            }
            onItemClick(getItem(position))

        }
    }

    /**
     * Redraws every row, because the previous selection is overwritten without its own row being
     * refreshed.
     */
    fun setSelectedPos(position: Int) {
        this.selectedPos = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: WordLexiconGetBookUnitBean.BookUnit?) {
        val dataPos = holder.absoluteAdapterPosition

        holder.setText(R.id.tv_name, item?.unitName)

        val stv = holder.getView<ShapeTextView>(R.id.tv_name)

        if (dataPos == selectedPos) {
            stv.setTextColor(0xFF0055FF.toInt())    //#0055FF
            stv.shapeDrawableBuilder
                .setStrokeColor(0xFF0055FF.toInt()) //#0055FF
                .setSolidColor(0xFFFFFFFF.toInt())  //#FFFFFF
                .setStrokeSize(3.dp)
                .setType(GradientDrawable.LINE) //画横线
                .setLineGravity(Gravity.BOTTOM) //底部显示横线
                .intoBackground()
        } else {
            stv.setTextColor(0xFF333333.toInt())    //#333333
            // The unselected tab keeps the same line style with a white stroke, so the underline
            // vanishes against the white fill while the drawable's layout stays the same.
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
