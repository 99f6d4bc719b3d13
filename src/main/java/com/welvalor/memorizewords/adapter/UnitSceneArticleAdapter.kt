/*
 * Lists the words of a split article. Each word shows a label with either its grammar or its part
 * of speech, chosen by one adapter-wide flag that setIsGrammar switches.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordLexiconQueryArticleBean

class UnitSceneArticleAdapter :
    BaseQuickAdapter<WordLexiconQueryArticleBean.ArticleSplit, BaseViewHolder>(R.layout.item_unit_scene_article) {

    /**
     * True by default, so grammar is shown until setIsGrammar(false) is called.
     */
    private var isGrammar = true

    override fun convert(holder: BaseViewHolder, item: WordLexiconQueryArticleBean.ArticleSplit) {
        holder.setText(
            R.id.tv_grammar,
            if (isGrammar) item?.grammar else item?.part_of_speech
        )
            .setText(R.id.tv_word, item?.word)
    }

    fun setIsGrammar(isGrammar: Boolean) {
        // Redraws only when the flag actually changes, so repeated calls with the same value do no
        // work.
        if (this.isGrammar != isGrammar) {
            this.isGrammar = isGrammar
            notifyDataSetChanged()
        }
    }
}
