/*
 * Opens WrongWordsBookDetailActivity2 for the returned book. A null book or null fields become
 * empty strings, so the screen still starts.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.WordEmigratedGetBookBean

/**
 * 点击查看错题本回调
 */
class OpenWrongWordsBookAction(
    private val detail: DetailJDActivity2New
) : (WordEmigratedGetBookBean?) -> Unit {
    override fun invoke(book: WordEmigratedGetBookBean?) {
        val bookImage = book?.bookImage ?: ""
        val bookId = book?.bookId ?: ""
        WrongWordsBookDetailActivity2.start(detail.mActivity, bookId, bookImage)
    }
}
