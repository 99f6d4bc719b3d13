/*
 * Renders a spelling-exercise row whose slots are the expected word pieces. Each slot has an
 * underlined ShapeTextView showing the piece's text in a transparent color, plus a
 * GradientTextView that becomes visible only once the user has picked a piece for that position.
 * setAnswer and setFill store the expected and picked sequences; when the two are equally long,
 * setFill compares their spellEn strings in order, toasts, reports the result to the callback, and
 * clears the picks on a mismatch. setWordPhonics hands the splitZrpds map to
 * ReciteWordPhonicsUtils.calcSplitZrpds, and convert reads that map by a character offset summed
 * over the pieces up to the bound one.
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
import com.evrorel.display.extension.dp

//拼写
class ItemSpellPracticeForFillAdapter5() : BaseQuickAdapter<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList, BaseViewHolder>(R.layout.item_answer_natural) {
    private val phoneticBgN = 0xFFFFD9AB.toInt()
    private val phoneticBgC = 0xFFFE8D4F.toInt()
    private val wordBgN = 0xFFFFFAF2.toInt()
    private val wordBgC = 0xFFEBDDC9.toInt()

    private var canJumpWhenClickSpell = true

    private val strokeColors = arrayOf(0xFF333333.toInt())

    /**
     * Keyed by a zero-based character offset within the concatenated pieces. It is private and is
     * only passed out in setWordPhonics and read in convert.
     */
    private val splitZrpds = LinkedHashMap<Int, Int>()
    private val textColorZrpd = arrayOf(0xFF0FE633.toInt(), 0xFFFF9018.toInt(), 0xFF45A5FF.toInt())

    private val textColorSplite = arrayOf(0xFF422A05.toInt())
    private val textColorWhite = arrayOf(0x00FFFFFF)
    private val solidColors = arrayOf(0xFFFFF1DD.toInt())
    private var selPosOrder: MutableList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> = mutableListOf()
    private val textColorZrpdTrans = arrayOf(0xFFB7E99F.toInt(), 0xFFFFCF97.toInt(), 0xFFC7DAE7.toInt())
    //正确答案
    var answerList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
    /**
     * Defaults to a no-op, so setFill can grade before setJundgeListen has been called.
     */
    private var listener: (isRight: Boolean) -> Unit = {}//答题对错回调

    var words: String = ""

    override fun convert(holder: BaseViewHolder, item: WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList) {
        val index = holder.absoluteAdapterPosition

        //累计到当前项为止的字符数
        var len = 0
        // len becomes the total spellEn length of items 0 through index, with a null spellEn
        // counting as 0. For the last item only, every pass also subtracts the non-letter count of
        // the most recent piece at or before i that contains '-'. E.g. pieces ab, c-d, e bound at
        // index 2: the passes give 2, 5-1=4 and 5-1=4, so zrpdIndex is 3. At index 1 len is 5 and
        // zrpdIndex is 4.
        if (index >= 0){
            var line = 0
            for (i in 0 .. index){
                if (data[i].spellEn?.contains("-") == true){
                    line = countSymbols( data[i].spellEn!!)
                }
                len +=  data[i].spellEn?.length ?: 0
                if (index == data.size - 1){
                    len -= line
                }
            }
        }
        val zrpdIndex = len - 1
        // Offsets missing from the map fall back to 0, and the result is wrapped into the range of
        // the three textColorZrpd entries.
        var curPos = splitZrpds[zrpdIndex] ?: 0
        curPos %= textColorZrpd.size
        val tvWord = holder.getView<GradientTextView>(R.id.gtv_word)

        tvWord.text = item.spellEn

        tvWord.setTextColor(textColorWhite[0])
        // A filled slot shows the picked piece's text, but in the color of the expected item at
        // that position rather than the pick's own color.
        if (selPosOrder.size > index) {
            val answer = selPosOrder.get(index)
            tvWord.text = answer?.spellEn
            tvWord.setTextColor(item.textColor)
        } else {
            tvWord.setTextColor(textColorWhite[0])
        }
        // This view always shows the expected text in a transparent color over a 4dp bottom line,
        // so every slot shows its underline whether it is filled or not.
        val tv = holder.getView<ShapeTextView>(R.id.tv_word)
        tv.text = item.spellEn
        tv. setTextColor(textColorWhite[0])
        tv.shapeDrawableBuilder
                .setSolidColor(solidColors[0])
                .setStrokeColor(strokeColors[0])
                .setStrokeSize(4.dp)
                .setType(GradientDrawable.LINE)
                .setLineGravity(Gravity.BOTTOM)
                .intoBackground()
    }

    /**
     * Compares spellEn only, so two null values count as equal. It needs at least answerList.size
     * picks, which setFill ensures.
     */
    fun judgeAnswer(): Boolean {
        for (i in 0 until answerList.size)
            if (answerList[i].spellEn!= selPosOrder[i].spellEn) return false
        return true
    }

    //答案
    fun setAnswer(splitArr: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>) {
        answerList = splitArr
    }

    //自己选择
    fun setFill(splitMap: MutableList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>) {
        selPosOrder = splitMap
        // For an answer of three pieces, the first two picks only redraw and the third triggers
        // grading.
        if (splitMap.isNotEmpty() && answerList.isNotEmpty() && selPosOrder.size == answerList.size) {

            if (judgeAnswer()) {
                ToasterUtilsI.warning("拼写正确")
                listener.invoke(true)
            } else {
                ToasterUtilsI.warning("拼写错误")
                // The picks are the caller's list held by reference, so it is emptied as well, and
                // this happens before the callback runs.
                selPosOrder.clear()


                listener.invoke(false)

            }
        }
        notifyDataSetChanged()
    }

    //清空已选的数据
    fun clearSelData() {
        selPosOrder.clear()
        notifyDataSetChanged()
    }

    //删除最后一个数据
    fun clearBackpaceData() {

        // With no picks lastIndx is -1, so nothing is removed, but the list still redraws.
        val lastIndx = selPosOrder.size - 1
        if (lastIndx >= 0) {
            selPosOrder.removeAt(lastIndx)
        }
        notifyDataSetChanged()

    }

    //删除所有数据
    fun clearAllData() {
        selPosOrder.clear()
        // This also empties the list passed to setAnswer, and grading stays off until a non-empty
        // answer is set again.
        answerList.clear()
        notifyDataSetChanged()
    }


    fun setJundgeListen(listen: (isRight: Boolean) -> Unit) {
        this.listener = listen
    }

    fun setCanJumpWhenClickSpell(canJumpWhenClickSpell: Boolean) {
        this.canJumpWhenClickSpell = canJumpWhenClickSpell
    }

    fun setWordPhonics(wordPhonics: String?, useColorVersion: Int) {
        ReciteWordPhonicsUtils.calcSplitZrpds(wordPhonics,useColorVersion,splitZrpds)
    }

    fun setWord(wordPhonics: String?) {
        this.words = wordPhonics?:""
    }

    /**
     * Counts every character that is not a letter, so digits and spaces count as well as
     * punctuation: "c-d" gives 1 and "a-b c" gives 2.
     */
    fun countSymbols(input: String): Int {
        var count = 0
        input.forEach { char ->
            if (!char.isLetter()) {  // 如果字符不是字母（所有的符号）
                count++
            }
        }
        return count
    }
}
