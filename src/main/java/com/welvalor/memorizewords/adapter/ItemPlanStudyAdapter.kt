/*
 * Fills the rows of a study-plan table from a list of book entries. The row at position 0 shows
 * three column headings. Each later row shows its day number, the entry's new-word count and a
 * review count worked out from that count and the row's position. The one piece of state, the day
 * count stored through setAlready, is read at every bind to pick which row gets the highlighted
 * background.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.UserAllBookResponse
import com.evrorel.display.extension.dp

class ItemPlanStudyAdapter : BaseQuickAdapter<UserAllBookResponse.ListBean, BaseViewHolder>(R.layout.item_plan_study) {

    private var alredyDays = 0
    private val phoneticBgN = 0xFFFFD9AB.toInt()
    private val phoneticBgC = 0xFFFE8D4F.toInt()
    private val wordBgN = 0xFFFFFAF2.toInt()
    private val wordBgC = 0xFFEBDDC9.toInt()
    /** 点击拼写是否可以跳转以及变色 */
    private var canJumpWhenClickSpell = true
    private val strokeColors = arrayOf(0xFF333333.toInt())
    private val splitZrpds = LinkedHashMap<Int, Int>()
    private val textColorZrpd = arrayOf(0xFF0FE633.toInt(), 0xFFFF9018.toInt(), 0xFF45A5FF.toInt())
    private val textColorSplite = arrayOf(0xFF422A05.toInt())
    private val textColorWhite = arrayOf(0x00FFFFFF)
    private val solidColors = arrayOf(0xFFFFF1DD.toInt())
    private val textColorZrpdTrans = arrayOf(0xFFB7E99F.toInt(), 0xFFFFCF97.toInt(), 0xFFC7DAE7.toInt())

    override fun convert(holder: BaseViewHolder, item: UserAllBookResponse.ListBean) {
        // The day label and review count come from the holder's position, not from the item, so
        // they depend only on where the entry sits in the list.
        val position = holder.absoluteAdapterPosition

        if (position == 0) {
            holder.getView<AppCompatTextView>(R.id.tv_time).text = "时间"
            holder.getView<AppCompatTextView>(R.id.tv_need_to_study).text = "需新学"
            holder.getView<AppCompatTextView>(R.id.tv_need_to_review).text = "需复习"

        } else if (position == data.size - 1) {
            holder.getView<AppCompatTextView>(R.id.tv_time).text = "Day${position}"
            holder.getView<AppCompatTextView>(R.id.tv_need_to_study).text = if (item.neologismNum != null) {
                "${item.neologismNum}"
            } else "0"

            holder.getView<AppCompatTextView>(R.id.tv_need_to_review).text = if (item.neologismNum != null) {
                val pos = position - 1
                // Review count is the new count times min(position - 1, 3): with 20 new words,
                // Day1 gives 0, Day2 gives 20, Day4 gives 60 and Day5 onward stays at 60.
                if (pos > 3) {
                    "${item.neologismNum!!.toInt() * 3}"
                } else {
                    "${item.neologismNum!!.toInt() * pos}"
                }
            } else "0"
        } else {
            holder.getView<AppCompatTextView>(R.id.tv_time).text = "Day${position}"
            holder.getView<AppCompatTextView>(R.id.tv_need_to_study).text = if (item.neologismNum != null) {
                "${item.neologismNum}"
            } else "0"

            holder.getView<AppCompatTextView>(R.id.tv_need_to_review).text = if (item.neologismNum != null) {
                val pos = position - 1
                if (pos > 3) {
                    "${item.neologismNum!!.toInt() * 3}"
                } else {
                    "${item.neologismNum!!.toInt() * pos}"
                }
            } else "0"
        }

        //当前显示的天数

        val scl = holder.getView<ShapeConstraintLayout>(R.id.scl)
        // Highlights the row one past the stored day count, so setAlready(0) marks Day1 and
        // setAlready(3) marks Day4; the header row only matches when the count is -1.
        if ((alredyDays + 1) == position) {
            scl.shapeDrawableBuilder
                .setSolidColor(-1)
                .setStrokeColor(-880340)
                .setStrokeSize(2.dp)
                .intoBackground()
        } else {
            scl.shapeDrawableBuilder
                .setSolidColor(-3369)
                .setStrokeColor(-3369)
                .setStrokeSize(2.dp)
                .intoBackground()
        }
    }

    /**
     * Stores the count without notifying the list, so rows already bound keep their old highlight
     * until they are rebound.
     */
    public fun setAlready(days: Int) {
        this.alredyDays = days
    }
}
