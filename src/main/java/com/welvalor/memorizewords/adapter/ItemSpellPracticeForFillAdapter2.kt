/*
 * Shows a target word's pieces as underlined cells and reveals them from the left, one per piece
 * the learner has picked. The caller hands the answer to setAnswer and the current picks to
 * setFill. Both are stored by reference, and neither setter refreshes rows, so the caller must
 * notify the adapter before convert redraws with the new count. When the pick count reaches the
 * answer length, setFill calls ToasterUtilsI.warning with 拼写正确.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.display.extension.getDp
import java.util.TreeMap

class ItemSpellPracticeForFillAdapter2 : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_write_words_rectangle_for_spell_practice) {
    private var inputLength: Int = 0
    private val dp1 = SizeUtils.dp2px(1f)
    private val solidColors = arrayOf(0xfffff1dd.toInt())
    private val shapeRadiuss = arrayOf(0f, 5f * dp1, 10f * dp1)
    private val strokeSizes = arrayOf(dp1, 0, dp1)
    private val strokeColors = arrayOf(0xff333333.toInt())
    private val strokeSelectedColors = arrayOf(Color.parseColor("#1A7BFF"), Color.TRANSPARENT, 0xff000000.toInt())
    private val textColorss = arrayOf(0xff422a05.toInt(), 0xffffff)
    private val datas = mutableListOf<Char>()
    var answerList = ArrayList<String>()
    private var selPosOrder = TreeMap<Int, String>()
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f), 0f))
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val position = holder.absoluteAdapterPosition
        val tvWord: ShapeTextView = holder.getView(R.id.stv_word)
        // Draws a LINE-type shape with bottom gravity and a 4 dp stroke on a light fill, so each
        // cell appears as an underline.
        tvWord.shapeDrawableBuilder
            .setSolidColor(solidColors[0])
            .setStrokeColor(strokeColors[0])
            .setStrokeSize(4.getDp())
            .setType(GradientDrawable.LINE)
            .setLineGravity(Gravity.BOTTOM)
            .intoBackground()
        tvWord.text = item
        // Letters already filled in get the visible color, the rest stay transparent
        // Pieces are picked in answer order, so the first size cells are the filled ones. The
        // map's keys are positions in the answer row, not in this one.
        tvWord.setTextColor(if (position < selPosOrder.size) textColorss[0] else textColorss[1])
    }

    fun setAnswer(splitArr: ArrayList<String>) {
        answerList = splitArr
    }

    fun setFill(map: TreeMap<Int,String>) {
        selPosOrder = map
        // Only the count is compared, not the pieces themselves. An empty map or an empty answer
        // never triggers the message.
        if (selPosOrder.size > 0) {
            if (answerList.size > 0) {
                if (selPosOrder.size == answerList.size) {
                    ToasterUtilsI.warning("拼写正确")
                }
            }
        }
    }

    fun clearData() {
        // Clears whichever map and list were last passed to setFill and setAnswer, since both are
        // held by reference.
        selPosOrder.clear()
        answerList.clear()
    }
}
