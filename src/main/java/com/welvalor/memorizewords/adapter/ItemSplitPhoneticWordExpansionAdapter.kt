/*
 * Lists expansion words, each with its English text, its phonetic wrapped in slashes with
 * per-character coloring, and its Chinese meaning. setAffix stores the string that convert
 * compares with each single character of the phonetic. setAffix does not rebind, so it must be
 * called before rows are bound, or be followed by a notify call, to take effect. getStringArray
 * does the character split.
 */
package com.welvalor.memorizewords.adapter

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.WordExspansionIpaItem
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

class ItemSplitPhoneticWordExpansionAdapter :
    BaseQuickAdapter<WordExspansionIpaItem, BaseViewHolder>(R.layout.item_zrpd_root_word_expansion) {

    private val strokeColors = arrayOf(0xFF333333.toInt())

    private val textColorWhite = arrayOf(0xFFFFFF)

    private var solidColors = arrayOf(0xFFFFF1DD.toInt())

    private var selPosOrder = listOf<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()

    private val textColorZrpdTrans = arrayOf(
        0xFFB7E99F.toInt(), 0xFFFFCF97.toInt(),
        0xFFC7DAE7.toInt(),
    )

    var affixstr: String = ""

    override fun convert(holder: BaseViewHolder, item: WordExspansionIpaItem) {
        val pos = holder.absoluteAdapterPosition

        val word = holder.getView<TextView>(R.id.tv_word)
        word.text = item.english

        val desc = holder.getView<TextView>(R.id.tv_desc)
        val ivword = "/" + item.phoneticEn + "/"
        // SpanUtils collects the colored pieces, and create() writes the styled text into tv_desc.
        var builder = SpanUtils.with(desc)
        var str = getStringArray(ivword)
        // Highlight the characters matching the current affix
        if (str != null) {
            // Each piece is one character, so only a one-character affixstr can ever match, and
            // then every occurrence of it is highlighted. For example, affix "b" in "/ab/" colors
            // only the b.
            for (i in str) {
                if (i != affixstr) {
                    builder.append(i).setForegroundColor(0xFF422A05.toInt())
                } else {
                    builder.append(i).setForegroundColor(0xFFFF772C.toInt())
                }
            }
            builder.create()
        }
        val mean = holder.getView<TextView>(R.id.tv_mean)
        mean.text = item.chinese
    }

    public fun setAffix(str: String) {
        affixstr = str
    }

    /**
     * Returns one single-character string per char. i * 1.0.toInt() is just i and the end index is
     * i + 1, so "/ab/" becomes ["/", "a", "b", "/"]. An empty string gives an empty list.
     */
    fun getStringArray(str: String): java.util.ArrayList<String> {
        var list = ArrayList<String>(str.length)
        for (i in str.indices) {
            list.add(str.substring(i * 1.0.toInt(), kotlin.math.min(i * 1.0 + 1, str.length.toDouble()).toInt()))
        }
        return list
    }
}
