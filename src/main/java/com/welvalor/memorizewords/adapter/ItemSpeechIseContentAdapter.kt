/*
 * Shows each Word as its content text in the word's own text colour, and keeps fill-in state
 * alongside the list. selPosOrder maps row positions to chosen spelling pieces in the order they
 * were picked, and answerOrder holds the expected pieces. setFill toggles a position in that map,
 * getFillAnswer reads the pieces back, and the clear methods empty the state and redraw every row.
 * setScoreColor turns a score into one of eight colours.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.Word
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils

class ItemSpeechIseContentAdapter :
    BaseQuickAdapter<Word, BaseViewHolder>(R.layout.item_speech_content_ise) {
    /*小标题*/
    private val phoneticBgN = 0xFFFFD9AB.toInt()//浅黄底
    private val phoneticBgC = 0xFFFE8D4F.toInt()
    private val wordBgN = 0xFFFFFAF2.toInt()
    private val wordBgC = 0xFFEBDDC9.toInt()
    /** 点击拼写是否可以跳转以及变色 */
    private var canJumpWhenClickSpell = true

    //分顺口溜颜色
    private val splitZrpds = LinkedHashMap<Int, Int>()
    private val textColorZrpd = arrayOf(0xFF0FE633.toInt(), 0xFFFF9018.toInt(), 0xFF45A5FF.toInt())
    ///分音标颜色
    private val textColorSplite = arrayOf(0xFF422A05.toInt())

    ///定义的颜色规则
    private val phoneticBgs = arrayOf(
        0xFFD9D9D9.toInt(),
        0xFFD6D2C6.toInt(),
        0xFFE6E6A3.toInt(),
        0xFFECD76F.toInt(),
        0xFFA5D5AB.toInt(),
        0xFF78D784.toInt(),
        0xFF6EC36A.toInt(),
        0xFF50AD37.toInt()
    )
    private var selPosOrder =
        LinkedHashMap<Int, WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
    private val textColorZrpdTrans = arrayOf(0xFFB7E99F.toInt(), 0xFFFFCF97.toInt(), 0xFFC7DAE7.toInt())
    private var answerOrder =
        mutableListOf<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()//正确答案

    var words = ""

    init {
        // Registering siv_corn is what lets the child-click listener below receive taps on that
        // view.
        addChildClickViewIds(R.id.siv_corn)
        setOnItemChildClickListener { adapter, view, position: Int ->
            val item = getItem(position)
            when (view.id) {
                R.id.siv_corn -> {

                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Word) {
        val position = holder.absoluteAdapterPosition
        val tvContent = holder.getView<ShapeTextView>(R.id.tv_content)
        tvContent.text = item.content
        tvContent.setTextColor(item.textColor)
    }

    ///设置不同分数的颜色
    fun setScoreColor(score: Int): Int {
        // Bands are checked in order and cover 0 to 100 with no gaps, so 70 gives index 5 and 71
        // gives index 6; negative or above-100 scores fall back to the first colour.
        val color = when (score) {
            in 0..20 -> phoneticBgs[0]
            in 21..30 -> phoneticBgs[1]
            in 31..40 -> phoneticBgs[2]
            in 41..50 -> phoneticBgs[3]
            in 51..60 -> phoneticBgs[4]
            in 61..70 -> phoneticBgs[5]
            in 71..90 -> phoneticBgs[6]
            in 91..100 -> phoneticBgs[7]
            else -> {
                phoneticBgs[0]
            }
        }
        return color
    }

    /**
     * 填充字符
     */
    public fun setFill(
        item: WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList,
        position: Int
    ) {
        // Acts as a toggle: a second call with the same position removes the piece again, and a
        // re-added position moves to the end of the pick order, since LinkedHashMap keeps
        // insertion order.
        if (selPosOrder.containsKey(position)) {
            selPosOrder.remove(position)
        } else {
            selPosOrder[position] = item
        }
        notifyItemChanged(position)
    }
    public fun getFillAnswer(): List<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> {
        var listAnswer = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
        // Iterates in insertion order, so picking row 4 and then row 1 returns row 4's piece
        // first.
        for (entry in selPosOrder.entries) {
            listAnswer.add(entry.value)
        }
        return listAnswer
    }

    /**
     * 设置答案
     */
    public fun setAnSwer(splitArr: MutableList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>) {
        // Keeps the caller's list object itself, so a later clearAllData also empties the list the
        // caller passed in.
        answerOrder = splitArr
        notifyDataSetChanged()
    }

    /**
     * 清理数据
     */
    public fun clearSelData() {
        selPosOrder.clear()
        notifyDataSetChanged()
    }

    /**
     * 清理所有数据
     */
    public fun clearAllData() {
        answerOrder.clear()
        selPosOrder.clear()
        notifyDataSetChanged()
    }

    /**
     * 回退操作
     */
    public fun clearBackpaceData() {
        var total = selPosOrder.size - 1
        var key =  -1
        // Walks the map to find the last-inserted key, then removes it, undoing the most recent
        // pick; with an empty map the key stays -1 and nothing is removed.
        for (entry in selPosOrder.entries){
            key = entry.key
        }
        if(total >= 0 && key >=0 ){
            selPosOrder.remove(key)
        }
        notifyDataSetChanged()
    }

    fun setCanJumpWhenClickSpell(canJumpWhenClickSpell: Boolean) {
        this.canJumpWhenClickSpell = canJumpWhenClickSpell
    }

    public fun setWordPhonics(wordPhonics: String?, useColorVersion: Int) {
        // The utility fills splitZrpds in place; it is given the map rather than returning one.
        ReciteWordPhonicsUtils.calcSplitZrpds(wordPhonics, useColorVersion, splitZrpds)
    }
    public fun setWord(wordPhonics: String?) {
        this.words = wordPhonics ?: ""
    }

    fun countSymbols(input: String): Int {
        var count = 0

        // Counts every non-letter, so digits, spaces and punctuation each add one: "a-b c" gives
        // 2.
        for (char in input) {
            if (!char.isLetter()) { // 检查字符是否不是字母
                count++
            }
        }

        return count
    }

}
