/*
 * Shows a word's spelling pieces as answer cells that the learner taps to assemble the word,
 * tracking the picked beans in pick order. setFill toggles a position in selPosOrder and redraws
 * it, and getFillAnswer returns the picked beans in that order. clearBackpaceData drops the latest
 * pick, and the clear methods reset. Each cell draws its piece twice: a gradient view in the
 * bean's own textColor, and a shape view whose background shows whether the cell is picked.
 * setWordPhonics fills splitZrpds, which convert reads while binding.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyjingfish.gradienttextviewlib.GradientTextView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils

class ItemSpellPracticeForAnswerAdapter5 :
    BaseQuickAdapter<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList, BaseViewHolder>(R.layout.item_answer_natural) {
    private val phoneticBgN = 0xffffd9ab.toInt()
    private val phoneticBgC = 0xfffe8d4f.toInt()
    private val wordBgN = 0xfffffaf2.toInt()
    private val wordBgC = 0xffebddc9.toInt()
    internal var canJumpWhenClickSpell: Boolean = true
    private val splitZrpds = linkedMapOf<Int, Int>()
    private val textColorZrpd = arrayOf(0xff0fe633.toInt(),0xffff9018.toInt(), 0xff45a5ff.toInt())
    private val textColorSplite = arrayOf(0xff422a05.toInt())
    private var selPosOrder = linkedMapOf<Int, WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
    private val textColorZrpdTrans = arrayOf(0xffb7e99f.toInt(), 0xffffcf97.toInt(), 0xffc7dae7.toInt())
    private var answerOrder: MutableList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> = ArrayList()
    var words: String = ""
    override fun convert(holder: BaseViewHolder, item: WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList) {
        val position = holder.absoluteAdapterPosition
        val gtvWord: GradientTextView = holder.getView(R.id.gtv_word)
        val tvWord: ShapeTextView = holder.getView(R.id.tv_word)

        // Letters counted up to this position, used to look up the phonics group
        var zrpd = 0
        // absoluteAdapterPosition is -1 for an unbound holder. The loop would then read data[-1],
        // so that case keeps group 0.
        if (position >= 0) {
            var wordLen = 0
            var spellSymbolCount = 0
            for (i in 0..position) {
                // Sums the spellEn lengths over rows 0..position, with a null piece counting as 0.
                wordLen += data[i].spellEn?.length ?: 0
                val spellEn = data[i].spellEn
                if (spellEn?.contains("-") == true) spellSymbolCount = countSymbols(spellEn)
                if (position == data.size - 1) wordLen -= spellSymbolCount
                if (i == position) break
            }
            // The key is wordLen - 1; e.g. pieces "ca" and "t" at position 1 give wordLen 3 and
            // key 2. A missing key falls back to 0, and the modulo wraps the index into the three
            // textColorZrpd entries.
            val zrpdIndex = splitZrpds[wordLen - 1] ?: 0
            zrpd = zrpdIndex % textColorZrpd.size
        }
        gtvWord.text = item.spellEn
        gtvWord.setTextColor(item.textColor)
        tvWord.text = item.spellEn
        // 0xffffff has a zero alpha byte, so tvWord's letters are drawn fully transparent and the
        // view contributes only its shaded background.
        tvWord.setTextColor(0xffffff)
        if (selPosOrder.containsKey(position)) {
            tvWord.shapeDrawableBuilder.setSolidColor(wordBgC).intoBackground()
        } else {
            tvWord.shapeDrawableBuilder.setSolidColor(wordBgN).intoBackground()
        }
    }

    fun setFill(item: WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList, position: Int) {
        if (selPosOrder.containsKey(position)) {
            selPosOrder.remove(position)
        } else {
            selPosOrder[position] = item
        }
        notifyItemChanged(position)
    }

    fun getFillAnswer(): List<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> {
        return selPosOrder.entries.map { it.value }
    }

    fun setAnSwer(splitArr: MutableList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>) {
        // Keeps the caller's list itself rather than a copy, so clearAllData later empties that
        // same list.
        answerOrder = splitArr
        notifyDataSetChanged()
    }

    fun clearSelData() {
        selPosOrder.clear()
        notifyDataSetChanged()
    }

    fun clearAllData() {
        answerOrder.clear()
        selPosOrder.clear()
        notifyDataSetChanged()
    }

    fun clearBackpaceData() {
        val size = selPosOrder.size - 1
        var lastKey = -1
        // Walks to the last-inserted key, which is the latest pick. An empty map gives size -1, so
        // nothing is removed.
        for ((key) in selPosOrder) {
            lastKey = key
        }
        if (size >= 0 && lastKey >= 0) selPosOrder.remove(lastKey)
        notifyDataSetChanged()
    }

    fun setCanJumpWhenClickSpell(canJumpWhenClickSpell: Boolean) {
        this.canJumpWhenClickSpell = canJumpWhenClickSpell
    }

    fun setWordPhonics(wordPhonics: String?, useColorVersion: Int) {
        ReciteWordPhonicsUtils.calcSplitZrpds(wordPhonics, useColorVersion,splitZrpds)
    }

    fun setWord(wordPhonics: String?) {
        this.words = wordPhonics ?: ""
    }

    fun countSymbols(input: String): Int {
        // Counts every non-letter character, e.g. "ar-e" gives 1; digits and spaces count too.
        return input.count { !it.isLetter() }
    }

}
