/*
 * Renders each string item as HTML in the phrase view, so markup inside the text is shown as
 * styling rather than as literal tags.
 */
package com.welvalor.memorizewords.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

class ItemEtymologyWordExpansionAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_word_etymology) {

    private val strokeColors: Array<Int> = arrayOf(
        0xFF333333.toInt(),
    )
    private val textColorWhite: Array<Int> = arrayOf(
        0xFFFFFF
    )

    private val solidColors: Array<Int> = arrayOf(
        0xFFFFF1DD.toInt(),
    )

    private var selPosOrder: List<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> = arrayListOf()

    private val textColorZrpdTrans: Array<Int> = arrayOf(
        0xFFB7E99F.toInt(), 0xFFFFCF97.toInt(), 0xFFC7DAE7.toInt()
    )

    override fun convert(holder: BaseViewHolder, item: String) {
        // Html.fromHtml parses the tags into a styled Spanned. For example, "<b>re</b>ject" shows
        // "re" in bold followed by plain "ject".
        holder.setText(R.id.stv_phrase, Html.fromHtml(item))
    }

}
