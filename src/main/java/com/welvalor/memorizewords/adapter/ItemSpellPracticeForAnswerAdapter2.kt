/*
 * Adapter for a spelling exercise in which the user taps string pieces in the right order.
 * setAnSwer loads the expected sequence into answerOrder, keyed from 0. judgeAnswer accepts a
 * tapped piece only if it equals the entry at the index given by the number of pieces already
 * accepted. Accepted rows are kept in selPosOrder by adapter position, and convert draws those
 * rows with the selected background. judgeAnswer and clearData do not notify the adapter, so the
 * caller must rebind rows to show a change.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.utils.ToasterUtilsI
import java.util.TreeMap

class ItemSpellPracticeForAnswerAdapter2 : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_answer) {
    private val phoneticBgN = 0xffffd9ab.toInt()
    private val phoneticBgC = 0xfffe8d4f.toInt()
    private val wordBgN = 0xfffffaf2.toInt()
    private val wordBgC = 0xffebddc9.toInt()
    private var canJumpWhenClickSpell = true
    private val splitZrpds = linkedMapOf<Int, Int>()
    private val textColorZrpd = arrayOf(0xff0fe633.toInt(), 0xffff9018.toInt(), 0xff45a5ff.toInt())
    private val textColorSplite = arrayOf(0xff422a05.toInt())
    private val textColorZrpdTrans = arrayOf(0xffb7e99f.toInt(), 0xffffcf97.toInt(), 0xffc7dae7.toInt())

    override fun convert(holder: BaseViewHolder, item: String) {
        val position = holder.absoluteAdapterPosition;
        val tvWord = holder.getView<ShapeTextView>(R.id.tv_word)
        tvWord.text = item
        tvWord.setTextColor(textColorSplite[0])

        if (selPosOrder.containsKey(position)) {
            tvWord.shapeDrawableBuilder.setSolidColor(wordBgC).intoBackground()
        } else {
            tvWord.shapeDrawableBuilder.setSolidColor(wordBgN).intoBackground()
        }
    }

    var words: String = ""
    /**
     * Both maps are TreeMaps, so iterating them walks keys in ascending order.
     */
    private var answerOrder = TreeMap<Int, String>()
    private var selPosOrder = TreeMap<Int, String>()

    /**
     * Writes entries at keys 0 through n-1 of answerOrder; clearData is what empties it.
     */
    fun setAnSwer(splitArr: ArrayList<String>) {
        // 填充数据
        for ((index, data) in splitArr.withIndex()) {
            answerOrder[index] = data
        }
    }

    /**
     * Tapping an accepted position again removes it without any check. Removing it lowers
     * selPosOrder.size, so the next expected index drops too. Worked case with answer ["ap",
     * "ple"]: "ap" is compared with answerOrder[0] and stored, then "ple" is compared with
     * answerOrder[1]. A wrong piece shows a warning and stores nothing. With no answer loaded,
     * taps are ignored.
     */
    fun judgeAnswer(position: Int, item: String) {
        if (selPosOrder.containsKey(position)) {
            selPosOrder.remove(position);
            return
        }

        if (answerOrder.isNotEmpty()) {
            if (selPosOrder.size == 0) {
                if (item == answerOrder[0]) {
                    selPosOrder[position] = item
                } else {
                    ToasterUtilsI.warning("答案选择错误")
                }
            } else if (item == answerOrder[selPosOrder.size]) {
                selPosOrder[position] = item
            } else {
                ToasterUtilsI.warning("答案选择错误")
            }
        }
    }

    /**
     * Returns the live map keyed by adapter position, so it is read in position order and later
     * changes show through.
     */
    fun getFillAnswer() = selPosOrder

    fun clearData() {
        answerOrder.clear()
        selPosOrder.clear()
    }

    fun setWord(wordPhonics: String?) {
        words = wordPhonics ?: ""
    }
}
