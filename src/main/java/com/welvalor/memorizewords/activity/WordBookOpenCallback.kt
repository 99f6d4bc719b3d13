/*
 * Casts the result to a WordEmigratedGetBookBean and opens WrongWordsBookDetailActivity2 with its
 * bookId and bookImage; a null result or missing fields pass empty strings.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.WordEmigratedGetBookBean

/** Success callback that opens WrongWordsBookDetailActivity2 for the returned book. */
internal class WordBookOpenCallback(
    private val activity: DetailJDForPureActivity2
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val bookBean = result as WordEmigratedGetBookBean?
        val bookImage = bookBean?.bookImage ?: ""
        val bookId = bookBean?.bookId ?: ""
        WrongWordsBookDetailActivity2.start(activity.mActivity, bookId, bookImage)
    }
}
