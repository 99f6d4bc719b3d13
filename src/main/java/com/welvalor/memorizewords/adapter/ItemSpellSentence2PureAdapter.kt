/*
 * Binds each token of a sentence to a cell showing the token text with an optional label beneath
 * it. The label comes from one of two lookup tables, chosen by the mode set through setType:
 * part-of-speech names read by the token's pos, dependency-relation names read by its dep, or no
 * label at all. Token text takes the token's own color only when it consists purely of ASCII
 * letters and digits. Otherwise it returns to the color the layout gave the view, which convert
 * caches in the view's tag so that recycled cells can restore it.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.WordSpokenToken

import java.util.regex.Pattern

class ItemSpellSentence2PureAdapter : BaseQuickAdapter<WordSpokenToken, BaseViewHolder>(R.layout.item_natural_spell_spoken_sentence2_pure) {
    private val textColorZrpdTrans = arrayOf(0xFF666666.toInt(),0xFFFF0D2D.toInt(),0xFF0D7AFF.toInt(),0xFF2DCE00.toInt(),0xFFFF8400.toInt())

    /**
     * Keys must match item.pos exactly. A tag missing from this map yields null, which leaves the
     * label empty.
     */
    private val partOfSpeech = HashMap<String,String>().apply {
        this["DET"] = "限定词"
        this["PRON"] = "代词"
        this["VERB"] = "动词"
        this["NOUN"] = "名词"
        this["ADP"] =    "介词"
        this["CCONJ"] =    "并列连词"
        this["PROPN"] =    "专有名词"
        this["PART"] = "助词"
        this["ADJ"] =    "形容词"
        this["AUX"] =    "助动词"
        this["ADV"] =    "副词"
        this["NUM"] =    "数词"
        this["INTJ"] =    "感叹词"
    }


    /**
     * Looked up by item.dep with case-sensitive keys, so ROOT must stay uppercase while the other
     * keys stay lowercase.
     */
    private val garmmar = HashMap<String,String>().apply {
        this["nsubj"] = "主语"
        this["aux"] = "助动词"
        this["ROOT"] = "谓语"
        this["det"] = "限定词"
        this["amod"] = "形容词修饰"
        this["dobj"] = "直接宾语"
        this["prep"] =    "介词"
        this["pobj"] =    "介宾短语"
        this["cc"] =    "并列连词"
        this["conj"] =    "连词"
        this["advmod"] =    "副词修饰"
        this["acomp"] =    "形容词补足语"
        this["ccomp"] =    "从句补足语"
        this["compound"] = "复合词"
        this["prt"] =    "小品词"
        this["csubj"] =    "子句主语"
        this["advcl"] =    "状语从句"
        this["npadvmod"] =    "名词短语作状语"
        this["xcomp"] =    "控制补语"
    }

    // 0 词性
    // 1 语法
    // 2 通用
    private var type = 2

    private val pattern: Pattern = Pattern.compile("[^a-zA-Z0-9]")

    override fun convert(holder: BaseViewHolder, item: WordSpokenToken) {
        val index = holder.absoluteAdapterPosition
        val tvDesc = holder.getView<ShapeTextView>(R.id.tv_desc)
        // Any type other than 0, 1 or 2 leaves the label showing whatever the recycled view last
        // displayed.
        if (type == 0){
            tvDesc.text = partOfSpeech[item.pos]
        }else if (type == 1){
            tvDesc.text = garmmar[item.dep]
        }else if (type == 2){
            tvDesc.text = ""
        }
        val phonemeText = holder.getView<ShapeTextView>(R.id.tv_word)
        // The first bind stores the layout's original ColorStateList under the tv_word tag. Later
        // binds of a recycled view read that tag instead of textColors, which by then may hold an
        // earlier token's color.
        val defaultColors = (phonemeText.getTag(R.id.tv_word) as? android.content.res.ColorStateList)
            ?: phonemeText.textColors.also { phonemeText.setTag(R.id.tv_word, it) }
        phonemeText.text = item.text
        // item.color is applied only when the text contains no such character. "hello" is colored,
        // but "," or "it's" shows the layout's default color.
        if (!pattern.matcher(phonemeText.text).find()){
            phonemeText.setTextColor(item.color)
        } else {
            phonemeText.setTextColor(defaultColors)
        }
    }

    //0 词性
    //1 语法
    //2 通用
    fun setType(typei: Int) {
        // Rebinds every row, because each visible cell's label depends on type.
        this.type = typei
        notifyDataSetChanged()
    }
}
