/*
 * Sets isBuy on the selected book and reassigns currentBook when one exists, then always calls
 * getHomeBookDay.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.mmkv.currentBook

private fun HomeFragmentModel.applyFastCheckBookPayState(it: Boolean) {
    currentBook?.let { book ->
        book.isBuy = it
        currentBook = book
    }
    getHomeBookDay()
}
