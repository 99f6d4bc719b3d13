/*
 * Shows string pieces as tappable cells and records which ones the learner picks, in the order
 * they are picked. setFill toggles a position in selPosOrder and redraws that cell. getFillAnswer
 * reads the picks back in that order, clearBackpaceData undoes the latest pick, and the clear
 * methods reset everything. convert reads selPosOrder only to choose each cell's shade.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R

class ItemSpellPracticeForAnswerAdapter4 : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_answer) {
    private var canJumpWhenClickSpell: Boolean = true
    private val phoneticBgN = 0xffffd9ab.toInt()
    private val phoneticBgC = 0xfffe8d4f.toInt()
    private val wordBgN = 0xfffffaf2.toInt()
    private val wordBgC = 0xffebddc9.toInt()
    /**
     * Keyed by adapter position, with the picked piece as the value. Insertion order is the pick
     * order, so a position that is unpicked and then picked again moves to the end.
     */
    private var selPosOrder = linkedMapOf<Int, String>()
    private val splitZrpds = linkedMapOf<Int, Int>()
    private val textColorZrpd = arrayOf(0xff0fe633.toInt(),0xffff9018.toInt(), 0xff45a5ff.toInt())
    private val textColorSplite = arrayOf(0xff422a05.toInt())
    private val textColorZrpdTrans = arrayOf(0xffb7e99f.toInt(), 0xffffcf97.toInt(), 0xffc7dae7.toInt())
    private var answerOrder = arrayListOf<String>()
    var words: String = ""
    override fun convert(holder: BaseViewHolder, item: String) {
        val position = holder.absoluteAdapterPosition
        val tvWord: ShapeTextView = holder.getView(R.id.tv_word)

        tvWord.text = item
        tvWord.setTextColor(textColorSplite[0])
        if (selPosOrder.containsKey(position)) {
            tvWord.shapeDrawableBuilder.setSolidColor(wordBgC).intoBackground()
        } else {
            tvWord.shapeDrawableBuilder.setSolidColor(wordBgN).intoBackground()
        }
    }

    // 选中或不选择切换
    fun setFill(item: String, position: Int) {
        if (selPosOrder.containsKey(position)) {
            selPosOrder.remove(position)
        } else {
            selPosOrder[position] = item
        }
        notifyItemChanged(position)
    }

    fun getFillAnswer(): List<String> {
        // E.g. picking positions 3, 0, 5 returns their pieces in that order, not as 0, 3, 5.
        return selPosOrder.entries.map { it.value }
    }

    fun setAnSwer(splitArr: ArrayList<String>) {
        // Holds the caller's list itself rather than a copy, so clearAllData later empties that
        // same list.
        answerOrder = splitArr
        notifyDataSetChanged()
    }

    fun clearSelData() {
        selPosOrder.clear()
        notifyDataSetChanged()
    }

    fun clearBackpaceData() {
        val size = selPosOrder.size - 1
        var lastKey = -1
        // Walks to the last-inserted key, which is the latest pick. On an empty map size is -1, so
        // nothing is removed.
        for ((key) in selPosOrder) {
            lastKey = key
        }
        if (size >= 0 && lastKey >= 0) selPosOrder.remove(lastKey)
        notifyDataSetChanged()
    }

    fun clearAllData() {
        answerOrder.clear()
        selPosOrder.clear()
        notifyDataSetChanged()
    }

    fun setWord(wordPhonics: String?) {
        this.words = wordPhonics ?: ""
    }

}
