/*
 * Same path as notifyWordEnglishChineseInfo: the given list goes to the listener untouched.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

internal fun WordsDetailActivityModel.notifyWordEnglishChineseInfo2(
    list: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord>,
    listener: (List<WordEmigratedListGetWordEmigratedBean.StemWord>) -> Unit
) {
    // No copy is made here, so the listener and the caller share one list object.
    val wordList: MutableList<WordEmigratedListGetWordEmigratedBean.StemWord> = list
    listener(wordList)
}
