/*
 * Passes the loaded list of stem words to the listener as it is. An empty list is passed on too,
 * so the listener must handle it.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

internal fun onStemWordsLoaded(
    list: List<WordEmigratedListGetWordEmigratedBean.StemWord>,
    listener: (List<WordEmigratedListGetWordEmigratedBean.StemWord>) -> Unit,
) {
    listener(list)
}
