/*
 * Adapter for a phonics spelling exercise whose pieces are WordInfoSpellList items, shown by their
 * spellEn text and textColor. setAnSwer loads the expected order, and judgeAnswer accepts a tapped
 * piece only when its spellEn matches the next expected piece. Accepted rows sit in selPosOrder by
 * adapter position and get the selected background in convert. convert also works out the
 * character index of the current piece within the joined word and looks it up in splitZrpds, which
 * setWordPhonics fills through ReciteWordPhonicsUtils. Rows only redraw when the caller notifies
 * the adapter after judgeAnswer or clearData.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyjingfish.gradienttextviewlib.GradientTextView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import java.util.TreeMap

class ItemSpellPracticeForAnswerAdapter3 : BaseQuickAdapter<WordInfoSpellList, BaseViewHolder>(R.layout.item_answer_natural) {
    private val phoneticBgN = 0xffffd9ab.toInt()
    private val phoneticBgC = 0xfffe8d4f.toInt()
    private val wordBgN = 0xfffffaf2.toInt()
    private val wordBgC = 0xffebddc9.toInt()
    private var canJumpWhenClickSpell = true
    private val splitZrpds = linkedMapOf<Int, Int>()
    private val textColorZrpd = arrayOf(0xff0fe633.toInt(), 0xffff9018.toInt(), 0xff45a5ff.toInt())
    private val textColorSplite = arrayOf(0xff422a05.toInt())
    private val textColorZrpdTrans = arrayOf(0xffb7e99f.toInt(), 0xffffcf97.toInt(), 0xffc7dae7.toInt())

    override fun convert(holder: BaseViewHolder, item: WordInfoSpellList) {
        val position = holder.absoluteAdapterPosition;
        var zrpdIndex = 0
        // Sums the spellEn lengths of rows 0 through position. For the pieces "ca" and "t", row 1
        // sums 2 + 1 = 3, and the decrement below turns that into 2, the index of this piece's
        // last character. While binding the last row, the symbol count of the latest piece
        // containing "-" is subtracted on every pass. An unbound holder (position -1) skips the
        // loop and ends at -1.
        if (position >= 0) {
            // 处理非字母部分
            var notLetterCount = 0
            for (i in 0..position) {
                zrpdIndex += data.get(i).spellEn?.length ?: 0

                if (data.get(i).spellEn?.contains("-") ?: false) {
                    notLetterCount = countSymbols(data.get(i).spellEn!!)
                }

                if (position == (data.size - 1)) {
                    zrpdIndex -= notLetterCount
                }
            }
        }
        zrpdIndex--;


        // A missing key, such as -1, counts as 0, and the modulo keeps the result within
        // textColorZrpd's three entries.
        val colorIndex = (splitZrpds[zrpdIndex] ?: 0) % textColorZrpd.size
        val gtvWord = holder.getView<GradientTextView>(R.id.gtv_word)
        gtvWord.text = item.spellEn

        gtvWord.setTextColor(item.textColor)
        val tvWord = holder.getView<ShapeTextView>(R.id.tv_word)
        if (selPosOrder.containsKey(position)) {
            tvWord.shapeDrawableBuilder.setSolidColor(wordBgC).intoBackground()
        } else {
            tvWord.shapeDrawableBuilder.setSolidColor(wordBgN).intoBackground()
        }
    }

    var words: String = ""
    private var answerOrder = TreeMap<Int, WordInfoSpellList>()
    private var selPosOrder = TreeMap<Int, WordInfoSpellList>()

    fun setAnSwer(splitArr: ArrayList<WordInfoSpellList>) {
        // 填充数据
        for ((index, data) in splitArr.withIndex()) {
            answerOrder[index] = data
        }
    }

    /**
     * Re-tapping an accepted position removes it. Otherwise the piece is compared by spellEn text
     * with answerOrder[selPosOrder.size], so any row with equal text is accepted for that step. A
     * null spellEn, or a step beyond the last answer, where the lookup is null, is rejected with a
     * warning.
     */
    fun judgeAnswer(position: Int, item: WordInfoSpellList) {
        if (selPosOrder.containsKey(position)) {
            selPosOrder.remove(position);
            return
        }
        if (answerOrder.isNotEmpty()) {
            if (item.spellEn != null && item.spellEn == answerOrder[selPosOrder.size]?.spellEn) {
                selPosOrder[position] = item
            } else {
                ToasterUtilsI.warning("答案选择错误")
            }
        }
    }

    /**
     * Returns the live TreeMap keyed by adapter position, not a copy.
     */
    fun getFillAnswer() = selPosOrder

    fun clearData() {
        answerOrder.clear()
        selPosOrder.clear()
    }

    fun setCanJumpWhenClickSpell(canJumpWhenClickSpell: Boolean) {
        this.canJumpWhenClickSpell = canJumpWhenClickSpell;
    }

    fun countSymbols(input: String): Int {
        var count = 0
        for (char in input) {
            if (!char.isLetter()) {
                count++
            }
        }
        return count
    }


    fun setWordPhonics(wordPhonics: String?, useColorVersion: Int) {
        ReciteWordPhonicsUtils.calcSplitZrpds(wordPhonics, useColorVersion, splitZrpds)
    }

    fun setWord(wordPhonics: String?) {
        words = wordPhonics ?: ""
    }
}
