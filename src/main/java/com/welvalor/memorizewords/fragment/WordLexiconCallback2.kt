/*
 * Handles a stem-word list: finds the entry whose English equals the word currently shown in the
 * fragment and puts that entry's options into its adapter. A null list changes nothing.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord

internal class WordLexiconCallback2(
    private val pure: EnglishChineseFragmentPure4
) : ((List<StemWord>?) -> Unit) {
    override fun invoke(list: List<StemWord>?) {
        list ?: return
        list.forEach {
            if (it.english == pure.viewBinding.tvWord.text) {
                pure.englishChineseActivityAdapter.setList(it.optionsWordList)
                // forEach is inline, so this return leaves invoke itself, and only the first
                // matching entry is applied.
                return
            }
        }
    }
}
