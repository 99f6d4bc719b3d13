/*
 * Passes the stem-word list to the listener without filtering, sorting or copying it.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

internal fun WordsDetailActivityModel.notifyWordEnglishChineseInfo(
    list: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord>,
    listener: (List<WordEmigratedListGetWordEmigratedBean.StemWord>) -> Unit
) {
    // Widening the type keeps the same ArrayList instance, so any mutation made through it reaches
    // the caller's list.
    val wordList: MutableList<WordEmigratedListGetWordEmigratedBean.StemWord> = list
    listener(wordList)
}
