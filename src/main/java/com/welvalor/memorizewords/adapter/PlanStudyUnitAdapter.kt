/*
 * Shows units as selectable chips and also holds the state for a spelling check. While selection
 * mode is on, a tap on tv_word adds or removes the unit in selMap by unitId, redraws every row and
 * passes selMap to the constructor callback. convert then draws selected units filled and all
 * others outlined. For spelling, setAnswer stores the expected pieces and setFill stores the
 * user's pieces. Once both lists are non-empty and the same size, they are compared in order and
 * the result goes to the JundgeListen set through setJundgeListen.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.UnitData
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.display.extension.getDp

class PlanStudyUnitAdapter(callBack: (HashMap<String, UnitData>) -> Unit) :
    BaseQuickAdapter<UnitData, BaseViewHolder>(R.layout.item_unit) {
    private val call = callBack

    //音标背景颜色
    private val phoneticBgN = 0xFFFFD9AB.toInt()
    private val phoneticBgC = 0xFFFE8D4F.toInt()

    // 单词

    //单词背景颜色
    private val wordBgN = 0xFFEBEBEB.toInt()
    private val wordBgC = 0xFF006CFF.toInt()
    /**
     * Must be assigned through setJundgeListen before setFill reaches a comparison, or the
     * lateinit access throws.
     */
    lateinit var listener: JundgeListen
    private var canJumpWhenClickSpell = true
    private val strokeColors = arrayOf(0xFF333333.toInt())
    private val splitZrpds = LinkedHashMap<Int, Int>()//记录分词
    private val textColorWhite = arrayOf(0x00FFFFFF)
    private val solidColors = arrayOf(0xFFFFF1DD.toInt())

    init {
        addChildClickViewIds(R.id.tv_word)
        setOnItemChildClickListener { adapter, view, position ->
            if (selectable) {
                val item = getItem(position)
                when (view.id) {
                    R.id.tv_word -> {
                        // A second tap on the same unit removes it. Keys are unitId, so two items
                        // sharing an id count as one selection.
                        if (selMap.containsKey(item.unitId)) {
                            selMap.remove(item.unitId)
                        } else {
                            selMap[item.unitId] = item
                        }
                        // Every row is refreshed because convert reads selMap to choose each row's
                        // look.
                        notifyDataSetChanged()
                        call.invoke(selMap)
                    }
                }
            }

        }
    }

    fun setSelMode(isOk: Boolean) {
        selectable = isOk
    }

    /**
     * Reports the current selMap to the constructor callback without needing a tap.
     */
    fun postCallBack() {
        call.invoke(selMap)
    }

    //选择单元 子单元id
    val selMap = hashMapOf<String, UnitData>()

    private var selectable = true

    override fun convert(holder: BaseViewHolder, item: UnitData) {
        val position = holder.absoluteAdapterPosition
        val shapeText = holder.getView<ShapeTextView>(R.id.tv_word)
        shapeText.text=item.unitNameAlisa
        // A selected unit gets a solid wordBgC fill with white text. An unselected one gets a
        // wordBgN fill with a 2dp wordBgC stroke and dark text.
        if (selMap.containsKey(item.unitId)) {
            shapeText.shapeDrawableBuilder.setSolidColor(wordBgC)
                .intoBackground();
            shapeText.setTextColor(Color.WHITE)
        }else{
            shapeText.shapeDrawableBuilder
                .setSolidColor(wordBgN)
                .setStrokeColor(wordBgC)
                .setStrokeSize(getDp(2))
                .intoBackground();
            shapeText.setTextColor(0xFF333333.toInt())
        }
    }


    var answerList = arrayListOf<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()

    /**
     * 判定答案
     */
    fun judgeAnswer(): Boolean {
        // Walks answerList by index and reads selPosOrder at the same index, so it relies on
        // setFill having checked that both lists are the same size. Example: answer [b, oo, k] and
        // fill [b, oo, k] match on every spellEn and return true, while [b, o, k] fails at index
        // 1.
        for (i in 0 until answerList.size) {
            if (answerList[i].spellEn != selPosOrder[i].spellEn) {
                return false
            }
        }
        return true
    }

    fun setAnswer(splitArr: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>) {
        answerList = splitArr
    }

    /**
     * 设置填充的list ，1.判空（没有文字啥也不做） 2.判定（和正确答案一样TOast正确） 3.清空seclist（重新来过） 4.notidyc
     */
    fun setFill(splitMap: MutableList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>) {
        // Keeps the caller's list itself, so clearing after a wrong answer also empties the list
        // the caller passed in.
        selPosOrder = splitMap
        // No check runs until the fill is non-empty and exactly as long as the answer. A shorter
        // fill only redraws.
        if (splitMap.size > 0 && !answerList.isNullOrEmpty() && selPosOrder.size == answerList.size) {
            if (judgeAnswer()) {
                ToasterUtilsI.warning("拼写正确")
                listener.isRight(true)
            } else {
                ToasterUtilsI.warning("拼写错误")
                // A wrong spelling empties the fill so the user starts again.
                selPosOrder.clear()
                listener.isRight(false)
            }
        }
        notifyDataSetChanged()
    }

    fun clearSelData() {
        selPosOrder.clear()
        notifyDataSetChanged()
    }

    fun clearBackpaceData() {
        (selPosOrder.size - 1).takeIf { it >= 0 }?.apply {
            selPosOrder.removeAt(this)
        }
        notifyDataSetChanged()
    }

    fun clearAllData() {
        // Clears both lists in place, which also empties the lists that were handed to setFill and
        // setAnswer.
        selPosOrder?.run {
            clear()
        }
        answerList?.run {
            clear()
        }
        notifyDataSetChanged()
    }

    interface JundgeListen {
        fun isRight(isRight: Boolean)
    }

    fun setJundgeListen(listen: JundgeListen) {
        listener = listen
    }

    fun setCanJumpWhenClickSpell(canJumpWhenClickSpell: Boolean) {
        this.canJumpWhenClickSpell = canJumpWhenClickSpell
    }

    private val textColorZrpdTrans = arrayOf(0xFFB7E99F.toInt(), 0xFFFFCF97.toInt(), 0xFFC7DAE7.toInt())

    private val textColorZrpd = arrayOf(0xFF0FE633.toInt(), 0xFFFF9018.toInt(), 0xFF45A5FF.toInt())
    private val textColorSplite = arrayOf(0xFF422A05.toInt())
    fun setWordPhonics(wordPhonics: String?, useColorVersion: Int) {
        ReciteWordPhonicsUtils.calcSplitZrpds(wordPhonics, useColorVersion, splitZrpds)
    }

    private var selPosOrder = mutableListOf<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
    var words = ""

     fun setWord(wordPhonics: String?) {
        // Null and empty input both leave words as an empty string.
        if (wordPhonics.isNullOrEmpty()){
            words = ""
        }else{
            words = wordPhonics
        }
    }

    //计算特殊字符个数{\'-}
    fun countSymbols(input: String): Int {
        // Counts every non-letter character, not only the symbols named above. "don't" gives 1 and
        // "ice-cream" gives 1, and a space or digit also counts.
        var count = 0

        for (char in input) {
            if (!char.isLetter()) {
                count++
            }
        }

        return count
    }
}
