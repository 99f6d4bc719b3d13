/*
 * Shows a word's spelling pieces as underlined cells and reveals them from the left, in each
 * bean's own color, one per piece picked. setAnSwer copies the answer into answerOrder by index,
 * while setFill takes the caller's pick map by reference. Neither refreshes rows, so convert only
 * shows a new count after the caller notifies. When the pick count equals the answer count,
 * setFill calls ToasterUtilsI.warning with 拼写正确. clearFillData resets only the picks, while
 * clearData also drops the answer.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyjingfish.gradienttextviewlib.GradientTextView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.display.extension.getDp
import java.util.TreeMap

class ItemSpellPracticeForFillAdapter3 :
    BaseQuickAdapter<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList, BaseViewHolder>(R.layout.item_answer_natural) {
    private val phoneticBgN = 0xffffd9ab.toInt()
    private val phoneticBgC = 0xfffe8d4f.toInt()
    private val wordBgN = 0xfffffaf2.toInt()
    private val wordBgC = 0xffebddc9.toInt()
    private var canJumpWhenClickSpell: Boolean = true
    private val strokeColors = arrayOf(0xff333333.toInt())
    private val splitZrpds = linkedMapOf<Int, Int>()
    private val textColorZrpd = arrayOf(0xff0fe633.toInt(), 0xffff9018.toInt(), 0xff45a5ff.toInt())
    private val textColorSplite = arrayOf(0xff422a05.toInt())
    private val textColorWhite = arrayOf(0xffffff.toInt())
    private val solidColors = arrayOf(0xfffff1dd.toInt())
    private var selPosOrder = TreeMap<Int, WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
    private val textColorZrpdTrans = arrayOf(0xffb7e99f.toInt(), 0xffffcf97.toInt(), 0xffc7dae7.toInt())
    private var answerOrder = TreeMap<Int, WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
    var words: String = ""
    override fun convert(holder: BaseViewHolder, item: WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList) {
        val position = holder.absoluteAdapterPosition

        // Letters counted up to this position, used to look up the phonics group
        var zrpd = 0
        // Skipped for an unbound holder at position -1, where the loop would otherwise read
        // data[-1].
        if (position >= 0) {
            var wordLen = 0
            var spellSymbolCount = 0
            for (i in 0..position) {
                wordLen += data[i].spellEn?.length ?: 0
                val spellEn = data[i].spellEn
                if (spellEn?.contains("-") == true) spellSymbolCount = countSymbols(spellEn)
                if (position == data.size - 1) wordLen -= spellSymbolCount
                if (i == position) break
            }
            // The key is wordLen - 1; e.g. pieces "sh" and "ip" at position 1 give key 3. A
            // missing key yields 0, and the modulo keeps the index within textColorZrpd.
            val zrpdIndex = splitZrpds[wordLen - 1] ?: 0
            zrpd = zrpdIndex % textColorZrpd.size
        }
        val gtvWord: GradientTextView = holder.getView(R.id.gtv_word)
        gtvWord.text = item.spellEn
        gtvWord.setTextColor(textColorWhite[0])
        // E.g. with 3 picks, cells 0 to 2 take the bean's textColor. The rest keep textColorWhite,
        // whose zero alpha byte makes them invisible.
        if (position < selPosOrder.size) {
            gtvWord.setTextColor(item.textColor)
        } else {
            gtvWord.setTextColor(textColorWhite[0])
        }

        val tvWord: ShapeTextView = holder.getView(R.id.tv_word)
        tvWord.shapeDrawableBuilder
            .setSolidColor(solidColors[0])
            .setStrokeColor(strokeColors[0])
            .setStrokeSize(4.getDp())
            .setType(GradientDrawable.LINE)
            .setLineGravity(Gravity.BOTTOM)
            .intoBackground()
    }

    fun setAnSwer(splitArr: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>) {
        for (i in splitArr.indices) {
            // Writes by index into the existing map, so keys beyond a shorter new list stay from
            // earlier calls until clearData runs.
            answerOrder[i] = splitArr[i]
        }
    }

    fun setFill(splitMap: TreeMap<Int, WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>) {
        selPosOrder = splitMap
        if (selPosOrder.size > 0) {
            if (answerOrder.size > 0) {
                // Only the counts are compared. An empty pick map or an empty answer never
                // triggers the message.
                if (selPosOrder.size == answerOrder.size) {
                    ToasterUtilsI.warning("拼写正确")
                }
            }
        }
    }

    fun clearData() {
        selPosOrder.clear()
        answerOrder.clear()
    }

    fun clearFillData() {
        // Keeps answerOrder, so the count check in setFill still works for a fresh attempt at the
        // same word.
        selPosOrder.clear()
    }

    fun setCanJumpWhenClickSpell(canJumpWhenClickSpell: Boolean) {
        this.canJumpWhenClickSpell = canJumpWhenClickSpell
    }

    fun setWordPhonics(wordPhonics: String?, useColorVersion: Int) {
        ReciteWordPhonicsUtils.calcSplitZrpds(wordPhonics, useColorVersion, splitZrpds)
    }

    fun countSymbols(input: String): Int {
        // Counts every non-letter character, e.g. "ar-e" gives 1.
        return input.count { !it.isLetter() }
    }

    fun setWord(wordPhonics: String?) {
        this.words = wordPhonics ?: ""
    }

}
