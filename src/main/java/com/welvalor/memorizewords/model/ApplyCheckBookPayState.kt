/*
 * Sets isBuy on the selected book and reassigns currentBook, skipping both when no book is
 * selected, then always posts content to payResult.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.mmkv.currentBook

private fun HomeFragmentModel.applyCheckBookPayState(
    content: Content,
    it: Boolean,
) {
    currentBook?.let { book ->
        book.isBuy = it
        currentBook = book
    }
    payResult.value = content
}
