/*
 * Opens WrongWordsBookDetailActivity2 for the given book; a null bean or a missing bookId or
 * bookImage is passed on as an empty string.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.WordEmigratedGetBookBean

class DetailJDActivity2OpenBookHandler(private val activity: DetailJDActivity2) :
    Function1<WordEmigratedGetBookBean?, Unit> {

    override fun invoke(bean: WordEmigratedGetBookBean?) {
        val bookImage = bean?.bookImage ?: ""
        val bookId = bean?.bookId ?: ""
        WrongWordsBookDetailActivity2.start(activity.mActivity, bookId, bookImage)
    }
}
