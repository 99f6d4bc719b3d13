/*
 * Draws a grid of review dates, each as one ShapeTextView. The background fill is picked in blocks
 * of six positions, and the date that is selected gets an underline-style stroke. The fill chosen
 * for a position is stored on the item as bgC, and the last builder call uses it for the final
 * background. Selection itself lives in ReviewDate.sel and is only read here.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.ReviewDate
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList
import com.evrorel.display.extension.getDp

class ReviewDateAdapter : BaseQuickAdapter<ReviewDate, BaseViewHolder>(R.layout.item_date_view) {
    private val phoneticBgN = -9813
    private val phoneticBgC = -94897
    private val wordBgN = -1294
    private val wordBgC = -1319479

    private var canJumpWhenClickSpell = true

    private val strokeColors = arrayOf(-0xcccccd)

    private val splitZrpds: MutableMap<Int, Int> = LinkedHashMap()
    private val textColorZrpd = arrayOf(-0xf019cd, -0x6fe8, -0xba5a01)
    private val textColorSplite = arrayOf(-0xbdd5fb)
    private val textColorWhite = arrayOf(0xFFFFFF)
    private val solidColors = arrayOf(-0xe23)
    private var selPosOrder: List<WordInfoSpellList> = ArrayList<WordInfoSpellList>()

    private val textColorZrpdTrans = arrayOf(-0x481661, -0x3069, -0x382519)

    override fun convert(holder: BaseViewHolder, item: ReviewDate) {
        val pos = holder.absoluteAdapterPosition
        val tvDate = holder.getView<ShapeTextView>(R.id.tv_date)
        tvDate.text = item.display
        // A selected date gets the same color for its text as for its underline stroke below.
        if (item.sel) {
            tvDate.setTextColor(-0xc14603)
        } else {
            tvDate.setTextColor(-0xcccccd)
        }

        val sll = holder.getView<ShapeTextView>(R.id.tv_date)
        // Background alternates every 6 positions
        if (pos in 0..5) {

            sll.shapeDrawableBuilder.setSolidColor(0x0FDFE5DF).intoBackground()
            // The final fill comes from bgC, which the builder chain below applies last. So for
            // positions 0–5 the fill used is the bgC value, and the solid color set just above is
            // replaced.
            item.bgC = 0xFFDFE5DF.toInt()
        } else if (pos in 6..11) {

            sll.shapeDrawableBuilder.setSolidColor(-0x1).intoBackground()
            item.bgC = -0x1
        } else if (pos in 12..17) {
            sll.shapeDrawableBuilder.setSolidColor(0xFFDFE5DF.toInt()).intoBackground()
            item.bgC = 0xFFDFE5DF.toInt()
        } else if (pos in 18..23) {
            sll.shapeDrawableBuilder.setSolidColor(-0x1).intoBackground()
            item.bgC = -0x1
        } else if (pos in 24..29) {
            sll.shapeDrawableBuilder.setSolidColor(0xFFDFE5DF.toInt()).intoBackground()
            item.bgC = 0xFFDFE5DF.toInt()
        } else if (pos in 30..35) {
            sll.shapeDrawableBuilder.setSolidColor(-0x1).intoBackground()
            item.bgC = -0x1
        } else if (pos in 36..41) {
            sll.shapeDrawableBuilder.setSolidColor(0xFFDFE5DF.toInt()).intoBackground()
            item.bgC = 0xFFDFE5DF.toInt()
        }
        // A selected cell gets a 4 dp stroke drawn as a line at the bottom over its block fill. An
        // unselected cell keeps the block fill with a plain stroke. Either way the builder is
        // reset fully on every bind, so a recycled view does not carry over the underline.
        if (item.sel) {
            sll.shapeDrawableBuilder
                .setSolidColor(item.bgC)
                .setStrokeColor(-0xc14603)
                .setStrokeSize(getDp(4))
                .setType(GradientDrawable.LINE)
                .setLineGravity(Gravity.BOTTOM)
                .intoBackground()
        } else {
            sll.shapeDrawableBuilder
                .setSolidColor(item.bgC)
                .setStrokeColor(-0x1)
                .intoBackground()
        }
    }
}
