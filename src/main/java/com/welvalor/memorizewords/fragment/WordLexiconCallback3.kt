/*
 * Takes a stem-word list, matches an entry's English against the fragment's displayed word, and
 * loads the first match's option words into the adapter. A null list is ignored.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord

internal class WordLexiconCallback3(
    private val pure: EnglishChineseFragmentPure4
) : ((List<StemWord>?) -> Unit) {
    override fun invoke(list: List<StemWord>?) {
        list ?: return
        list.forEach {
            if (it.english == pure.viewBinding.tvWord.text) {
                pure.englishChineseActivityAdapter.setList(it.optionsWordList)
                return
            }
        }
    }
}
