/*
 * Lists expansion words whose English spelling is colored character by character, with the
 * phonetic in slashes and the Chinese meaning below it. setAffix stores the highlight string that
 * convert compares with each single letter. setAffix does not rebind, so a change shows only on
 * rows bound afterwards or after a notify call. getStringArray performs the per-character split.
 */
package com.welvalor.memorizewords.adapter

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.WordExspansionIpaItem
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

class ItemWordZRPDIpaWordExpansionAdapter :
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
        // SpanUtils gathers the colored pieces, and create() writes them into tv_word.
        val tv = SpanUtils.with(word)
        // A null english skips span building entirely, so tv_word is cleared for that row.
        var list = item.english?.let { getStringArray(it) }
        // Highlight the letters matching the current affix
        if (list != null) {
            // Only a one-character affixstr can equal a piece. With affix "e", "tree" gets both
            // e's highlighted while t and r stay dark.
            for (i in list) {
                if (i != affixstr) {
                    tv.append(i).setForegroundColor(0xFF422A05.toInt())
                } else {
                    tv.append(i).setForegroundColor(0xFFFF772C.toInt())
                }
            }
            tv.create()
        } else {
            word.text = ""
        }

        val desc = holder.getView<TextView>(R.id.tv_desc)
        desc.text = "/" + item.phoneticEn + "/"
        val mean = holder.getView<TextView>(R.id.tv_mean)
        mean.text = item.chinese
    }

    public fun setAffix(str: String) {
        affixstr = str
    }

    /**
     * Splits into one-character strings, with start index i and end index i + 1, so "tree" yields
     * ["t", "r", "e", "e"].
     */
    fun getStringArray(str: String): java.util.ArrayList<String> {
        var list = ArrayList<String>(str.length)
        for (i in str.indices) {
            list.add(str.substring(i * 1.0.toInt(), kotlin.math.min(i * 1.0 + 1, str.length.toDouble()).toInt()))
        }
        return list
    }
}
