/*
 * Binds each token of a spoken sentence to a word chip, with an optional label above it. convert
 * picks the label from one of two lookup tables, chosen by type and keyed by the token's pos or
 * dep field. It then colors tv_word with the token's own color or with the view's original colors.
 * The type value is shared by every row, and setType changes it and rebinds all rows together.
 */
package com.welvalor.memorizewords.adapter

import android.content.res.ColorStateList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.WordSpokenToken
import java.util.regex.Pattern

class ItemSpellSentenceAdapter :
    BaseQuickAdapter<WordSpokenToken, BaseViewHolder>(R.layout.item_natural_spell_spoken_sentence) {

    private val textColorZrpdTrans = arrayOf(
        0xFF666666.toInt(), 0xFFFF0D2D.toInt(),
        0xFF0D7AFF.toInt(), 0xFF2DCE00.toInt(), 0xFFFF8400.toInt(),
    )
    /**
     * Keys are upper-case part-of-speech tags as carried in WordSpokenToken.pos, such as "NOUN".
     * The table is filled once in init.
     */
    private val partOfSpeech by lazy { hashMapOf<String, String>() }
    /**
     * Keys are dependency labels as carried in WordSpokenToken.dep, such as "nsubj", which maps to
     * 主语.
     */
    private val garmmar by lazy { hashMapOf<String, String>() }
    private var type = 2                               // 0：词性，1：语法，2：不显示

    init {
        partOfSpeech["DET"] = "限定词"
        partOfSpeech["PRON"] = "代词"
        partOfSpeech["VERB"] = "动词"
        partOfSpeech["NOUN"] = "名词"
        partOfSpeech["ADP"] = "介词"
        partOfSpeech["CCONJ"] = "并列连词"
        partOfSpeech["PROPN"] = "专有名词"
        partOfSpeech["PART"] = "助词"
        partOfSpeech["ADJ"] = "形容词"
        partOfSpeech["AUX"] = "助动词"
        partOfSpeech["ADV"] = "副词"
        partOfSpeech["NUM"] = "数词"
        partOfSpeech["INTJ"] = "感叹词"

        garmmar["nsubj"] = "主语"
        garmmar["aux"] = "助动词"
        garmmar["ROOT"] = "谓语"
        garmmar["det"] = "限定词"
        garmmar["amod"] = "形容词修饰"
        garmmar["dobj"] = "直接宾语"
        garmmar["prep"] = "介词"
        garmmar["pobj"] = "介宾短语"
        garmmar["cc"] = "并列连词"
        garmmar["conj"] = "连词"
        garmmar["advmod"] = "副词修饰"
        garmmar["acomp"] = "形容词补足语"
        garmmar["ccomp"] = "从句补足语"
        garmmar["compound"] = "复合词"
        garmmar["prt"] = "小品词"
        garmmar["csubj"] = "子句主语"
        garmmar["advcl"] = "状语从句"
        garmmar["npadvmod"] = "名词短语作状语"
        garmmar["xcomp"] = "控制补语"
    }

    override fun convert(holder: BaseViewHolder, item: WordSpokenToken) {
        val pos = holder.absoluteAdapterPosition
        val desc = holder.getView<ShapeTextView>(R.id.tv_desc)
        // A key missing from the chosen table yields null, which leaves the label empty. A type
        // outside 0 to 2 leaves tv_desc with whatever text the recycled view already held.
        if (type == 0) {
            desc.text = partOfSpeech[item.pos]
        } else if (type == 1) {
            desc.text = garmmar[item.dep]
        } else if (type == 2) {
            desc.text = ""
        }
        val word = holder.getView<ShapeTextView>(R.id.tv_word)
        word.text = item.text
        val pattern = Pattern.compile("[^a-zA-Z0-9]")
        // find() succeeds if any character is not an ASCII letter or digit. So "Hello" gets
        // item.color, while "don't" or "," fall back to the saved colors.
        val previewMatcher = pattern.matcher(word.text)
        // The first bind of a view saves its layout text colors under a tag, before any
        // setTextColor call replaces them, so later binds of the recycled view can restore them.
        if (word.getTag(R.id.tv_word) == null) {
            word.setTag(R.id.tv_word, word.textColors)
        }
        // Only plain alphanumeric tokens get the token color; punctuation keeps the default
        if (!previewMatcher.find()) {
            word.setTextColor(item.color)
        } else {
            word.setTextColor(word.getTag(R.id.tv_word) as ColorStateList)
        }
    }

    /**
     * Any Int is accepted. notifyDataSetChanged rebinds every row so the new label mode shows at
     * once.
     */
    fun setType(type: Int) {
        this.type = type
        notifyDataSetChanged()
    }
}
