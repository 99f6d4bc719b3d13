/*
 * Opens WrongWordsBookDetailActivity2 for the book described by the returned bean.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.WordEmigratedGetBookBean

class WordsDetailBookEmigrated(private val activity: WordsDetailActivity):Function1<WordEmigratedGetBookBean?, Unit> {
    override fun invoke(it: WordEmigratedGetBookBean?) {
        // A null bean or field falls back to an empty string, so the screen still opens.
        val image = it?.bookImage ?: ""
        val id = it?.bookId ?: ""
        WrongWordsBookDetailActivity2.start(activity.mActivity, id, image)
    }
}
