/*
 * Shows a unit's English words with one highlighted. Tapping a row, setSlePosi, setNext and
 * setPreview all move selPosiData and redraw the whole list. convert picks each row's style by
 * comparing its position with that field. setNext and setPreview keep the selection within the
 * list, showing a warning toast and returning false at either end so callers can tell whether it
 * moved.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.display.extension.dp

class UnitWordAdapter2 :
    BaseQuickAdapter<WordLexiconGetBookUnitWordBean.WordInfo, BaseViewHolder>(R.layout.item_unit_view) {
    init {
        setOnItemClickListener { _, _, position ->
            selPosiData = position;
            this.notifyDataSetChanged()
            var item = getItem(position)
        }
    }

    /**
     * Position of the highlighted word, 0 until changed.
     */
    var selPosiData = 0

    fun setSlePosi(posi: Int) {
        selPosiData = posi;
        this.notifyDataSetChanged()
    }


    /**
     * Example: with 5 words and selPosiData 3, it becomes 4 and returns true. A second call finds
     * 4 equal to size − 1, leaves it, shows a warning and returns false. An empty list gives size
     * − 1 = −1, so it also only warns.
     */
    fun setNext(): Boolean {
        if (selPosiData < data.size - 1) {
            selPosiData += 1;
            this.notifyDataSetChanged()
            return true
        } else {
            ToasterUtilsI.warning("已经是最后一个单词了")
            return false
        }
    }

    /**
     * Mirrors setNext: at 0 the selection stays put, a warning is shown and false is returned.
     * Otherwise it steps back one row and returns true.
     */
    fun setPreview(): Boolean {
        if (selPosiData > 0) {
            selPosiData -= 1;
            this.notifyDataSetChanged()
            return true
        } else {
            ToasterUtilsI.warning("前面没有单词了")
            return false
        }
    }

    override fun convert(holder: BaseViewHolder, item: WordLexiconGetBookUnitWordBean.WordInfo) {
        var posi = holder.absoluteAdapterPosition
        holder.setText(R.id.tv_name, item?.english)

        var stv_bj: ShapeTextView = holder.getView(R.id.tv_name)
        // Recycled rows keep their old background, so both branches set the text colour and
        // rebuild the drawable fully.
        if (posi == selPosiData) {
            stv_bj?.setTextColor(Color.parseColor("#009C03"))
            stv_bj?.shapeDrawableBuilder?.setStrokeColor(Color.parseColor("#009C03"))
                ?.setSolidColor(
                    Color.WHITE
                )?.setStrokeSize(3.dp)?.setType(GradientDrawable.LINE)?.setLineGravity(Gravity.BOTTOM)
                ?.intoBackground()
        } else {
            stv_bj?.setTextColor(Color.parseColor("#333333"))
            stv_bj?.shapeDrawableBuilder?.setSolidColor(Color.WHITE)?.setStrokeColor(Color.WHITE)
                ?.setStrokeSize(3.dp)
                ?.setType(GradientDrawable.LINE)?.setLineGravity(Gravity.BOTTOM)?.intoBackground()
        }
    }

}
